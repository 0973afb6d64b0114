/*
 * Binds the WebView banner_wv and the RelativeLayout confirm_rl to the detail activity. Taps on
 * confirm_Btn go through a debouncing listener that calls target.confirm().
 */
package com.jalvevex.pilot_education.activity.hot_course.task;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.pilot_education.R;

public class CouseTaskDetailActivity$$ViewInjector<T extends com.jalvevex.pilot_education.activity.hot_course.task.CouseTaskDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_wv, "field 'banner_wv'");
    target.banner_wv = finder.castView(view, R.id.banner_wv, "field 'banner_wv'");
    view = finder.findRequiredView(source, R.id.confirm_rl, "field 'confirm_rl'");
    target.confirm_rl = finder.castView(view, R.id.confirm_rl, "field 'confirm_rl'");
    // confirm_Btn is not kept in any field, so reset has nothing to clear for it and leaves its
    // click listener in place.
    view = finder.findRequiredView(source, R.id.confirm_Btn, "method 'confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.confirm();
        }
      });
  }

  @Override public void reset(T target) {
    target.banner_wv = null;
    target.confirm_rl = null;
  }
}
