/*
 * Binds four views of the activity's layout to its fields by id, failing through the Finder with
 * the given description if any is missing, and sends debounced clicks on the confirm button to
 * confirm(). reset sets the same four fields back to null.
 */
package com.jalvevex.pilot_education.activity.hot_course.task;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.pilot_education.R;

public class CommitTaskActivity$$ViewInjector<T extends CommitTaskActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.confirm_Btn, "field 'submitBtn' and method 'confirm'");
    target.submitBtn = finder.castView(view, R.id.confirm_Btn, "field 'submitBtn'");
    // The listener goes on the view just stored in submitBtn, so taps reach target.confirm(); the
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.confirm();
        }
      });
    view = finder.findRequiredView(source, R.id.score_content_et, "field 'contentEt'");
    target.contentEt = finder.castView(view, R.id.score_content_et, "field 'contentEt'");
    view = finder.findRequiredView(source, R.id.score_rationBar, "field 'scoreRatinBar'");
    target.scoreRatinBar = finder.castView(view, R.id.score_rationBar, "field 'scoreRatinBar'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  /**
   * Undoes inject field by field, so the activity no longer holds these views.
   */
  @Override public void reset(T target) {
    target.submitBtn = null;
    target.contentEt = null;
    target.scoreRatinBar = null;
    target.container = null;
  }
}
