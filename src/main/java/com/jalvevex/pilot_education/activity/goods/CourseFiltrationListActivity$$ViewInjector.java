/*
 * Binds the filter screen's five view fields (the category grid, the label list, the title text,
 * the top bar and the category icon) by resource id, and clears them again. inject finds and casts
 * each required view onto the target; reset nulls them.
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

public class CourseFiltrationListActivity$$ViewInjector<T extends CourseFiltrationListActivity> implements ButterKnife.Injector<T> {
  /**
   * Each id must be present in the source's views, because findRequiredView is used for all five;
   * the casts follow each field's declared type, such as PullToRefreshGridView for base_pgv.
   */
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
   * Nulls exactly the five fields inject set.
   */
  @Override public void reset(T target) {
    target.base_pgv = null;
    target.base_plv = null;
    target.top_title_tv = null;
    target.top_default_rl = null;
    target.index_goods_category_Iv = null;
  }
}
