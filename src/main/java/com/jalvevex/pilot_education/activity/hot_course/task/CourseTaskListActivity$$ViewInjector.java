/*
 * Binds the list activity's RecyclerView and RefreshLayout fields to the views with ids
 * recyclerview and refreshLayout. reset nulls the same two fields, so the activity must not touch
 * them after reset.
 */
package com.jalvevex.pilot_education.activity.hot_course.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.jalvevex.pilot_education.R;

public class CourseTaskListActivity$$ViewInjector<T extends com.jalvevex.pilot_education.activity.hot_course.task.CourseTaskListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is absent from
    // the layout, rather than returning null.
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
