/*
 * Contract for one payment method, chosen at runtime through PayImplFactory.
 */
package com.jalvevex.pilot_education.bizz.paymanage;

import android.app.Activity;

import com.jalvevex.pilot_education.fragment.CreateOrderPayCommonFragment;

/**
 * 一种支付方式. orderInfo 为订单号, 支付宝时为服务端签好的订单参数.
 */
public interface PayImpl {

    /**
     * Implementations may ignore callBack: the offline one never calls it, and PaymentActivity
     * passes null for that case.
     */
    void onPay(Activity activity, String orderInfo, String money, String subject,
               CreateOrderPayCommonFragment.PayCallBack callBack);
}
