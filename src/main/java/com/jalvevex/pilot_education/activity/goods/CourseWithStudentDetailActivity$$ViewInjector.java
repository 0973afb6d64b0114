/*
 * Binds the views of CourseWithStudentDetailActivity to its fields by resource id, and attaches
 * debounced click listeners that call the activity's handler methods. inject looks up every id
 * with findRequiredView, so a layout that lacks any one of them throws during inject, and the
 * message carries the quoted field or method description. castView checks each view against the
 * field's declared type before it is assigned. All listeners capture the final target, so each
 * click calls into the activity instance passed to inject. reset later clears the same fields.
 */
package com.jalvevex.pilot_education.activity.goods;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalvevex.pilot_education.R;

/**
 * The bound T extends CourseWithStudentDetailActivity, so one injector serves that activity and
 * any subclass, because every field is reached through the target reference.
 */
public class CourseWithStudentDetailActivity$$ViewInjector<T extends CourseWithStudentDetailActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The one local view is reused for each lookup, and every field is assigned right after
        // its own lookup. The order of the pairs only decides which missing id is reported first,
        // since findRequiredView throws on the first id it cannot find.
        View view = (View) finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
        target.convenientBanner = ((ConvenientBanner) finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'"));
        view = (View) finder.findRequiredView(source, R.id.item_name_tv, "field 'item_name_tv'");
        target.item_name_tv = ((TextView) finder.castView(view, R.id.item_name_tv, "field 'item_name_tv'"));
        view = (View) finder.findRequiredView(source, R.id.item_descrip_tv, "field 'item_descrip_tv'");
        target.item_descrip_tv = ((TextView) finder.castView(view, R.id.item_descrip_tv, "field 'item_descrip_tv'"));
        view = (View) finder.findRequiredView(source, R.id.detail_delivery_mode, "field 'detail_delivery_mode'");
        target.detail_delivery_mode = ((TextView) finder.castView(view, R.id.detail_delivery_mode, "field 'detail_delivery_mode'"));
        view = (View) finder.findRequiredView(source, R.id.detail_price_tv, "field 'detail_price_tv'");
        target.detail_price_tv = ((TextView) finder.castView(view, R.id.detail_price_tv, "field 'detail_price_tv'"));
        view = (View) finder.findRequiredView(source, R.id.item_ratingbar, "field 'item_ratingbar'");
        target.item_ratingbar = ((RatingBar) finder.castView(view, R.id.item_ratingbar, "field 'item_ratingbar'"));
        view = (View) finder.findRequiredView(source, R.id.item_ratingbar_tv, "field 'item_ratingbar_tv'");
        target.item_ratingbar_tv = ((TextView) finder.castView(view, R.id.item_ratingbar_tv, "field 'item_ratingbar_tv'"));
        view = (View) finder.findRequiredView(source, R.id.item_sale_tv, "field 'item_sale_tv'");
        target.item_sale_tv = ((TextView) finder.castView(view, R.id.item_sale_tv, "field 'item_sale_tv'"));
        view = (View) finder.findRequiredView(source, R.id.item_lable_tv, "field 'item_lable_tv'");
        target.item_lable_tv = ((TextView) finder.castView(view, R.id.item_lable_tv, "field 'item_lable_tv'"));
        view = (View) finder.findRequiredView(source, R.id.item_price_tv, "field 'item_price_tv'");
        target.item_price_tv = ((TextView) finder.castView(view, R.id.item_price_tv, "field 'item_price_tv'"));
        view = (View) finder.findRequiredView(source, R.id.item_overdue_tv, "field 'item_overdue_tv'");
        target.item_overdue_tv = ((TextView) finder.castView(view, R.id.item_overdue_tv, "field 'item_overdue_tv'"));
        view = (View) finder.findRequiredView(source, R.id.item_count_tv, "field 'item_count_tv'");
        target.item_count_tv = ((TextView) finder.castView(view, R.id.item_count_tv, "field 'item_count_tv'"));
        view = (View) finder.findRequiredView(source, R.id.item_total_sale_tv, "field 'item_total_sale_tv'");
        target.item_total_sale_tv = ((TextView) finder.castView(view, R.id.item_total_sale_tv, "field 'item_total_sale_tv'"));
        view = (View) finder.findRequiredView(source, R.id.detail_stock_tv, "field 'detail_stock_tv'");
        target.detail_stock_tv = ((TextView) finder.castView(view, R.id.detail_stock_tv, "field 'detail_stock_tv'"));
        view = (View) finder.findRequiredView(source, R.id.bottom_deliver_tv, "field 'bottom_deliver_tv'");
        target.bottom_deliver_tv = ((TextView) finder.castView(view, R.id.bottom_deliver_tv, "field 'bottom_deliver_tv'"));
        view = (View) finder.findRequiredView(source, R.id.bottom_price_tv, "field 'bottom_price_tv'");
        target.bottom_price_tv = ((TextView) finder.castView(view, R.id.bottom_price_tv, "field 'bottom_price_tv'"));
        view = (View) finder.findRequiredView(source, R.id.top_collect_iv, "field 'top_collect_iv'");
        target.top_collect_iv = ((ImageView) finder.castView(view, R.id.top_collect_iv, "field 'top_collect_iv'"));
        // The description names both the field and the click method, so one lookup serves both the
        // assignment and the listener. The listener is set on the same view object that was just
        // stored in good_detail_video_iv.
        view = (View) finder.findRequiredView(source, R.id.good_detail_video_iv, "field 'good_detail_video_iv' and method 'goToPlayVideo'");
        target.good_detail_video_iv = ((ImageView) finder.castView(view, R.id.good_detail_video_iv, "field 'good_detail_video_iv'"));
        // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
        // clicks after an earlier one, and that also covers near-simultaneous taps on the other
        // listeners here. doClick then simply forwards to the activity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goToPlayVideo();
            }
        });
        // The view behind item_add_iv is cast to LinearLayout, so the layout element with that id
        // must really be a LinearLayout whatever its name suggests. Any other type makes castView
        // throw during inject.
        view = (View) finder.findRequiredView(source, R.id.item_add_iv, "field 'item_add_iv' and method 'countAdd'");
        target.item_add_iv = ((LinearLayout) finder.castView(view, R.id.item_add_iv, "field 'item_add_iv'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.countAdd();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.item_delete_iv, "field 'item_delete_iv' and method 'countSub'");
        target.item_delete_iv = ((LinearLayout) finder.castView(view, R.id.item_delete_iv, "field 'item_delete_iv'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.countSub();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.detail_rl, "field 'detail_rl'");
        target.detail_rl = ((RelativeLayout) finder.castView(view, R.id.detail_rl, "field 'detail_rl'"));
        view = (View) finder.findRequiredView(source, R.id.frame_layout, "field 'frame_layout'");
        target.frame_layout = ((FrameLayout) finder.castView(view, R.id.frame_layout, "field 'frame_layout'"));
        view = (View) finder.findRequiredView(source, R.id.goods_detail_share, "field 'goods_detail_share' and method 'goToShareClick'");
        target.goods_detail_share = ((TextView) finder.castView(view, R.id.goods_detail_share, "field 'goods_detail_share'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goToShareClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.goods_detail_download_picture, "field 'goods_detail_download_picture' and method 'goToDownloadPicture'");
        target.goods_detail_download_picture = ((TextView) finder.castView(view, R.id.goods_detail_download_picture, "field 'goods_detail_download_picture'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goToDownloadPicture();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.course_detail_buy_tv, "field 'course_detail_buy_tv'");
        target.course_detail_buy_tv = ((TextView) finder.castView(view, R.id.course_detail_buy_tv, "field 'course_detail_buy_tv'"));
        // From here on, views are looked up only to attach listeners. They are never stored on the
        // target, so reset has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.top_collect_rl, "method 'collectClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.collectClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bottom_addto_shopcar_linear, "method 'addToCarshopClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addToCarshopClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.go_to_shop_car_linear, "method 'goToCarshopClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goToCarshopClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bottom_buy_now_linear, "method 'goToBuyClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goToBuyClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.goods_detail_download_video, "method 'goToDownloadVideo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goToDownloadVideo();
            }
        });
        // Both handlers bound to top_back_iv run in order on one tap: goToPlayVideoFinish first,
        // which calls finish, then jumpToBack, which may still start another screen before
        // finishing again.
        view = (View) finder.findRequiredView(source, R.id.top_back_iv, "method 'goToPlayVideoFinish' and method 'jumpToBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goToPlayVideoFinish();
                target.jumpToBack();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bottom_customer_service_linear, "method 'jumpToChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.jumpToChat();
            }
        });
    }

    /**
     * Nulls the 25 fields that inject assigned, so the target stops referring to the views. Click
     * listeners already set on the views are left in place.
     */
    @Override
    public void reset(T target) {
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
        target.course_detail_buy_tv = null;
    }
}
