/*
 * Handles offline payment by showing a dialog with the subject, order number and amount. It never
 * calls the callback, so the caller never learns of success through this path.
 */
package com.jalvevex.pilot_education.bizz.paymanage;

import android.app.Activity;
import android.app.AlertDialog;

import com.jalvevex.pilot_education.fragment.CreateOrderPayCommonFragment;

/**
 * 线下支付: 提示到前台付款, 不回调支付成功.
 */
public class OfflinePayImpl implements PayImpl {

    @Override
    public void onPay(Activity activity, String orderInfo, String money, String subject,
                      CreateOrderPayCommonFragment.PayCallBack callBack) {
        // The OK button has a null listener, so tapping it only dismisses the dialog; nothing else
        // happens after it closes.
        new AlertDialog.Builder(activity)
                .setTitle("线下支付")
                .setMessage("支付内容: " + subject + "\n订单号: " + orderInfo + "\n金额: ¥" + money
                        + "\n请到校区前台付款")
                .setPositiveButton("确定", null)
                .show();
    }
}
