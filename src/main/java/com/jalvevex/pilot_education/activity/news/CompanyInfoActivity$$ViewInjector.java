/*
 * Binds the views of a CompanyInfoActivity. inject finds the list, the title text and the two
 * placeholder layouts by id and stores them in the activity's fields. It then wires base_login_tv
 * so that a click calls jumpToLogin. reset clears the four fields but leaves the click listener on
 * base_login_tv.
 */
package com.jalvevex.pilot_education.activity.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.pilot_education.R;

public class CompanyInfoActivity$$ViewInjector<T extends CompanyInfoActivity> implements ButterKnife.Injector<T> {
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list is looked up by id base_lv while the field is named base_plv; the quoted text only
    // labels the error message.
    view = finder.findRequiredView(source, R.id.base_lv, "field 'base_plv'");
    target.base_plv = finder.castView(view, R.id.base_lv, "field 'base_plv'");
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.base_empty_linear, "field 'base_empty_linear'");
    target.base_empty_linear = finder.castView(view, R.id.base_empty_linear, "field 'base_empty_linear'");
    view = finder.findRequiredView(source, R.id.base_noorder_linear, "field 'base_noorder_linear'");
    target.base_noorder_linear = finder.castView(view, R.id.base_noorder_linear, "field 'base_noorder_linear'");
    view = finder.findRequiredView(source, R.id.base_login_tv, "method 'jumpToLogin'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap calls jumpToLogin once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToLogin();
        }
      });
  }

  public void reset(T target) {
    target.base_plv = null;
    target.top_title_tv = null;
    target.base_empty_linear = null;
    target.base_noorder_linear = null;
  }
}
