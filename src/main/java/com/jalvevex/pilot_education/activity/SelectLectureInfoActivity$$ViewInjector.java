/*
 * Generated ButterKnife binder that assigns the activity's RecyclerView and refresh layout from
 * the views with ids recyclerview and refreshLayout, failing with the field name in the message if
 * either view is missing.
 */
package com.jalvevex.pilot_education.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.jalvevex.pilot_education.R;

public class SelectLectureInfoActivity$$ViewInjector<T extends SelectLectureInfoActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  /**
   * Clears both view references; the activity must be injected again before they are used.
   */
  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
