/*
 * Binds the review screen's views for ButterKnife: inject finds each required view by id in
 * source, casts it into the matching field of the target activity, and gives the confirm button a
 * debounced listener that calls confirm(). reset sets the same four fields back to null.
 */
package com.jalvevex.pilot_education.activity.hot_course.class_detail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.pilot_education.R;

public class CommitCourseReviewActivity$$ViewInjector<T extends com.jalvevex.pilot_education.activity.hot_course.class_detail.CommitCourseReviewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the id is missing, so the layout must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.confirm_Btn, "field 'submitBtn' and method 'confirm'");
    target.submitBtn = finder.castView(view, R.id.confirm_Btn, "field 'submitBtn'");
    // DebouncingOnClickListener ignores fast repeat clicks, so one tap starts one confirm call.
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

  @Override public void reset(T target) {
    target.submitBtn = null;
    target.contentEt = null;
    target.scoreRatinBar = null;
    target.container = null;
  }
}
