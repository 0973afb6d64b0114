/*
 * Binds the activity's views and click handlers for the order-confirmation layout. inject looks up
 * eight views by id in source and stores them in the activity's fields, then wires three clickable
 * views to activity methods through debouncing listeners. reset only nulls the eight stored
 * fields. The activity must use a layout that holds every id looked up here.
 */
package com.jalvevex.pilot_education.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.pilot_education.R;

/**
 * The type parameter lets this injector serve the activity or a subclass, because it only touches
 * fields and methods that BookOrderImmediateActivity declares.
 */
public class BookOrderImmediateActivity$$ViewInjector<T extends BookOrderImmediateActivity> implements ButterKnife.Injector<T>{
    /**
     * finder decides how views are found in source. Each findRequiredView call throws with the
     * quoted description if its id is absent, so the layout must contain all eleven ids.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.order_person_name_tv, "field 'order_person_name_tv'");
        // castView converts the found view to the field's declared type (TextView, ListView or
        // EditText), which is inferred from the assignment target.
        target.order_person_name_tv = finder.castView(view, R.id.order_person_name_tv, "field 'order_person_name_tv'");
        view = finder.findRequiredView(source, R.id.order_person_phone_tv, "field 'order_person_phone_tv'");
        target.order_person_phone_tv = finder.castView(view, R.id.order_person_phone_tv, "field 'order_person_phone_tv'");
        view = finder.findRequiredView(source, R.id.order_person_address_tv, "field 'order_person_address_tv'");
        target.order_person_address_tv = finder.castView(view, R.id.order_person_address_tv, "field 'order_person_address_tv'");
        view = finder.findRequiredView(source, R.id.order_info_detail_lv, "field 'order_info_detail_lv'");
        target.order_info_detail_lv = finder.castView(view, R.id.order_info_detail_lv, "field 'order_info_detail_lv'");
        view = finder.findRequiredView(source, R.id.order_sum_tv, "field 'order_sum_tv'");
        target.order_sum_tv = finder.castView(view, R.id.order_sum_tv, "field 'order_sum_tv'");
        view = finder.findRequiredView(source, R.id.order_botton_sum_tv, "field 'order_botton_sum_tv'");
        target.order_botton_sum_tv = finder.castView(view, R.id.order_botton_sum_tv, "field 'order_botton_sum_tv'");
        view = finder.findRequiredView(source, R.id.item_remark_et, "field 'item_remark_et'");
        target.item_remark_et = finder.castView(view, R.id.item_remark_et, "field 'item_remark_et'");
        view = finder.findRequiredView(source, R.id.recharge_coupon_tv, "field 'recharge_coupon_tv'");
        target.recharge_coupon_tv = finder.castView(view, R.id.recharge_coupon_tv, "field 'recharge_coupon_tv'");
        // The three click bindings below look views up only to attach listeners; these views are
        // not stored on the activity, so reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.order_address_select_rl, "method 'jumpToSelectAddress'");
        // ButterKnife's debouncing listener drops rapid repeated clicks until the main thread next
        // runs, so a fast double tap calls the activity method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.jumpToSelectAddress();
            }
        });
        view = finder.findRequiredView(source, R.id.order_submit_tv, "method 'jumpToSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.jumpToSubmit();
            }
        });
        view = finder.findRequiredView(source, R.id.recharge_coupon_rl, "method 'jumpToSelectVouchers'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.jumpToSelectVouchers();
            }
        });
    }

    /**
     * Only the eight field references are cleared; the click listeners set in inject stay attached
     * to their views.
     */
    @Override public void reset(T target) {
        target.order_person_name_tv = null;
        target.order_person_phone_tv = null;
        target.order_person_address_tv = null;
        target.order_info_detail_lv = null;
        target.order_sum_tv = null;
        target.order_botton_sum_tv = null;
        target.item_remark_et = null;
        target.recharge_coupon_tv = null;
    }
}
