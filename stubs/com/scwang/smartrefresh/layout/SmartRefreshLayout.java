// Stand-in for the SmartRefreshLayout library (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts its content view. Pulling down while the content is at its top starts a refresh, pulling
 * up while it is at its bottom starts a load-more; each lasts until its finish call.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mRefreshing = false;
    private boolean mLoading = false;
    private float mDownY;
    private final int mTriggerDistance;

    private final Runnable mEndRefresh = new Runnable() {
        @Override
        public void run() {
            mRefreshing = false;
        }
    };

    private final Runnable mEndLoadmore = new Runnable() {
        @Override
        public void run() {
            mLoading = false;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTriggerDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enable) {
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        removeCallbacks(mEndRefresh);
        postDelayed(mEndRefresh, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed) {
        removeCallbacks(mEndLoadmore);
        postDelayed(mEndLoadmore, delayed);
        return this;
    }

    /**
     * Starts a refresh unless one is already running; returns whether it started.
     */
    public boolean autoRefresh() {
        if (mRefreshing || mLoading || mRefreshListener == null) {
            return false;
        }
        mRefreshing = true;
        mRefreshListener.onRefresh(this);
        return true;
    }

    /**
     * Starts a load-more unless one is already running; returns whether it started.
     */
    public boolean autoLoadmore() {
        if (mRefreshing || mLoading || mLoadmoreListener == null) {
            return false;
        }
        mLoading = true;
        mLoadmoreListener.onLoadmore(this);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
            View content = getChildAt(0);
            float dy = ev.getY() - mDownY;
            if (dy > mTriggerDistance && !content.canScrollVertically(-1)) {
                autoRefresh();
            } else if (dy < -mTriggerDistance && !content.canScrollVertically(1)) {
                autoLoadmore();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
