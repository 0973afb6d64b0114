/*
 * Binds IndexFragment's views and click handlers from an inflated layout root. inject looks up
 * each id in source, assigns seven typed view fields on the target, and attaches debounced click
 * listeners that forward to the target's no-argument handler methods. reset sets those seven
 * fields back to null. The target's fields and methods are assigned and called directly here, so
 * they must stay non-private and in this package. Every lookup is required, so the layout used as
 * source must contain every id listed here.
 */
package com.jalvevex.pilot_education.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvevex.pilot_education.R;

/**
 * T is bounded by IndexFragment, so the same bindings also apply to any subclass of it.
 */
public class IndexFragment$$ViewInjector<T extends IndexFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the inflated root view, and Finder resolves ids against it. Lookups run in
   * declaration order, so the first missing id stops injection and leaves the later fields unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only feeds the error text raised when the id is missing or the cast
    // fails. It names the field, so a failure points at the right binding.
    view = finder.findRequiredView(source, R.id.index_pull_refresh_scrollview, "field 'mPullRefreshScrollView'");
    // castView casts to the field's declared type, here PullToRefreshScrollView. A layout widget
    // of another class fails here rather than at first use.
    target.mPullRefreshScrollView = finder.castView(view, R.id.index_pull_refresh_scrollview, "field 'mPullRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.top_loc_tv, "field 'top_loc_tv'");
    target.top_loc_tv = finder.castView(view, R.id.top_loc_tv, "field 'top_loc_tv'");
    view = finder.findRequiredView(source, R.id.index_goods_category_gv, "field 'index_goods_category_gv'");
    target.index_goods_category_gv = finder.castView(view, R.id.index_goods_category_gv, "field 'index_goods_category_gv'");
    view = finder.findRequiredView(source, R.id.index_favorite_product_lv, "field 'index_favorite_product_lv'");
    target.index_favorite_product_lv = finder.castView(view, R.id.index_favorite_product_lv, "field 'index_favorite_product_lv'");
    view = finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'");
    target.marqueeView = finder.castView(view, R.id.marqueeView, "field 'marqueeView'");
    view = finder.findRequiredView(source, R.id.index_goods_grouping_lv, "field 'index_goods_grouping_lv'");
    target.index_goods_grouping_lv = finder.castView(view, R.id.index_goods_grouping_lv, "field 'index_goods_grouping_lv'");
    // Click ids are looked up the same way but not stored. The listener forwards the click to the
    // target and drops the View argument p0, since lable1Info takes no parameters.
    view = finder.findRequiredView(source, R.id.index_lable1, "method 'lable1Info'");
    // DebouncingOnClickListener drops further clicks until its reset is posted to the main thread,
    // so a quick double tap opens one screen, not two.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.lable1Info();
        }
      });
    view = finder.findRequiredView(source, R.id.index_lable2, "method 'lable2Info'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.lable2Info();
        }
      });
    view = finder.findRequiredView(source, R.id.index_lable3, "method 'lable3Info'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.lable3Info();
        }
      });
    view = finder.findRequiredView(source, R.id.index_lable4, "method 'lable4Info'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.lable4Info();
        }
      });
    view = finder.findRequiredView(source, R.id.index_lable5, "method 'lable5Info'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.lable5Info();
        }
      });
    view = finder.findRequiredView(source, R.id.index_lable6, "method 'lable6Info'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.lable6Info();
        }
      });
    view = finder.findRequiredView(source, R.id.index_lable7, "method 'lable7Info'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.lable7Info();
        }
      });
    view = finder.findRequiredView(source, R.id.index_lable8, "method 'lable8Info'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.lable8Info();
        }
      });
    // company_info_ll, index_more_product and top_loc_rl follow the same pattern as the eight
    // label ids above.
    view = finder.findRequiredView(source, R.id.company_info_ll, "method 'companyInfo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.companyInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.index_more_product, "method 'moreProduct'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.moreProduct();
        }
      });
    view = finder.findRequiredView(source, R.id.top_loc_rl, "method 'jumpToLocation'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpToLocation();
        }
      });
  }

  /**
   * Only the seven view fields are cleared. The click listeners stay attached to their views and
   * keep a reference to target until those views are released.
   */
  @Override public void reset(T target) {
    target.mPullRefreshScrollView = null;
    target.convenientBanner = null;
    target.top_loc_tv = null;
    target.index_goods_category_gv = null;
    target.index_favorite_product_lv = null;
    target.marqueeView = null;
    target.index_goods_grouping_lv = null;
  }
}
