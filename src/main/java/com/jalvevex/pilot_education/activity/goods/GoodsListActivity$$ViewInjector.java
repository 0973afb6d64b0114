/*
 * Binds the goods list screen's four views to the activity's fields and clears them again. inject
 * looks up each id in source and casts it to the field's declared type. ButterKnife's
 * findRequiredView throws when an id is missing and names the field from the quoted description,
 * so the layout must contain all four views. reset sets the same four fields back to null.
 */
package com.jalvevex.pilot_education.activity.goods;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalvevex.pilot_education.R;

public class GoodsListActivity$$ViewInjector<T extends com.jalvevex.pilot_education.activity.goods.GoodsListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.index_goods_category_gv, "field 'index_goods_category_gv'");
    target.index_goods_category_gv = finder.castView(view, R.id.index_goods_category_gv, "field 'index_goods_category_gv'");
    view = finder.findRequiredView(source, R.id.index_pull_refresh_scrollview, "field 'mPullRefreshScrollView'");
    target.mPullRefreshScrollView = finder.castView(view, R.id.index_pull_refresh_scrollview, "field 'mPullRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.goods_list_category_iv, "field 'goods_list_category_iv'");
    target.goods_list_category_iv = finder.castView(view, R.id.goods_list_category_iv, "field 'goods_list_category_iv'");
    view = finder.findRequiredView(source, R.id.goods_list_goods_des, "field 'goods_list_goods_des'");
    target.goods_list_goods_des = finder.castView(view, R.id.goods_list_goods_des, "field 'goods_list_goods_des'");
  }

  /**
   * After reset, any use of these fields throws NullPointerException until inject runs again.
   */
  @Override public void reset(T target) {
    target.index_goods_category_gv = null;
    target.mPullRefreshScrollView = null;
    target.goods_list_category_iv = null;
    target.goods_list_goods_des = null;
  }
}
