/*
 * Writes to the Android log under a general tag, or a separate tag for payment lines.
 */
package com.jalvevex.pilot_education.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogsUtil {

    private static final String TAG = "pilot_education";
    private static final String TAG_PAY = "pilot_education_pay";

    public static void normal(String msg) {
        // String.valueOf turns a null message into "null".
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void pay(String msg) {
        Log.i(TAG_PAY, String.valueOf(msg));
    }
}
