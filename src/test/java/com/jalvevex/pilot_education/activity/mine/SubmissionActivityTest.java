/*
 * Checks the work submission screen. Setup starts the backend, logs in and builds the screen, and
 * each test fills the text field and taps confirm through a shared helper. A submission with two
 * picked photos must end in a success dialog, and the server record must hold the user id, the
 * text and two image URLs that can be fetched; pressing the dialog's positive button must then
 * finish the screen. Empty text must be refused on the device, and a submission the server refuses
 * must be reported with nothing stored.
 */
package com.jalvevex.pilot_education.activity.mine;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.photo;
import static com.jalvevex.pilot_education.TestSupport.pickPhotos;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.network.AppClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import backend.BackendServer;
import backend.MineEndpoints;

@RunWith(RobolectricTestRunner.class)
public class SubmissionActivityTest {

    /**
     * Built in setup after the login, so each test starts on a fresh screen tied to the logged-in
     * session.
     */
    private SubmissionActivity mActivity;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        logIn("13800000001", "123456");
        mActivity = Robolectric.buildActivity(SubmissionActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * The text is set before the click because the confirm handler reads the field when it is
     * tapped.
     */
    private void submit(String content) {
        ((EditText) mActivity.findViewById(R.id.score_content_et)).setText(content);
        click(mActivity.findViewById(R.id.confirm_Btn));
    }

    @Test
    public void textAndPickedPhotosAreUploadedAndRecorded() throws Exception {
        ViewGroup photos = (ViewGroup) mActivity.findViewById(R.id.container);
        // Tapping the first slot's image opens the picker; the two photos are prepared after the
        // tap but before the pick is answered.
        click(photos.getChildAt(0).findViewById(R.id.phote_Iv));
        photo("work1.jpg");
        photo("work2.jpg");
        pickPhotos(mActivity, 2);
        // After two photos are picked the container has three children.
        assertEquals(3, photos.getChildCount());

        submit("我的素描作品");
        // The dialog text appears only after the upload round trip, hence the wait.
        assertTrue(waitFor(() -> "作品提交成功".equals(String.valueOf(
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
        // The dialog is kept so its positive button can be pressed after the server-side checks.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        JsonObject record = MineEndpoints.stored("submissions").get(0).getAsJsonObject();
        assertEquals("1", record.get("user_id").getAsString());
        assertEquals("我的素描作品", record.get("content").getAsString());
        JsonArray images = record.getAsJsonArray("images");
        assertEquals(2, images.size());
        // Each image URL must be served back with content, which shows the files were uploaded and
        // not only named.
        for (int i = 0; i < images.size(); i++) {
            try (InputStream served = new URL(images.get(i).getAsString()).openStream()) {
                assertTrue(served.readAllBytes().length > 0);
            }
        }

        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void emptyTextGivesToastAndNoRequest() {
        // The callback is cleared first, so if it is still null after the tap, no request was
        // sent.
        AppClient.mCallback = null;
        submit("");

        assertEquals("填写信息不能为空!", ShadowToast.getTextOfLatestToast());
        assertNull(AppClient.mCallback);
    }

    @Test
    public void refusalIsShownAndNothingIsRecorded() throws Exception {
        // the stand-in restarts: the session's token is no longer known
        BackendServer.start();
        submit("我的素描作品");

        // The refusal must show as the expected toast, leave the submissions store empty and keep
        // the screen open.
        assertTrue(waitFor(() -> "登录已失效,请重新登录".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, MineEndpoints.stored("submissions").size());
        assertFalse(mActivity.isFinishing());
    }
}
