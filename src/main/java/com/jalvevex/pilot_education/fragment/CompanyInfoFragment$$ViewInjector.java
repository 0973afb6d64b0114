/*
 * Binds CompanyInfoFragment's title text, RecyclerView and refresh layout to views found by id,
 * and reset nulls the same three fields.
 */
package com.jalvevex.pilot_education.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvevex.pilot_education.R;

public class CompanyInfoFragment$$ViewInjector<T extends CompanyInfoFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    // castView casts to the field's declared type, so the refreshLayout view must implement
    // RefreshLayout.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override public void reset(T target) {
    target.top_title_tv = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
