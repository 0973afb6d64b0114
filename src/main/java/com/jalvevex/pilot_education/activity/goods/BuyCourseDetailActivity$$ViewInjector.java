/*
 * Binds the views of BuyCourseDetailActivity's layout to fields of the target and wires its click
 * handlers to the target's methods. inject looks up each view by id in source through the finder
 * and casts it into the matching field. For each clickable view it attaches a
 * DebouncingOnClickListener that calls the named handler on the target. reset clears only the
 * fields that inject assigned. inject has to run after the layout is set on the source, because
 * every lookup is required.
 */
package com.jalvevex.pilot_education.activity.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.pilot_education.R;

/**
 * The type parameter lets one binder fill any BuyCourseDetailActivity subclass, since the fields
 * and handlers are reached through the target's declared members.
 */
public class BuyCourseDetailActivity$$ViewInjector<T extends com.jalvevex.pilot_education.activity.goods.BuyCourseDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails on an id missing from the layout, and its description string
   * names the field or method involved. Binding stops at that view, so fields listed earlier are
   * already set and later ones are not.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. Each listener is attached to the view just found, before
    // the next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.item_name_tv, "field 'item_name_tv'");
    target.item_name_tv = finder.castView(view, R.id.item_name_tv, "field 'item_name_tv'");
    view = finder.findRequiredView(source, R.id.item_descrip_tv, "field 'item_descrip_tv'");
    target.item_descrip_tv = finder.castView(view, R.id.item_descrip_tv, "field 'item_descrip_tv'");
    view = finder.findRequiredView(source, R.id.detail_delivery_mode, "field 'detail_delivery_mode'");
    target.detail_delivery_mode = finder.castView(view, R.id.detail_delivery_mode, "field 'detail_delivery_mode'");
    view = finder.findRequiredView(source, R.id.detail_price_tv, "field 'detail_price_tv'");
    target.detail_price_tv = finder.castView(view, R.id.detail_price_tv, "field 'detail_price_tv'");
    view = finder.findRequiredView(source, R.id.item_ratingbar, "field 'item_ratingbar'");
    target.item_ratingbar = finder.castView(view, R.id.item_ratingbar, "field 'item_ratingbar'");
    view = finder.findRequiredView(source, R.id.item_ratingbar_tv, "field 'item_ratingbar_tv'");
    target.item_ratingbar_tv = finder.castView(view, R.id.item_ratingbar_tv, "field 'item_ratingbar_tv'");
    view = finder.findRequiredView(source, R.id.item_sale_tv, "field 'item_sale_tv'");
    target.item_sale_tv = finder.castView(view, R.id.item_sale_tv, "field 'item_sale_tv'");
    view = finder.findRequiredView(source, R.id.item_lable_tv, "field 'item_lable_tv'");
    target.item_lable_tv = finder.castView(view, R.id.item_lable_tv, "field 'item_lable_tv'");
    view = finder.findRequiredView(source, R.id.item_price_tv, "field 'item_price_tv'");
    target.item_price_tv = finder.castView(view, R.id.item_price_tv, "field 'item_price_tv'");
    view = finder.findRequiredView(source, R.id.item_overdue_tv, "field 'item_overdue_tv'");
    target.item_overdue_tv = finder.castView(view, R.id.item_overdue_tv, "field 'item_overdue_tv'");
    view = finder.findRequiredView(source, R.id.item_count_tv, "field 'item_count_tv'");
    target.item_count_tv = finder.castView(view, R.id.item_count_tv, "field 'item_count_tv'");
    view = finder.findRequiredView(source, R.id.item_total_sale_tv, "field 'item_total_sale_tv'");
    target.item_total_sale_tv = finder.castView(view, R.id.item_total_sale_tv, "field 'item_total_sale_tv'");
    view = finder.findRequiredView(source, R.id.detail_stock_tv, "field 'detail_stock_tv'");
    target.detail_stock_tv = finder.castView(view, R.id.detail_stock_tv, "field 'detail_stock_tv'");
    view = finder.findRequiredView(source, R.id.bottom_deliver_tv, "field 'bottom_deliver_tv'");
    target.bottom_deliver_tv = finder.castView(view, R.id.bottom_deliver_tv, "field 'bottom_deliver_tv'");
    view = finder.findRequiredView(source, R.id.bottom_price_tv, "field 'bottom_price_tv'");
    target.bottom_price_tv = finder.castView(view, R.id.bottom_price_tv, "field 'bottom_price_tv'");
    view = finder.findRequiredView(source, R.id.top_collect_iv, "field 'top_collect_iv'");
    target.top_collect_iv = finder.castView(view, R.id.top_collect_iv, "field 'top_collect_iv'");
    // This view is both cast into a field and given a click handler. The field and the listener
    // therefore refer to the same object.
    view = finder.findRequiredView(source, R.id.good_detail_video_iv, "field 'good_detail_video_iv' and method 'goToPlayVideo'");
    target.good_detail_video_iv = finder.castView(view, R.id.good_detail_video_iv, "field 'good_detail_video_iv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener ignores further clicks on bound views until the main thread
        // re-enables them. A fast double tap therefore reaches the handler only once.
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goToPlayVideo();
        }
      });
    // The plus and minus controls are kept as fields and also call countAdd and countSub. Those
    // methods read and rewrite the count text on each tap.
    view = finder.findRequiredView(source, R.id.item_add_iv, "field 'item_add_iv' and method 'countAdd'");
    target.item_add_iv = finder.castView(view, R.id.item_add_iv, "field 'item_add_iv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.countAdd();
        }
      });
    view = finder.findRequiredView(source, R.id.item_delete_iv, "field 'item_delete_iv' and method 'countSub'");
    target.item_delete_iv = finder.castView(view, R.id.item_delete_iv, "field 'item_delete_iv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.countSub();
        }
      });
    view = finder.findRequiredView(source, R.id.detail_rl, "field 'detail_rl'");
    target.detail_rl = finder.castView(view, R.id.detail_rl, "field 'detail_rl'");
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'frame_layout'");
    target.frame_layout = finder.castView(view, R.id.frame_layout, "field 'frame_layout'");
    // The share control is kept as a field so updateView can show or hide it, and tapping it runs
    // goToShareClick.
    view = finder.findRequiredView(source, R.id.goods_detail_share, "field 'goods_detail_share' and method 'goToShareClick'");
    target.goods_detail_share = finder.castView(view, R.id.goods_detail_share, "field 'goods_detail_share'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goToShareClick();
        }
      });
    view = finder.findRequiredView(source, R.id.goods_detail_download_picture, "field 'goods_detail_download_picture' and method 'goToDownloadPicture'");
    target.goods_detail_download_picture = finder.castView(view, R.id.goods_detail_download_picture, "field 'goods_detail_download_picture'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goToDownloadPicture();
        }
      });
    // From here on, the ids are bound only to handlers and get no field, so reset has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.top_collect_rl, "method 'collectClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.collectClick();
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_addto_shopcar_linear, "method 'addToCarshopClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addToCarshopClick();
        }
      });
    view = finder.findRequiredView(source, R.id.go_to_shop_car_linear, "method 'goToCarshopClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goToCarshopClick();
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_buy_now_linear, "method 'goToBuyClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goToBuyClick();
        }
      });
    view = finder.findRequiredView(source, R.id.goods_detail_download_video, "method 'goToDownloadVideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goToDownloadVideo();
        }
      });
    // One tap on the back view calls two handlers in a fixed order: goToPlayVideoFinish first,
    // then jumpToBack. By the time jumpToBack chooses where to go, the activity has already been
    // asked to finish.
    view = finder.findRequiredView(source, R.id.top_back_iv, "method 'goToPlayVideoFinish' and method 'jumpToBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goToPlayVideoFinish();
          target.jumpToBack();
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_customer_service_linear, "method 'jumpToChat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpToChat();
        }
      });
  }

  /**
   * reset nulls the 24 fields that inject assigned, in the same order. The click listeners set in
   * inject are left on their views.
   */
  @Override public void reset(T target) {
    target.convenientBanner = null;
    target.item_name_tv = null;
    target.item_descrip_tv = null;
    target.detail_delivery_mode = null;
    target.detail_price_tv = null;
    target.item_ratingbar = null;
    target.item_ratingbar_tv = null;
    target.item_sale_tv = null;
    target.item_lable_tv = null;
    target.item_price_tv = null;
    target.item_overdue_tv = null;
    target.item_count_tv = null;
    target.item_total_sale_tv = null;
    target.detail_stock_tv = null;
    target.bottom_deliver_tv = null;
    target.bottom_price_tv = null;
    target.top_collect_iv = null;
    target.good_detail_video_iv = null;
    target.item_add_iv = null;
    target.item_delete_iv = null;
    target.detail_rl = null;
    target.frame_layout = null;
    target.goods_detail_share = null;
    target.goods_detail_download_picture = null;
  }
}
