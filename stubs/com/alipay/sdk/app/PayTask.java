// Stand-in for the Alipay SDK (a billing service, not rebuilt): only the members this app calls. By
// default it never takes a payment: every payment ends as cancelled by the user (unpaid). Only code
// among the tests may set sTestResultStatus to "9000" (paid); the app never touches it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Test hook: the resultStatus payV2 answers. Default "6001", unpaid; only tests change it. */
    public static String sTestResultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Answers unpaid: resultStatus "6001" (cancelled by the user), unless a test set the hook.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", sTestResultStatus);
        result.put("result", "");
        result.put("memo", "6001".equals(sTestResultStatus) ? "用户取消" : "");
        return result;
    }
}
