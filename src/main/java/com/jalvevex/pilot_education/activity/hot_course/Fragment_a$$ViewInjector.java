/*
 * Copies the two views Fragment_a uses out of its inflated layout: inject finds each id as a
 * required view and casts it into the matching field, and reset sets both fields back to null so
 * the fragment stops holding them.
 */
package com.jalvevex.pilot_education.activity.hot_course;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvevex.pilot_education.R;

public class Fragment_a$$ViewInjector<T extends Fragment_a> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
