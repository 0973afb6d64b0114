/*
 * Forwards every scroll change to a single optional listener after NestedScrollView has handled
 * it. Setting a listener replaces the previous one, and passing null stops forwarding.
 */
package com.jalvevex.pilot_education.selfview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * NestedScrollView that reports every scroll change to its ScrollInterface.
 */
public class HeadNestedScrollView extends NestedScrollView {
    /**
     * Holds only one listener, so a second caller replaces the first.
     */
    private ScrollInterface mScrollInterface;

    public interface ScrollInterface {
        void onSChanged(int l, int t, int oldl, int oldt);
    }

    public HeadNestedScrollView(Context context) {
        super(context);
    }

    public HeadNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCustomScroolChangeListener(ScrollInterface scrollInterface) {
        mScrollInterface = scrollInterface;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the view's own scroll handling is done before the listener sees the
        // change.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollInterface != null) {
            // t and oldt are the new and previous vertical offsets: scrolling down 30 px from 100
            // gives t = 130 and oldt = 100.
            mScrollInterface.onSChanged(l, t, oldl, oldt);
        }
    }
}
