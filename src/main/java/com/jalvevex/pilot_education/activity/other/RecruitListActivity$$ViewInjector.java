/*
 * Copies the recycler view and the refresh layout out of the given source into the activity's
 * mRecyclerView and mRefreshLayout fields when ButterKnife injects. On reset it sets both fields
 * back to null.
 */
package com.jalvevex.pilot_education.activity.other;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.jalvevex.pilot_education.R;

public class RecruitListActivity$$ViewInjector<T extends RecruitListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    // castView casts to the field's declared RefreshLayout type. The view with id refreshLayout
    // must implement that type, or injection fails with a cast error.
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
    // Both references are cleared together, so after reset neither field points at a view from the
    // old layout.
    target.mRefreshLayout = null;
  }
}
