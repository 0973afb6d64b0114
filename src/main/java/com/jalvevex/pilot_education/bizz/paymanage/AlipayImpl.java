/*
 * Runs an Alipay payment from a server-signed order string. The blocking PayTask.payV2 call runs
 * on a new thread, and a Handler bound to the main looper carries the outcome back. There, status
 * "9000" calls the callback's onPaySuccess and any other status only shows a failure toast. money
 * and subject are not used in this class.
 */
package com.jalvevex.pilot_education.bizz.paymanage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.jalvevex.pilot_education.bizz.alipay.PayResult;
import com.jalvevex.pilot_education.fragment.CreateOrderPayCommonFragment;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.ToastUtil;

import java.util.Map;

/**
 * 支付宝支付: PayTask.payV2 在子线程执行, 结果回到主线程.
 */
public class AlipayImpl implements PayImpl {

    @Override
    public void onPay(final Activity activity, final String orderInfo, String money, String subject,
                      final CreateOrderPayCommonFragment.PayCallBack callBack) {
        // Stops before any thread starts when the signed string is missing, for example when the
        // server returned empty data.
        if (TextUtils.isEmpty(orderInfo)) {
            ToastUtil.DisplayToast(activity, "缺少支付参数");
            return;
        }
        // Bound to the main looper, not the caller's, so the result handling below always runs on
        // the UI thread, even if onPay is called from a worker thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user finishes or leaves the payment screen, which is why
                // it runs off the UI thread; true asks the SDK to show its loading indicator.
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final PayResult payResult = new PayResult(result);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogsUtil.pay("支付宝返回:" + payResult.getResultStatus());
                        // TextUtils.equals is null-safe, so a missing status counts as failure
                        // instead of throwing.
                        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                            callBack.onPaySuccess();
                        } else {
                            ToastUtil.DisplayToast(activity, "支付失败");
                        }
                    }
                });
            }
        }).start();
    }
}
