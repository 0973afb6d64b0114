/*
 * Binds the form views of ApplyEducationOrderActivity to its fields and wires two click handlers.
 * inject runs once after the layout is set: for each view id it looks the view up in source, then
 * casts it to the field's type and stores it on target. The two clickable views are not stored;
 * each gets a listener that calls the matching activity method. reset undoes only the field
 * assignments, so it must run after inject and before the views are dropped.
 */
package com.jalvevex.pilot_education.activity.order.archives;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.pilot_education.R;

/**
 * Bound by the type parameter to ApplyEducationOrderActivity or a subclass, so target's
 * package-visible fields and the birth_date and register methods can be reached directly.
 */
public class ApplyEducationOrderActivity$$ViewInjector<T extends ApplyEducationOrderActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error when the id is not in source. The quoted text names
        // the field in that error, so a missing or renamed layout id points straight at the member
        // that needs it.
        View view = (View) finder.findRequiredView(source, R.id.archives_person_name_Et, "field 'archives_person_name_Et'");
        // castView checks the runtime type. A view of the wrong class fails here with the same
        // field description, not later at the first use.
        target.archives_person_name_Et = (EditText) finder.castView(view, R.id.archives_person_name_Et, "field 'archives_person_name_Et'");
        view = (View) finder.findRequiredView(source, R.id.archives_person_sex_Et, "field 'archives_person_sex_Et'");
        target.archives_person_sex_Et = (EditText) finder.castView(view, R.id.archives_person_sex_Et, "field 'archives_person_sex_Et'");
        view = (View) finder.findRequiredView(source, R.id.archives_person_grade_Et, "field 'archives_person_grade_Et'");
        target.archives_person_grade_Et = (EditText) finder.castView(view, R.id.archives_person_grade_Et, "field 'archives_person_grade_Et'");
        view = (View) finder.findRequiredView(source, R.id.archives_person_family_Et, "field 'archives_person_family_Et'");
        // This field and the birth-date and course fields are typed as TextView, so the layout may
        // hold a plain TextView or any subclass such as EditText. The other fields need an
        // EditText.
        target.archives_person_family_Et = (TextView) finder.castView(view, R.id.archives_person_family_Et, "field 'archives_person_family_Et'");
        view = (View) finder.findRequiredView(source, R.id.archives_person_birth_date_Et, "field 'archives_person_birth_date_Et'");
        target.archives_person_birth_date_Et = (TextView) finder.castView(view, R.id.archives_person_birth_date_Et, "field 'archives_person_birth_date_Et'");
        view = (View) finder.findRequiredView(source, R.id.archives_person_attend_course_Et, "field 'archives_person_attend_course_Et'");
        target.archives_person_attend_course_Et = (TextView) finder.castView(view, R.id.archives_person_attend_course_Et, "field 'archives_person_attend_course_Et'");
        view = (View) finder.findRequiredView(source, R.id.archives_person_province_date_Et, "field 'archives_person_province_date_Et'");
        target.archives_person_province_date_Et = (EditText) finder.castView(view, R.id.archives_person_province_date_Et, "field 'archives_person_province_date_Et'");
        view = (View) finder.findRequiredView(source, R.id.archives_person_address_date_Et, "field 'archives_person_address_date_Et'");
        target.archives_person_address_date_Et = (EditText) finder.castView(view, R.id.archives_person_address_date_Et, "field 'archives_person_address_date_Et'");
        view = (View) finder.findRequiredView(source, R.id.archives_person_in_school_Et, "field 'archives_person_in_school_Et'");
        target.archives_person_in_school_Et = (EditText) finder.castView(view, R.id.archives_person_in_school_Et, "field 'archives_person_in_school_Et'");
        view = (View) finder.findRequiredView(source, R.id.archives_person_attend_school_Et, "field 'archives_person_attend_school_Et'");
        target.archives_person_attend_school_Et = (EditText) finder.castView(view, R.id.archives_person_attend_school_Et, "field 'archives_person_attend_school_Et'");
        view = (View) finder.findRequiredView(source, R.id.archives_person_phone_Et, "field 'archives_person_phone_Et'");
        target.archives_person_phone_Et = (EditText) finder.castView(view, R.id.archives_person_phone_Et, "field 'archives_person_phone_Et'");
        view = (View) finder.findRequiredView(source, R.id.archives_person_qq_Et, "field 'archives_person_qq_Et'");
        target.archives_person_qq_Et = (EditText) finder.castView(view, R.id.archives_person_qq_Et, "field 'archives_person_qq_Et'");
        view = (View) finder.findRequiredView(source, R.id.archives_person_wx_Et, "field 'archives_person_wx_Et'");
        target.archives_person_wx_Et = (EditText) finder.castView(view, R.id.archives_person_wx_Et, "field 'archives_person_wx_Et'");
        view = (View) finder.findRequiredView(source, R.id.archives_person_major_Et, "field 'archives_person_major_Et'");
        target.archives_person_major_Et = (EditText) finder.castView(view, R.id.archives_person_major_Et, "field 'archives_person_major_Et'");
        view = (View) finder.findRequiredView(source, R.id.archives_person_remarks_Et, "field 'archives_person_remarks_Et'");
        target.archives_person_remarks_Et = (EditText) finder.castView(view, R.id.archives_person_remarks_Et, "field 'archives_person_remarks_Et'");
        // The birth-date row is looked up only to attach a click handler; it is never kept in a
        // field, and its description names the method it triggers.
        view = (View) finder.findRequiredView(source, R.id.archives_person_birth_date_rl, "method 'birth_date'");
        // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself,
        // so a fast double tap opens the date picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.birth_date();
            }
        });
        // Register button: the same debouncing keeps a double tap from validating twice and
        // starting the order screen twice.
        view = (View) finder.findRequiredView(source, R.id.register_Btn, "method 'register'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the fifteen view fields are cleared. The click listeners set in inject stay on
        // their views and still hold target.
        target.archives_person_name_Et = null;
        target.archives_person_sex_Et = null;
        target.archives_person_grade_Et = null;
        target.archives_person_family_Et = null;
        target.archives_person_birth_date_Et = null;
        target.archives_person_attend_course_Et = null;
        target.archives_person_province_date_Et = null;
        target.archives_person_address_date_Et = null;
        target.archives_person_in_school_Et = null;
        target.archives_person_attend_school_Et = null;
        target.archives_person_phone_Et = null;
        target.archives_person_qq_Et = null;
        target.archives_person_wx_Et = null;
        target.archives_person_major_Et = null;
        target.archives_person_remarks_Et = null;
    }
}
