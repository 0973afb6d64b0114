/*
 * Checks the user's own review list against BackendServer: each row shows the lesson title, the
 * day, the text and one child per photo. A delete asks for confirmation first, and only the
 * positive button removes the review on the server and reloads the list. The second test destroys
 * a list screen and then posts the delete confirmation event on EventBus. A new list built
 * afterwards must still hold the one review.
 */
package com.jalvevex.pilot_education.activity.hot_course.class_detail;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.rowOf;
import static com.jalvevex.pilot_education.TestSupport.text;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.bean.EventBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class CourseReviewListActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void myReviewsShowDateAndPhotosAndAreDeletedOnlyAfterConfirming() throws Exception {
        CourseReviewListActivity activity = Robolectric.buildActivity(CourseReviewListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // The logged-in account starts with exactly one review here.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1));
        View row = rowOf(list, 0);
        assertEquals("第2课 静物写生", text(row, R.id.item_title_tv));
        // The date is shown as a day alone, with no time of day.
        assertEquals("2026-03-09", text(row, R.id.item_time_tv));
        assertEquals("老师讲得很细致,收获很大", text(row, R.id.item_content_tv));
        // Two photos give two children in the row's photo container.
        assertEquals(2, ((ViewGroup) row.findViewById(R.id.item_container_linear)).getChildCount());

        click(row.findViewById(R.id.item_delete_news_rl));
        // Tapping delete only opens this confirmation dialog; nothing is sent to the server yet.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除该条消息吗?", String.valueOf(shadowOf(confirm).getMessage()));
        // The negative button cancels, and the list keeps its one item.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(1, list.getAdapter().getItemCount());

        // The row is fetched again before the second delete tap, and this time the positive button
        // is pressed.
        click(rowOf(list, 0).findViewById(R.id.item_delete_news_rl));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // the list reloads from the stand-in, which no longer holds the review
        assertTrue(waitFor(() -> "当前消息列表为空!".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** A closed list no longer answers the delete confirmation that the news screens post. */
    @Test
    public void aClosedListDeletesNothingWhenAnotherScreenConfirms() throws Exception {
        ActivityController<CourseReviewListActivity> closed = Robolectric.buildActivity(CourseReviewListActivity.class).setup();
        RecyclerView shown = (RecyclerView) closed.get().findViewById(R.id.recyclerview);
        // The first load finishes before the screen is torn down.
        assertTrue(waitFor(() -> shown.getAdapter().getItemCount() == 1));
        // The screen goes through pause, stop and destroy before the event is posted; the test
        // expects the destroyed screen to ignore it.
        closed.pause().stop().destroy();

        // Posted straight on the default bus, with no other screen involved.
        EventBus.getDefault().post(new EventBean("CONFIRM_DELETE_COLLECT"));
        // There is no condition to poll for when nothing should happen, so a fixed pause gives any
        // late handler time to send a delete.
        Thread.sleep(500);
        CourseReviewListActivity again = Robolectric.buildActivity(CourseReviewListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) again.findViewById(R.id.recyclerview);
        // A fresh list still holding one review shows that the server deleted nothing.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1));
    }
}
