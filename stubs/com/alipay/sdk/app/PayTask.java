// Stand-in for the Alipay SDK (a billing service, not rebuilt): only the members this app calls. By
// default it never takes a payment: every payment ends as cancelled by the user (unpaid). Only code
// among the tests may set sTestResultStatus to "9000" (paid); the app never touches it. A paid
// answer is also reported to the notify_url the order string names, as Alipay's server does.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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
        if ("9000".equals(sTestResultStatus)) {
            notifyMerchant(orderInfo);
        }
        return result;
    }

    /** Posts the successful trade to the order string's notify_url, when it names one. */
    private static void notifyMerchant(String orderInfo) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        if (!fields.containsKey("notify_url")) {
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(fields.get("notify_url")).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("trade_status=TRADE_SUCCESS&out_trade_no=" + URLEncoder.encode(fields.get("out_trade_no"), "UTF-8")
                        + "&total_amount=" + URLEncoder.encode(fields.get("total_amount"), "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            connection.getInputStream().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
