/*
 * Drives the lesson review screen under Robolectric against BackendServer, which setUp starts and
 * tearDown stops around every test, with a logged-in account. setUp grants storage permissions and
 * builds the screen with lesson section "1" in its intent, as the lesson list does. One test
 * submits a review with one photo, confirms the result dialog, and then opens the review list to
 * find it there. The other two tests cover a blank text refused before any request, and a photo
 * upload that fails because the server was stopped.
 */
package com.jalvevex.pilot_education.activity.hot_course.class_detail;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.pickPhoto;
import static com.jalvevex.pilot_education.TestSupport.rowOf;
import static com.jalvevex.pilot_education.TestSupport.text;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.network.AppClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CommitCourseReviewActivityTest {

    /**
     * Rebuilt in setUp for each test, so no screen state carries over between tests.
     */
    private CommitCourseReviewActivity mActivity;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        logIn("13800000001", "123456");
        // Granted before the activity is built, so the permissions are already held whenever the
        // screen or pickPhoto checks them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as the lesson list's "去评论" opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommitCourseReviewActivity.class)
                .putExtra(Constant.CONFIG_INTENT_COURSE_SECTION_ID, "1");
        // setup() runs create, start and resume, so the views can be looked up and clicked right
        // away.
        mActivity = Robolectric.buildActivity(CommitCourseReviewActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Sets the review text straight into the field; no key events are sent.
     */
    private void write(String text) {
        ((EditText) mActivity.findViewById(R.id.score_content_et)).setText(text);
    }

    @Test
    public void reviewWithAPhotoIsRecordedAndTheScreenClosesWithOk() throws Exception {
        ViewGroup strip = (ViewGroup) mActivity.findViewById(R.id.container);
        pickPhoto(mActivity, strip);
        // One pick must leave two children in the container, while the saved review later shows
        // exactly one photo, so only one of these children is a photo.
        assertEquals(2, strip.getChildCount());
        write("线条讲得很清楚");
        click(mActivity.findViewById(R.id.confirm_Btn));

        // waitFor polls because the upload and submit finish asynchronously; matching on the
        // message keeps any earlier dialog from passing the check.
        assertTrue(waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && "评价成功".equals(String.valueOf(shadowOf(dialog).getMessage()));
        }));
        // The progress dialog must already be dismissed once the result dialog is up.
        assertFalse(mActivity.uploadDialog.isShowing());
        // The screen closes only through the dialog's positive button, and it finishes with
        // RESULT_OK.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(mActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(mActivity).getResultCode());

        // my reviews now start with this one, its photo served by the stand-in
        CourseReviewListActivity reviews = Robolectric.buildActivity(CourseReviewListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) reviews.findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        View row = rowOf(list, 0);
        assertEquals("第1课 线条与明暗", text(row, R.id.item_title_tv));
        assertEquals("线条讲得很清楚", text(row, R.id.item_content_tv));
        // Exactly the one photo picked above.
        assertEquals(1, ((ViewGroup) row.findViewById(R.id.item_container_linear)).getChildCount());
    }

    @Test
    public void emptyTextIsRefusedWithoutARequest() {
        write("   ");
        // The callback is cleared first so that a null after the click shows no request was made.
        AppClient.mCallback = null;
        // Text of only spaces counts as empty.
        click(mActivity.findViewById(R.id.confirm_Btn));

        assertEquals("填写信息不能为空!", ShadowToast.getTextOfLatestToast());
        assertFalse(mActivity.uploadDialog.isShowing());
        assertNull(AppClient.mCallback);
    }

    @Test
    public void failedPhotoUploadClosesTheUploadDialog() throws Exception {
        pickPhoto(mActivity, (ViewGroup) mActivity.findViewById(R.id.container));
        write("很好");
        // With the server stopped before the click, the photo upload cannot reach it and fails.
        BackendServer.stop();
        click(mActivity.findViewById(R.id.confirm_Btn));
        // The upload dialog opens at once on the click, before the upload's outcome is known.
        assertTrue(mActivity.uploadDialog.isShowing());

        assertTrue(waitFor(() -> "上传图片失败，请重试!".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(mActivity.uploadDialog.isShowing());
        // After the failure the screen stays open, so the text and photo remain for another try.
        assertFalse(mActivity.isFinishing());
    }
}
