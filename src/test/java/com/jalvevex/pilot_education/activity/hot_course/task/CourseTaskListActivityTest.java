/*
 * Follows homework end to end against BackendServer. The task list opens a detail page whose HTML
 * is loaded into a WebView. The detail's submit button opens the commit screen, where a photo and
 * text are sent and a success dialog closes it. Reading the same task again then hides the submit
 * area. Robolectric does not launch started activities, so each screen is built by hand from the
 * intent the previous one started, and setUp grants storage permissions for the photo pick.
 */
package com.jalvevex.pilot_education.activity.hot_course.task;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.pickPhoto;
import static com.jalvevex.pilot_education.TestSupport.rowOf;
import static com.jalvevex.pilot_education.TestSupport.text;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CourseTaskListActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        logIn("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Builds the detail screen from the given intent and waits until its WebView is loaded with
     * HTML containing the task text. It is called twice with the same intent, before and after the
     * submission.
     */
    private static CouseTaskDetailActivity openDetail(Intent intent) throws Exception {
        CouseTaskDetailActivity detail = Robolectric.buildActivity(CouseTaskDetailActivity.class, intent).setup().get();
        WebView page = (WebView) detail.findViewById(R.id.banner_wv);
        // loadDataWithBaseURL runs only after the response arrives, so the last loaded data stays
        // null until then.
        assertTrue(waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null));
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("完成一幅静物素描"));
        return detail;
    }

    @Test
    public void homeworkIsListedReadAndSubmittedOnce() throws Exception {
        CourseTaskListActivity tasks = Robolectric.buildActivity(CourseTaskListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) tasks.findViewById(R.id.recyclerview);
        // The list holds two tasks, and the one under test is at index 1.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        View task = rowOf(list, 1);
        assertEquals("静物素描练习", text(task, R.id.item_title_tv));
        assertEquals("2026-03-09", text(task, R.id.item_time_tv));
        assertEquals("作业", text(task, R.id.item_descrip_tv));

        // The tap goes to the row container, which starts the detail screen with the task id.
        click(task.findViewById(R.id.item_hoot_goods_category_rl));
        Intent read = shadowOf(tasks).getNextStartedActivity();
        assertEquals("1", read.getStringExtra(Constant.CONFIG_INTENT_ID));
        CouseTaskDetailActivity detail = openDetail(read);
        // The submit area is visible while the task has not been submitted.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.confirm_rl).getVisibility());

        click(detail.findViewById(R.id.confirm_Btn));
        Intent answer = shadowOf(detail).getNextStartedActivity();
        // The commit screen gets the id under CONFIG_INTENT_TASK_ID, while the detail screen got
        // it under CONFIG_INTENT_ID; both carry "1".
        assertEquals("1", answer.getStringExtra(Constant.CONFIG_INTENT_TASK_ID));
        CommitTaskActivity commit = Robolectric.buildActivity(CommitTaskActivity.class, answer).setup().get();
        pickPhoto(commit, (ViewGroup) commit.findViewById(R.id.container));
        ((EditText) commit.findViewById(R.id.score_content_et)).setText("已完成,见照片");
        click(commit.findViewById(R.id.confirm_Btn));
        // Photo upload and submit are asynchronous, so the test polls for the dialog with the
        // success message.
        assertTrue(waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && "提交成功".equals(String.valueOf(shadowOf(dialog).getMessage()));
        }));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Only confirming the dialog closes the commit screen.
        assertTrue(commit.isFinishing());

        // read again, the task no longer offers to submit
        CouseTaskDetailActivity again = openDetail(read);
        // The visibility follows the task's state from the server, so the test polls until it
        // turns GONE.
        assertTrue(waitFor(() -> again.findViewById(R.id.confirm_rl).getVisibility() == View.GONE));
    }
}
