/*
 * Binds the student-archive form activity to its layout by resource id. inject looks up sixteen
 * views in source, casts each one into the matching field of target, and attaches debounced click
 * listeners to three views that call target's jion_time, type and register. The target must
 * declare fields and handler methods with exactly these names, because inject assigns and calls
 * them directly. reset nulls the sixteen view fields and does not touch the three listeners.
 */
package com.jalvevex.pilot_education.activity.order.archives;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.pilot_education.R;

public class SaveStudentArchivesOrderActivity$$ViewInjector<T extends SaveStudentArchivesOrderActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the given description, such as "field 'save_person_name_Et'", when
   * an id is absent from source, so every id here must exist in the inflated layout before inject
   * runs; the one local view variable is reused for each lookup.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.save_person_name_Et, "field 'save_person_name_Et'");
    // castView converts the found view to the field's declared type; save_person_jion_time_Et and
    // save_person_type_Et are TextViews in the activity while the other fields are EditTexts, so
    // the view behind each id must be of the matching type.
    target.save_person_name_Et = finder.castView(view, R.id.save_person_name_Et, "field 'save_person_name_Et'");
    view = finder.findRequiredView(source, R.id.save_person_sex_Et, "field 'save_person_sex_Et'");
    target.save_person_sex_Et = finder.castView(view, R.id.save_person_sex_Et, "field 'save_person_sex_Et'");
    view = finder.findRequiredView(source, R.id.save_person_grade_Et, "field 'save_person_grade_Et'");
    target.save_person_grade_Et = finder.castView(view, R.id.save_person_grade_Et, "field 'save_person_grade_Et'");
    view = finder.findRequiredView(source, R.id.save_person_family_Et, "field 'save_person_family_Et'");
    target.save_person_family_Et = finder.castView(view, R.id.save_person_family_Et, "field 'save_person_family_Et'");
    view = finder.findRequiredView(source, R.id.save_person_jion_time_Et, "field 'save_person_jion_time_Et'");
    target.save_person_jion_time_Et = finder.castView(view, R.id.save_person_jion_time_Et, "field 'save_person_jion_time_Et'");
    view = finder.findRequiredView(source, R.id.save_person_attend_course_Et, "field 'save_person_attend_course_Et'");
    target.save_person_attend_course_Et = finder.castView(view, R.id.save_person_attend_course_Et, "field 'save_person_attend_course_Et'");
    view = finder.findRequiredView(source, R.id.save_person_type_Et, "field 'save_person_type_Et'");
    target.save_person_type_Et = finder.castView(view, R.id.save_person_type_Et, "field 'save_person_type_Et'");
    view = finder.findRequiredView(source, R.id.save_person_course_number_Et, "field 'save_person_course_number_Et'");
    target.save_person_course_number_Et = finder.castView(view, R.id.save_person_course_number_Et, "field 'save_person_course_number_Et'");
    view = finder.findRequiredView(source, R.id.save_person_province_date_Et, "field 'save_person_province_date_Et'");
    target.save_person_province_date_Et = finder.castView(view, R.id.save_person_province_date_Et, "field 'save_person_province_date_Et'");
    view = finder.findRequiredView(source, R.id.save_person_address_date_Et, "field 'save_person_address_date_Et'");
    target.save_person_address_date_Et = finder.castView(view, R.id.save_person_address_date_Et, "field 'save_person_address_date_Et'");
    view = finder.findRequiredView(source, R.id.save_person_in_school_Et, "field 'save_person_in_school_Et'");
    target.save_person_in_school_Et = finder.castView(view, R.id.save_person_in_school_Et, "field 'save_person_in_school_Et'");
    view = finder.findRequiredView(source, R.id.save_person_attend_school_Et, "field 'save_person_attend_school_Et'");
    target.save_person_attend_school_Et = finder.castView(view, R.id.save_person_attend_school_Et, "field 'save_person_attend_school_Et'");
    view = finder.findRequiredView(source, R.id.save_person_phone_Et, "field 'save_person_phone_Et'");
    target.save_person_phone_Et = finder.castView(view, R.id.save_person_phone_Et, "field 'save_person_phone_Et'");
    view = finder.findRequiredView(source, R.id.save_person_qq_Et, "field 'save_person_qq_Et'");
    target.save_person_qq_Et = finder.castView(view, R.id.save_person_qq_Et, "field 'save_person_qq_Et'");
    view = finder.findRequiredView(source, R.id.save_person_wx_Et, "field 'save_person_wx_Et'");
    target.save_person_wx_Et = finder.castView(view, R.id.save_person_wx_Et, "field 'save_person_wx_Et'");
    view = finder.findRequiredView(source, R.id.save_person_remarks_Et, "field 'save_person_remarks_Et'");
    target.save_person_remarks_Et = finder.castView(view, R.id.save_person_remarks_Et, "field 'save_person_remarks_Et'");
    // The click goes on the surrounding row id, not on the text view inside it; here the
    // description names the handler method rather than a field.
    view = finder.findRequiredView(source, R.id.save_person_jion_time_rl, "method 'jion_time'");
    // DebouncingOnClickListener drops a further click that arrives before the first one has been
    // handled, so a fast double tap reaches jion_time once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.jion_time();
      }
    });
    view = finder.findRequiredView(source, R.id.save_person_type_rl, "method 'type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.type();
      }
    });
    // Debouncing matters most here, because register submits the whole form and a quick double tap
    // could otherwise reach it twice.
    view = finder.findRequiredView(source, R.id.register_Btn, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.register();
      }
    });
  }

  /**
   * Clears the same sixteen fields that inject assigned, so the target no longer holds the views;
   * the listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.save_person_name_Et = null;
    target.save_person_sex_Et = null;
    target.save_person_grade_Et = null;
    target.save_person_family_Et = null;
    target.save_person_jion_time_Et = null;
    target.save_person_attend_course_Et = null;
    target.save_person_type_Et = null;
    target.save_person_course_number_Et = null;
    target.save_person_province_date_Et = null;
    target.save_person_address_date_Et = null;
    target.save_person_in_school_Et = null;
    target.save_person_attend_school_Et = null;
    target.save_person_phone_Et = null;
    target.save_person_qq_Et = null;
    target.save_person_wx_Et = null;
    target.save_person_remarks_Et = null;
  }
}
