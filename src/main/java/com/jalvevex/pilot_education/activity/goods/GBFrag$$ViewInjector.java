/*
 * Binds GBFrag's SuperRecyclerView field from the fragment's inflated layout during inject, and
 * sets it to null in reset.
 */
package com.jalvevex.pilot_education.activity.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.jalvevex.pilot_education.R;

public class GBFrag$$ViewInjector<T extends GBFrag> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_rv, "field 'base_rv'");
    target.base_rv = (SuperRecyclerView) finder.castView(view, R.id.base_rv, "field 'base_rv'");
  }

  @Override public void reset(T target) {
    target.base_rv = null;
  }
}
