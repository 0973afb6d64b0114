/*
 * Binds nine views from CourseStatisticsActivity's layout to its fields: six TextViews for the
 * count figures, a ListView, the RecyclerView of category labels and the refresh layout. inject
 * looks each id up in the source and casts it to the field's type. reset nulls the same nine
 * fields so the activity no longer holds references to the views.
 */
package com.jalvevex.pilot_education.activity.more;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.jalvevex.pilot_education.R;

public class CourseStatisticsActivity$$ViewInjector<T extends com.jalvevex.pilot_education.activity.more.CourseStatisticsActivity>
    implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair follows one pattern: findRequiredView throws if the id is absent, and castView
        // converts the found View to the field's declared type, throwing if the types do not
        // match. The quoted string names the field in those error messages.
        view = finder.findRequiredView(source, R.id.class_situation_yg_tv, "field 'class_situation_yg_tv'");
        target.class_situation_yg_tv = finder.castView(view, R.id.class_situation_yg_tv, "field 'class_situation_yg_tv'");
        view = finder.findRequiredView(source, R.id.class_situation_yx_tv, "field 'classSituationYxTv'");
        target.classSituationYxTv = finder.castView(view, R.id.class_situation_yx_tv, "field 'classSituationYxTv'");
        view = finder.findRequiredView(source, R.id.class_situation_kk_tv, "field 'classSituationKkTv'");
        target.classSituationKkTv = finder.castView(view, R.id.class_situation_kk_tv, "field 'classSituationKkTv'");
        view = finder.findRequiredView(source, R.id.class_situation_qj_tv, "field 'classSituationQjTv'");
        target.classSituationQjTv = finder.castView(view, R.id.class_situation_qj_tv, "field 'classSituationQjTv'");
        view = finder.findRequiredView(source, R.id.class_situation_cd_tv, "field 'classSituationCdTv'");
        target.classSituationCdTv = finder.castView(view, R.id.class_situation_cd_tv, "field 'classSituationCdTv'");
        view = finder.findRequiredView(source, R.id.class_situation_sy_tv, "field 'classSituationSyTv'");
        target.classSituationSyTv = finder.castView(view, R.id.class_situation_sy_tv, "field 'classSituationSyTv'");
        view = finder.findRequiredView(source, R.id.base_plv, "field 'base_plv'");
        target.base_plv = finder.castView(view, R.id.base_plv, "field 'base_plv'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
        // The RefreshLayout field is bound through its interface type, so the cast succeeds for
        // any view class that implements it.
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    }

    /**
     * Only the references are cleared; the views themselves are not changed.
     */
    @Override public void reset(T target) {
        target.class_situation_yg_tv = null;
        target.classSituationYxTv = null;
        target.classSituationKkTv = null;
        target.classSituationQjTv = null;
        target.classSituationCdTv = null;
        target.classSituationSyTv = null;
        target.base_plv = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
