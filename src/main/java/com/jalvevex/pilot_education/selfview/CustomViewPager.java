/*
 * Behaves exactly like ViewPager; both constructors only forward, and the two-argument one lets
 * layouts inflate it from XML.
 */
package com.jalvevex.pilot_education.selfview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 主页面的 ViewPager
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
