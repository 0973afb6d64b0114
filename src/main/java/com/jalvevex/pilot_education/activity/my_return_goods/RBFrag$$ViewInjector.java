/*
 * Binds the pull-to-refresh list of an RBFrag: inject finds the view with id base_plv in the given
 * source and stores it in the fragment's field, and reset clears that field again.
 */
package com.jalvevex.pilot_education.activity.my_return_goods;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.pilot_education.R;

public class RBFrag$$ViewInjector<T extends RBFrag> implements ButterKnife.Injector<T> {
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the source holds no view with this id, so the inflated layout
    // must contain base_plv.
    view = finder.findRequiredView(source, R.id.base_plv, "field 'base_plv'");
    target.base_plv = finder.castView(view, R.id.base_plv, "field 'base_plv'");
  }

  public void reset(T target) {
    target.base_plv = null;
  }
}
