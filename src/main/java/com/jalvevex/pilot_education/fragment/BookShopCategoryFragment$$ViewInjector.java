/*
 * Butter Knife view injector for BookShopCategoryFragment: inject finds each view by id in source,
 * casts it to the field's type and stores it on the target, and reset sets the same five fields
 * back to null. findRequiredView fails when an id is missing and names the field in its message,
 * so the fragment's layout must contain all five ids.
 */
package com.jalvevex.pilot_education.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.jalvevex.pilot_education.R;

public class BookShopCategoryFragment$$ViewInjector<T extends BookShopCategoryFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_plv, "field 'base_plv'");
    // base_plv is cast to a plain ListView while base_pgv is cast to the PullToRefreshGridView
    // wrapper; the cast fails if the widget in the layout has a different type.
    target.base_plv = (ListView) finder.castView(view, R.id.base_plv, "field 'base_plv'");
    view = finder.findRequiredView(source, R.id.base_pgv, "field 'base_pgv'");
    target.base_pgv = (PullToRefreshGridView) finder.castView(view, R.id.base_pgv, "field 'base_pgv'");
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = (TextView) finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_default_rl, "field 'top_default_rl'");
    target.top_default_rl = (RelativeLayout) finder.castView(view, R.id.top_default_rl, "field 'top_default_rl'");
    view = finder.findRequiredView(source, R.id.index_goods_category_Iv, "field 'index_goods_category_Iv'");
    target.index_goods_category_Iv = (ImageView) finder.castView(view, R.id.index_goods_category_Iv, "field 'index_goods_category_Iv'");
  }

  /**
   * Clears exactly the fields that inject set, which drops the fragment's references to the old
   * view hierarchy.
   */
  @Override public void reset(T target) {
    target.base_plv = null;
    target.base_pgv = null;
    target.top_title_tv = null;
    target.top_default_rl = null;
    target.index_goods_category_Iv = null;
  }
}
