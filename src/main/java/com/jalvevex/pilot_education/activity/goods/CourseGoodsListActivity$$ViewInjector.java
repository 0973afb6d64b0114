/*
 * Binds the four layout views that CourseGoodsListActivity marks with @InjectView onto its fields,
 * and sets them back to null in reset. ButterKnife.inject(activity) calls inject with the activity
 * as both target and view source. For each id, findRequiredView looks the view up and castView
 * converts it to the field's widget type. ButterKnife raises an exception when a required id is
 * missing from the layout, so a renamed or removed id fails when inject is called.
 */
package com.jalvevex.pilot_education.activity.goods;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalvevex.pilot_education.R;

public class CourseGoodsListActivity$$ViewInjector<T extends CourseGoodsListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.index_goods_category_gv, "field 'index_goods_category_gv'");
    target.index_goods_category_gv = (GridView) finder.castView(view, R.id.index_goods_category_gv, "field 'index_goods_category_gv'");
    view = finder.findRequiredView(source, R.id.index_pull_refresh_scrollview, "field 'mPullRefreshScrollView'");
    target.mPullRefreshScrollView = (PullToRefreshScrollView) finder.castView(view, R.id.index_pull_refresh_scrollview, "field 'mPullRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.goods_list_category_iv, "field 'goods_list_category_iv'");
    target.goods_list_category_iv = (ImageView) finder.castView(view, R.id.goods_list_category_iv, "field 'goods_list_category_iv'");
    view = finder.findRequiredView(source, R.id.goods_list_goods_des, "field 'goods_list_goods_des'");
    target.goods_list_goods_des = (TextView) finder.castView(view, R.id.goods_list_goods_des, "field 'goods_list_goods_des'");
  }

  /**
   * Drops the references so the views can be released after the screen is gone.
   */
  @Override public void reset(T target) {
    target.index_goods_category_gv = null;
    target.mPullRefreshScrollView = null;
    target.goods_list_category_iv = null;
    target.goods_list_goods_des = null;
  }
}
