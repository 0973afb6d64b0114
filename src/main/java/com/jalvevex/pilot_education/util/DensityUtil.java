/*
 * Reads the current display's width and height in pixels from the context's display metrics.
 */
package com.jalvevex.pilot_education.util;

import android.content.Context;

/**
 * 屏幕尺寸工具, in pixels.
 */
public class DensityUtil {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
