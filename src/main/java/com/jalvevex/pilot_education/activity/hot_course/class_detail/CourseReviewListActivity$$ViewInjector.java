/*
 * Binds the activity's list and refresh views: inject looks up each required view by id in the
 * source and casts it into the matching target field, and reset clears both fields so the target
 * no longer holds the views.
 */
package com.jalvevex.pilot_education.activity.hot_course.class_detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.jalvevex.pilot_education.R;

public class CourseReviewListActivity$$ViewInjector<T extends com.jalvevex.pilot_education.activity.hot_course.class_detail.CourseReviewListActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is what the lookup reports if the id is absent from the layout.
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
