/*
 * Drives NewsMenuActivity against the BackendServer started in setUp, for a logged-in user. The
 * first tab lists two messages, and tapping a row starts H5DetailActivity, whose WebView gets the
 * message body. A confirmed delete shrinks that tab's list. The tab helper reaches each tab's
 * RecyclerView through the activity's fragment list, while title and delete work on rows found by
 * rowOf. The test assigns mController, which tearDown destroys before stopping the server.
 */
package com.jalvevex.pilot_education.activity.news;

import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.rowOf;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.H5DetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewsMenuActivityTest {

    /**
     * Set inside the test, not in setUp, yet tearDown dereferences it, so every test in this class
     * has to build the activity into this field.
     */
    private ActivityController<NewsMenuActivity> mController;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        // Its tabs listen for the delete confirmation on the shared EventBus.
        mController.destroy();
        BackendServer.stop();
    }

    /**
     * Indexes the fragment manager's fragment list by position, so it assumes the tab fragments
     * were added in tab order. The fragment's view must already exist, or findViewById is called
     * on null.
     */
    private RecyclerView tab(int position) {
        View page = mController.get().getSupportFragmentManager().getFragments().get(position).getView();
        return (RecyclerView) page.findViewById(R.id.recyclerview);
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) rowOf(list, position).findViewById(R.id.item_title_tv)).getText().toString();
    }

    /** Taps the row's delete icon and confirms the dialog. */
    private static void delete(RecyclerView list, int position) {
        rowOf(list, position).findViewById(R.id.item_delete_news_iv).performClick();
        // Presses the positive button of the most recent dialog, so it must run right after the
        // click that shows it. Idling the main looper then runs the work the confirmation queued
        // before the caller starts waiting on the list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachTabListsTheUsersMessagesOpensOneAndDeletesTheConfirmedOne() throws Exception {
        logIn("13800000001", "123456");
        mController = Robolectric.buildActivity(NewsMenuActivity.class).setup();
        NewsMenuActivity activity = mController.get();
        RecyclerView system = tab(0);
        // The rows arrive from the server after setup, so the count is awaited through waitFor
        // rather than read at once. Asserting on its result turns a timeout into a failure.
        assertTrue(waitFor(() -> system.getAdapter().getItemCount() == 2));
        assertEquals("系统升级通知", title(system, 0));

        // The click goes to the row's inner layout, not the row itself. The started intent is only
        // recorded, so the detail screen is then built by hand from it.
        rowOf(system, 1).findViewById(R.id.item_hoot_goods_category_rl).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5DetailActivity.class.getName(), intent.getComponent().getClassName());
        H5DetailActivity detail = Robolectric.buildActivity(H5DetailActivity.class, intent).setup().get();
        WebView page = (WebView) detail.findViewById(R.id.banner_wv);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("少儿美术春季课程已上线"));
        assertEquals("详情", ((TextView) detail.findViewById(R.id.top_title_tv)).getText().toString());

        // Deleting row 0 moves the former row 1 to the top: two messages become one, and its title
        // is the second message's.
        delete(system, 0);
        assertTrue(waitFor(() -> system.getAdapter().getItemCount() == 1 && "新课程上线".equals(title(system, 0))));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView personal = tab(1);
        assertTrue(waitFor(() -> personal.getAdapter().getItemCount() == 2));
        assertEquals("课程预约成功", title(personal, 0));
        // Here the second row is deleted, so the first title stays in place, unlike the first tab
        // where row 0 went.
        delete(personal, 1);
        assertTrue(waitFor(() -> personal.getAdapter().getItemCount() == 1 && "课程预约成功".equals(title(personal, 0))));
        // Only the tab the dialog was shown on deletes.
        assertEquals(1, system.getAdapter().getItemCount());
        assertEquals("新课程上线", title(system, 0));
    }
}
