/*
 * Binds the skill order form's views and click handlers onto an ApplySkillOrderActivity and later
 * clears them. inject takes each required view from the source by resource id through the finder,
 * casts it to the field's declared type and stores it on the target. It then attaches debouncing
 * click listeners to three views, each calling a target method. reset nulls the fourteen view
 * fields but leaves the listeners attached to their views. inject must run after the layout has
 * been set, which is why the activity calls ButterKnife.inject right after setContentView.
 */
package com.jalvevex.pilot_education.activity.order.archives;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.pilot_education.R;

/**
 * T is bounded by ApplySkillOrderActivity so the injector can write the activity's package-private
 * fields and call its public handlers directly.
 */
public class ApplySkillOrderActivity$$ViewInjector<T extends com.jalvevex.pilot_education.activity.order.archives.ApplySkillOrderActivity> implements ButterKnife.Injector<T> {
    /**
     * Every lookup here is required: if an id is missing from the layout, findRequiredView fails
     * with an error that includes the quoted description, so the layout and these ids must stay in
     * step.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.archives_person_name_Et, "field 'archives_person_name_Et'");
        // castView fails with the same description if the found view is not an EditText, so
        // changing a widget type in the layout means changing the field type too.
        target.archives_person_name_Et = (EditText) finder.castView(view, R.id.archives_person_name_Et, "field 'archives_person_name_Et'");
        view = finder.findRequiredView(source, R.id.archives_person_sex_Et, "field 'archives_person_sex_Et'");
        target.archives_person_sex_Et = (EditText) finder.castView(view, R.id.archives_person_sex_Et, "field 'archives_person_sex_Et'");
        view = finder.findRequiredView(source, R.id.archives_person_family_Et, "field 'archives_person_family_Et'");
        // The family field is declared as a TextView rather than an EditText, so only TextView
        // behaviour can be relied on for it.
        target.archives_person_family_Et = (TextView) finder.castView(view, R.id.archives_person_family_Et, "field 'archives_person_family_Et'");
        view = finder.findRequiredView(source, R.id.archives_person_birth_date_Et, "field 'archives_person_birth_date_Et'");
        // Birth date and attend time are TextViews because their text is set by the activity's
        // date picker callback, not typed in.
        target.archives_person_birth_date_Et = (TextView) finder.castView(view, R.id.archives_person_birth_date_Et, "field 'archives_person_birth_date_Et'");
        view = finder.findRequiredView(source, R.id.archives_person_attend_time_Et, "field 'archives_person_attend_time_Et'");
        target.archives_person_attend_time_Et = (TextView) finder.castView(view, R.id.archives_person_attend_time_Et, "field 'archives_person_attend_time_Et'");
        view = finder.findRequiredView(source, R.id.archives_person_province_date_Et, "field 'archives_person_province_date_Et'");
        target.archives_person_province_date_Et = (EditText) finder.castView(view, R.id.archives_person_province_date_Et, "field 'archives_person_province_date_Et'");
        view = finder.findRequiredView(source, R.id.archives_person_address_date_Et, "field 'archives_person_address_date_Et'");
        target.archives_person_address_date_Et = (EditText) finder.castView(view, R.id.archives_person_address_date_Et, "field 'archives_person_address_date_Et'");
        view = finder.findRequiredView(source, R.id.archives_person_in_school_Et, "field 'archives_person_in_school_Et'");
        target.archives_person_in_school_Et = (EditText) finder.castView(view, R.id.archives_person_in_school_Et, "field 'archives_person_in_school_Et'");
        view = finder.findRequiredView(source, R.id.archives_person_attend_school_Et, "field 'archives_person_attend_school_Et'");
        target.archives_person_attend_school_Et = (EditText) finder.castView(view, R.id.archives_person_attend_school_Et, "field 'archives_person_attend_school_Et'");
        view = finder.findRequiredView(source, R.id.archives_person_phone_Et, "field 'archives_person_phone_Et'");
        target.archives_person_phone_Et = (EditText) finder.castView(view, R.id.archives_person_phone_Et, "field 'archives_person_phone_Et'");
        view = finder.findRequiredView(source, R.id.archives_person_qq_Et, "field 'archives_person_qq_Et'");
        target.archives_person_qq_Et = (EditText) finder.castView(view, R.id.archives_person_qq_Et, "field 'archives_person_qq_Et'");
        view = finder.findRequiredView(source, R.id.archives_person_wx_Et, "field 'archives_person_wx_Et'");
        target.archives_person_wx_Et = (EditText) finder.castView(view, R.id.archives_person_wx_Et, "field 'archives_person_wx_Et'");
        view = finder.findRequiredView(source, R.id.archives_person_major_Et, "field 'archives_person_major_Et'");
        target.archives_person_major_Et = (EditText) finder.castView(view, R.id.archives_person_major_Et, "field 'archives_person_major_Et'");
        view = finder.findRequiredView(source, R.id.archives_person_remarks_Et, "field 'archives_person_remarks_Et'");
        target.archives_person_remarks_Et = (EditText) finder.castView(view, R.id.archives_person_remarks_Et, "field 'archives_person_remarks_Et'");
        // Clicks are bound to separate row container ids ending in _rl, not to the date TextViews
        // themselves, so a tap anywhere in the row opens the picker.
        view = finder.findRequiredView(source, R.id.archives_person_birth_date_rl, "method 'birth_date'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap does not call birth_date twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.birth_date();
                    }
                });
        view = finder.findRequiredView(source, R.id.archives_person_attand_date_rl, "method 'attand_date'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.attand_date();
                    }
                });
        // The register button's only action is target.register(), which does the validation and
        // screen change.
        view = finder.findRequiredView(source, R.id.register_Btn, "method 'register'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.register();
                    }
                });
    }

    /**
     * Only field references are cleared here; after reset, any code that still reads these fields
     * will see null.
     */
    @Override public void reset(T target) {
        target.archives_person_name_Et = null;
        target.archives_person_sex_Et = null;
        target.archives_person_family_Et = null;
        target.archives_person_birth_date_Et = null;
        target.archives_person_attend_time_Et = null;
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
