/*
 * Binds NewsFragment_a's list and refresh layout from the inflated view. inject looks up each id,
 * casts the view to the field's type and assigns it, and reset clears both fields.
 */
package com.jalvevex.pilot_education.activity.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.jalvevex.pilot_education.R;

public class NewsFragment_a$$ViewInjector<T extends NewsFragment_a> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent and puts the quoted field description in
        // its message, so a layout without this id fails at inject time.
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    }

    @Override
    public void reset(T target) {
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }

}
