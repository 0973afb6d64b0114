package com.jalvevex.pilot_education;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.jalvevex.pilot_education.activity.user.LoginActivity;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/**
 * Replies arrive through OkHttp callbacks posted to the main looper: run it until the condition
 * holds or the deadline passes.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Logs in through the login screen against the backend stand-in. */
    public static void logIn(String mobile, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_mobile_et)).setText(mobile);
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        if (!waitFor(login::isFinishing)) {
            throw new AssertionError("login failed");
        }
    }

    /** The user's pull-down gesture on a pull-to-refresh view. */
    public static void pullDown(View view) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 1500; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 1500, 0));
    }

    /** The user's pull-up gesture on a pull-to-refresh view, after scrolling its list to the end. */
    public static void pullUp(PullToRefreshBase<?> view) {
        if (view.getRefreshableView() instanceof AbsListView) {
            AbsListView list = (AbsListView) view.getRefreshableView();
            for (int row = 0; row < list.getCount(); row++) {
                list.scrollListBy(list.getHeight());
            }
        }
        long time = SystemClock.uptimeMillis();
        int y = view.getHeight() / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int dy = 20; dy <= 1400; dy += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y - dy, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, y - 1400, 0));
    }

    /** The screen's own adapter of a list, without the headers a pull-to-refresh list adds. */
    public static ListAdapter adapterOf(AdapterView<?> list) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The view of a RecyclerView's row, after laying the list out. */
    public static View rowOf(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
