/*
 * Binds the recharge payment screen's views and clicks. inject looks up each view by id in the
 * source through the finder and stores five of them in the activity's fields. It also attaches
 * click listeners that call the activity's confirmPay and pay-type selection methods, and reset
 * clears the five fields again. The Alipay and offline rows get only listeners, not fields.
 */
package com.jalvevex.pilot_education.pay;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.pilot_education.R;

public class RechargePaymentActivity$$ViewInjector<T extends RechargePaymentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field or method in that error.
    view = finder.findRequiredView(source, R.id.recharge_wx_right_iv, "field 'recharge_wx_right_iv'");
    target.recharge_wx_right_iv = finder.castView(view, R.id.recharge_wx_right_iv, "field 'recharge_wx_right_iv'");
    view = finder.findRequiredView(source, R.id.recharge_aliy_right_iv, "field 'recharge_aliy_right_iv'");
    target.recharge_aliy_right_iv = finder.castView(view, R.id.recharge_aliy_right_iv, "field 'recharge_aliy_right_iv'");
    view = finder.findRequiredView(source, R.id.recharge_unionpay_right_iv, "field 'recharge_unionpay_right_iv'");
    target.recharge_unionpay_right_iv = finder.castView(view, R.id.recharge_unionpay_right_iv, "field 'recharge_unionpay_right_iv'");
    view = finder.findRequiredView(source, R.id.recharge_confirm_btn, "field 'recharge_confirm_btn' and method 'confirmPay'");
    target.recharge_confirm_btn = finder.castView(view, R.id.recharge_confirm_btn, "field 'recharge_confirm_btn'");
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap on confirm does not call confirmPay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.confirmPay();
      }
    });
    view = finder.findRequiredView(source, R.id.recharge_wx_rl, "field 'recharge_wx_rl' and method 'jumpToWxPay'");
    target.recharge_wx_rl = finder.castView(view, R.id.recharge_wx_rl, "field 'recharge_wx_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.jumpToWxPay();
      }
    });
    view = finder.findRequiredView(source, R.id.recharge_aliy_rl, "method 'jumpToAliyPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.jumpToAliyPay();
      }
    });
    view = finder.findRequiredView(source, R.id.recharge_offline_rl, "method 'jumpToOfficeLine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.jumpToOfficeLine();
      }
    });
  }

  @Override public void reset(T target) {
    // Only the stored fields are cleared; the click listeners set in inject stay on their views.
    target.recharge_wx_right_iv = null;
    target.recharge_aliy_right_iv = null;
    target.recharge_unionpay_right_iv = null;
    target.recharge_confirm_btn = null;
    target.recharge_wx_rl = null;
  }
}
