package com.jalvevex.pilot_education;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.user.LoginActivity;
import com.jalvevex.pilot_education.selfview.photepicker.PhotoPickerActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;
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

    /** Clicks a view, then lets ButterKnife's debounce reset. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The message of the latest alert dialog, or "" when none was shown. */
    public static String latestDialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? "" : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** The view of the activity's fragment of that type (a pager page). */
    public static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The text of a row's TextView. */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Taps the add tile (the last one in the photo strip) and picks a new photo in the photo picker
     * it opens.
     */
    public static void pickPhoto(Activity activity, ViewGroup strip) throws IOException {
        click(strip.getChildAt(strip.getChildCount() - 1).findViewById(R.id.phote_Iv));
        photo("photo.jpg");
        pickPhotos(activity, 1);
    }

    /** Takes a small photo: it goes into the device's media store; its file path is returned. */
    public static String photo(String name) throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            path = cursor.getString(0);
        }
        new File(path).getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return path;
    }

    /**
     * In the photo picker that the caller started for a result, the user picks the newest photos
     * and confirms; the picker's result goes back to the caller.
     */
    public static void pickPhotos(Activity caller, int count) {
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, request.intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(0);
        for (int i = 0; i < count; i++) {
            grid.performItemClick(null, i, i);
        }
        root.getChildAt(1).performClick();
        shadowOf(caller).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Opens a goods detail screen for the goods id as its callers do, storage access granted, and
     * waits until the detail is shown.
     */
    public static <T extends Activity> ActivityController<T> openDetail(Class<T> screen, String goodsId) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(Constant.CONFIG_INTENT_ID, goodsId);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        TextView price = (TextView) controller.get().findViewById(R.id.detail_price_tv);
        if (!waitFor(() -> price.getText().length() > 0)) {
            throw new AssertionError("detail not shown");
        }
        return controller;
    }
}
