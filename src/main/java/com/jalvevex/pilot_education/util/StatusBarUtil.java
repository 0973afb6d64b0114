package com.jalvevex.pilot_education.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏深色图标(浅色模式). Only the standard Android 6.0+ flag is used.
 */
public class StatusBarUtil {

    /** 未设置 */
    private static final int TYPE_NONE = 0;
    /** Android 6.0+ SYSTEM_UI_FLAG_LIGHT_STATUS_BAR */
    private static final int TYPE_ANDROID_M = 3;

    /**
     * Switches the status bar to dark icons where the system allows it and returns the kind of
     * system that took it, TYPE_NONE when none did.
     */
    public static int StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightStatusBar(activity);
            return TYPE_ANDROID_M;
        }
        return TYPE_NONE;
    }

    /**
     * Applies dark icons again for a type returned by the method above.
     */
    public static void StatusBarLightMode(Activity activity, int type) {
        if (type == TYPE_ANDROID_M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightStatusBar(activity);
        }
    }

    private static void setLightStatusBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
