/*
 * Binds the pull-to-refresh list to the activity's base_lv field and sends taps on the top-right
 * text view to the activity's rules method. The click listener is ButterKnife's
 * DebouncingOnClickListener, which drops further taps until the current one has been handled. The
 * tapped view is not kept in a field, so reset clears only base_lv.
 */
package com.jalvevex.pilot_education.activity.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.pilot_education.R;

public class GuessLikeActivity$$ViewInjector<T extends com.jalvevex.pilot_education.activity.goods.GuessLikeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_lv, "field 'base_lv'");
    target.base_lv = finder.castView(view, R.id.base_lv, "field 'base_lv'");
    view = finder.findRequiredView(source, R.id.top_right_tv, "method 'rules'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.rules();
        }
      });
  }

  @Override public void reset(T target) {
    target.base_lv = null;
  }
}
