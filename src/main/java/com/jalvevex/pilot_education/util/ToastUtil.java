package com.jalvevex.pilot_education.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.Toast;

/**
 * Toast 工具. A null context shows nothing: some callers pass a push-service context that may
 * not be set yet.
 */
public class ToastUtil {

    public static void DisplayToast(Context context, String msg) {
        DisplayToast(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * duration goes straight to Toast (Toast.LENGTH_SHORT or Toast.LENGTH_LONG).
     */
    public static void DisplayToast(Context context, String msg, int duration) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, duration).show();
    }

    /**
     * 调试提示: always logged, shown as a toast only in a debuggable build.
     */
    public static void DisplayToastDebug(Context context, String msg) {
        LogsUtil.error(msg);
        if (context == null) {
            return;
        }
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            DisplayToast(context, msg);
        }
    }
}
