/*
 * Binds the five views that GoodsFiltrationListActivity declares with @InjectView. inject resolves
 * each id against the source, requires every one of them to exist, and casts each to its field's
 * type. Each field name is passed as the description used in the error when its view is missing.
 */
package com.jalvevex.pilot_education.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.jalvevex.pilot_education.R;

public class GoodsFiltrationListActivity$$ViewInjector<T extends com.jalvevex.pilot_education.activity.goods.GoodsFiltrationListActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.base_pgv, "field 'base_pgv'");
        target.base_pgv = finder.castView(view, R.id.base_pgv, "field 'base_pgv'");
        view = finder.findRequiredView(source, R.id.base_plv, "field 'base_plv'");
        target.base_plv = finder.castView(view, R.id.base_plv, "field 'base_plv'");
        view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
        target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
        view = finder.findRequiredView(source, R.id.top_default_rl, "field 'top_default_rl'");
        target.top_default_rl = finder.castView(view, R.id.top_default_rl, "field 'top_default_rl'");
        view = finder.findRequiredView(source, R.id.index_goods_category_Iv, "field 'index_goods_category_Iv'");
        target.index_goods_category_Iv = finder.castView(view, R.id.index_goods_category_Iv, "field 'index_goods_category_Iv'");
    }

    /**
     * Nulls all five fields so the activity no longer holds the views after unbinding; inject must
     * run again before any of them is used.
     */
    @Override public void reset(T target) {
        target.base_pgv = null;
        target.base_plv = null;
        target.top_title_tv = null;
        target.top_default_rl = null;
        target.index_goods_category_Iv = null;
    }
}
