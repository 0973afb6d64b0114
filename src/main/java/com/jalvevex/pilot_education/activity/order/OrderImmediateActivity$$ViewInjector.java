/*
 * Connects OrderImmediateActivity to its layout: inject looks up each view by id in the source,
 * casts it into the matching activity field, and attaches click listeners that call the activity's
 * voucher, address and submit methods. reset undoes only the field assignments, setting all nine
 * view fields to null.
 */
package com.jalvevex.pilot_education.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.pilot_education.R;

public class OrderImmediateActivity$$ViewInjector<T extends com.jalvevex.pilot_education.activity.order.OrderImmediateActivity>
        implements ButterKnife.Injector<T> {
    /**
     * Every lookup uses findRequiredView, so a missing id stops injection with an error built from
     * the quoted description, and fields assigned before that point stay set.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view variable is reused: each lookup overwrites it, and castView converts it to the
        // declared type of the target field.
        view = finder.findRequiredView(source, R.id.order_person_name_tv, "field 'order_person_name_tv'");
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
        // The coupon row is both stored in a field and made clickable, so one lookup serves both
        // and its message names the field and the method.
        view = finder.findRequiredView(source, R.id.recharge_coupon_rl, "field 'recharge_coupon_rl' and method 'jumpToSelectVouchers'");
        target.recharge_coupon_rl = finder.castView(view, R.id.recharge_coupon_rl, "field 'recharge_coupon_rl'");
        // The debouncing listener ignores further clicks until it re-enables itself after the
        // current one is dispatched, so a quick double tap opens the voucher page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.jumpToSelectVouchers();
            }
        });
        // The address row and the submit button get no field, only a listener, which is why reset
        // never touches them.
        view = finder.findRequiredView(source, R.id.order_address_select_rl, "method 'jumpToSelectAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.jumpToSelectAddress();
            }
        });
        view = finder.findRequiredView(source, R.id.order_submit_tv, "method 'jumpToSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.jumpToSubmit();
            }
        });
    }

    /**
     * Click listeners set in inject stay on the views; only the activity's references are cleared.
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
        target.recharge_coupon_rl = null;
    }
}
