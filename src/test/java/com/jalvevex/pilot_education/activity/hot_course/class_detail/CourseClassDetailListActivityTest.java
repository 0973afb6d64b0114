/*
 * Checks the expandable class list against BackendServer: two classes at the top level, and a tap
 * on a class inserts its lessons right below it and a second tap removes them. Each lesson row
 * shows one of three states. A taken lesson can play its recording, which is seen through the
 * "RoomClient" log, and can open the review screen. An already reviewed lesson answers both
 * buttons with toasts. A lesson not yet taken hides both buttons. The rows are read by position,
 * so the asserted indices depend on the order the server returns.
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

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CourseClassDetailListActivityTest {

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
    public void classesExpandToLessonsThatOfferPlaybackAndReview() throws Exception {
        CourseClassDetailListActivity activity = Robolectric.buildActivity(CourseClassDetailListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv);
        // The adapter can still be null until the first response arrives, so it is null-checked
        // before its count is read.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        assertEquals("素描基础班", text(rowOf(list, 0), R.id.title));
        assertEquals("声乐提高班", text(rowOf(list, 1), R.id.title));

        click(rowOf(list, 0));
        // 2 classes plus the first class's 3 lessons gives 5 rows; the lessons take indices 1 to 3
        // and the second class moves to index 4.
        assertEquals(5, list.getAdapter().getItemCount());
        View taken = rowOf(list, 1);
        assertEquals("第1课 线条与明暗", text(taken, R.id.title));
        assertEquals("已上课", text(taken, R.id.item_descrip_tv));
        assertEquals("去评论", text(taken, R.id.item_review_tv));

        click(taken.findViewById(R.id.item_play_tv));
        // Starting playback is checked through the last message logged under "RoomClient", not
        // through a started activity.
        List<ShadowLog.LogItem> host = ShadowLog.getLogsForTag("RoomClient");
        // Host, serial, type and path must all match what the server returned for this lesson's
        // recording.
        assertEquals("joinPlayBackRoom host=global.talk-cloud.net&serial=100001&type=3&path=/record/100001_1",
                host.get(host.size() - 1).msg);
        click(taken.findViewById(R.id.item_review_tv));
        // Robolectric does not launch the started screen; the test only inspects the intent it was
        // given.
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommitCourseReviewActivity.class.getName(), review.getComponent().getClassName());
        // The same section id "1" that CommitCourseReviewActivityTest puts in its intent.
        assertEquals("1", review.getStringExtra(Constant.CONFIG_INTENT_COURSE_SECTION_ID));

        View reviewed = rowOf(list, 2);
        assertEquals("已评论", text(reviewed, R.id.item_review_tv));
        click(reviewed.findViewById(R.id.item_review_tv));
        // A lesson that already has a review refuses a second one with a toast.
        assertEquals("您已评论,无需重复提交", ShadowToast.getTextOfLatestToast());
        click(reviewed.findViewById(R.id.item_play_tv));
        // This lesson has no recording, so the play button shows a toast instead of logging a
        // join.
        assertEquals("该课程无回放", ShadowToast.getTextOfLatestToast());

        View notYet = rowOf(list, 3);
        assertEquals("未上课", text(notYet, R.id.item_descrip_tv));
        // The buttons are INVISIBLE rather than GONE; the assertion fails if GONE is used.
        assertEquals(View.INVISIBLE, notYet.findViewById(R.id.item_review_tv).getVisibility());
        assertEquals(View.INVISIBLE, notYet.findViewById(R.id.item_play_tv).getVisibility());

        click(rowOf(list, 0));
        // A second tap on the same class collapses it back to the 2 class rows.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
