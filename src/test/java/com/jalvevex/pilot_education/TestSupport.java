package com.jalvevex.pilot_education;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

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

    /** The view of a RecyclerView's row, after laying the list out. */
    public static View rowOf(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
