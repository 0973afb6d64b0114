/*
 * Binds the form views of ApplyArtSpecialistOrderActivity and wires its two click handlers; it is
 * the injector that ButterKnife.inject runs for that activity. inject looks up each view by id in
 * the source, casts it to the type of the matching target field and stores it. It then attaches
 * debounced click listeners that call the target's birth_date and register methods. reset sets the
 * thirteen stored view fields back to null, so the activity no longer holds them, and leaves the
 * click listeners on their views.
 */
package com.jalvevex.pilot_education.activity.order.archives;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.pilot_education.R;

/**
 * T is bounded by the activity, so the field assignments and method calls compile for that
 * activity or any subclass of it.
 */
public class ApplyArtSpecialistOrderActivity$$ViewInjector<T extends com.jalvevex.pilot_education.activity.order.archives.ApplyArtSpecialistOrderActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup here is required: findRequiredView throws, naming the quoted description, when an
   * id is absent from the inflated layout. A view removed from the layout therefore fails during
   * injection rather than later as a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.archives_person_name_Et, "field 'archives_person_name_Et'");
    // castView casts to the declared type of the receiving field, so the family and birth date
    // fields get a TextView and the others get an EditText; a layout view of an incompatible class
    // fails here with the description.
    target.archives_person_name_Et = finder.castView(view, R.id.archives_person_name_Et, "field 'archives_person_name_Et'");
    view = finder.findRequiredView(source, R.id.archives_person_sex_Et, "field 'archives_person_sex_Et'");
    target.archives_person_sex_Et = finder.castView(view, R.id.archives_person_sex_Et, "field 'archives_person_sex_Et'");
    view = finder.findRequiredView(source, R.id.archives_person_family_Et, "field 'archives_person_family_Et'");
    target.archives_person_family_Et = finder.castView(view, R.id.archives_person_family_Et, "field 'archives_person_family_Et'");
    view = finder.findRequiredView(source, R.id.archives_person_birth_date_Et, "field 'archives_person_birth_date_Et'");
    target.archives_person_birth_date_Et = finder.castView(view, R.id.archives_person_birth_date_Et, "field 'archives_person_birth_date_Et'");
    view = finder.findRequiredView(source, R.id.archives_person_province_date_Et, "field 'archives_person_province_date_Et'");
    target.archives_person_province_date_Et = finder.castView(view, R.id.archives_person_province_date_Et, "field 'archives_person_province_date_Et'");
    view = finder.findRequiredView(source, R.id.archives_person_address_date_Et, "field 'archives_person_address_date_Et'");
    target.archives_person_address_date_Et = finder.castView(view, R.id.archives_person_address_date_Et, "field 'archives_person_address_date_Et'");
    view = finder.findRequiredView(source, R.id.archives_person_in_school_Et, "field 'archives_person_in_school_Et'");
    target.archives_person_in_school_Et = finder.castView(view, R.id.archives_person_in_school_Et, "field 'archives_person_in_school_Et'");
    view = finder.findRequiredView(source, R.id.archives_person_attend_school_Et, "field 'archives_person_attend_school_Et'");
    target.archives_person_attend_school_Et = finder.castView(view, R.id.archives_person_attend_school_Et, "field 'archives_person_attend_school_Et'");
    view = finder.findRequiredView(source, R.id.archives_person_phone_Et, "field 'archives_person_phone_Et'");
    target.archives_person_phone_Et = finder.castView(view, R.id.archives_person_phone_Et, "field 'archives_person_phone_Et'");
    view = finder.findRequiredView(source, R.id.archives_person_qq_Et, "field 'archives_person_qq_Et'");
    target.archives_person_qq_Et = finder.castView(view, R.id.archives_person_qq_Et, "field 'archives_person_qq_Et'");
    view = finder.findRequiredView(source, R.id.archives_person_wx_Et, "field 'archives_person_wx_Et'");
    target.archives_person_wx_Et = finder.castView(view, R.id.archives_person_wx_Et, "field 'archives_person_wx_Et'");
    view = finder.findRequiredView(source, R.id.archives_person_major_Et, "field 'archives_person_major_Et'");
    target.archives_person_major_Et = finder.castView(view, R.id.archives_person_major_Et, "field 'archives_person_major_Et'");
    view = finder.findRequiredView(source, R.id.archives_person_remarks_Et, "field 'archives_person_remarks_Et'");
    target.archives_person_remarks_Et = finder.castView(view, R.id.archives_person_remarks_Et, "field 'archives_person_remarks_Et'");
    // The birth date listener is attached to the separate id archives_person_birth_date_rl, not to
    // the birth date text view, and a tap on it runs the target's birth_date.
    view = finder.findRequiredView(source, R.id.archives_person_birth_date_rl, "method 'birth_date'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap does not fire the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.birth_date();
        }
      });
    // The submit button follows the same pattern: a debounced tap runs register, so one quick
    // double tap does not start the order screen twice.
    view = finder.findRequiredView(source, R.id.register_Btn, "method 'register'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.register();
        }
      });
  }

  /**
   * Nulls exactly the fields that inject assigned; the listeners that inject attached stay on
   * their views.
   */
  @Override public void reset(T target) {
    target.archives_person_name_Et = null;
    target.archives_person_sex_Et = null;
    target.archives_person_family_Et = null;
    target.archives_person_birth_date_Et = null;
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
