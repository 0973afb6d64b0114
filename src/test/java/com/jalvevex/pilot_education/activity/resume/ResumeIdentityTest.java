/*
 * Tests the identity step of the resume. From the person-info screen it opens the identity screen,
 * uploads a front and a back card photo through the photo picker's result, enters a card number,
 * and returns all three to the person info. The photos are real files in a JUnit temporary folder,
 * so each upload carries known bytes. served then reads the returned URLs back from the backend to
 * show those bytes were stored. Between the two uploads, the test checks that the next button is
 * refused while the back photo is missing.
 */
package com.jalvevex.pilot_education.activity.resume;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.selfview.photepicker.PhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ResumeIdentityTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Picks the photo in the photo picker that the button opens, and waits for its upload. */
    private void pick(ResumeIdentity identity, int button, String content) throws Exception {
        // Each call makes a new file in the rule's folder, which JUnit deletes after the test.
        File photo = mFolder.newFile();
        Files.write(photo.toPath(), content.getBytes(StandardCharsets.UTF_8));
        click(identity.findViewById(button));
        // The picker is not run. Its intent is checked, and a RESULT_OK carrying the selected path
        // under KEY_SELECTED_PHOTOS is handed back as the picker would.
        Intent picker = shadowOf(identity).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> selected = new ArrayList<>();
        selected.add(photo.getPath());
        // The toast count is taken before the result, so the wait below ends only on a new toast
        // and not on one left from an earlier upload.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(identity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPickerActivity.KEY_SELECTED_PHOTOS, selected));
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > toasts));
        assertEquals("图片上传成功!", ShadowToast.getTextOfLatestToast());
    }

    private static String served(String url) throws Exception {
        // try-with-resources closes the stream even when reading fails. The whole body is decoded
        // as UTF-8 to match how the file was written.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void uploadedCardPhotosAndNumberGoBackToThePersonInfo() throws Exception {
        ResumeUserInfoActivity person = Robolectric.buildActivity(ResumeUserInfoActivity.class).setup().get();
        click(person.findViewById(R.id.resume_identity_rl));
        Intent request = shadowOf(person).getNextStartedActivity();
        ResumeIdentity identity = Robolectric.buildActivity(ResumeIdentity.class, request).setup().get();

        pick(identity, R.id.upload_top_btn, "front of the card");
        ((EditText) identity.findViewById(R.id.person_cardnumber_et)).setText("340104199001010011");
        click(identity.findViewById(R.id.next_btn));
        // Only the front photo has been uploaded so far, so the next button refuses.
        assertEquals("请重新上传身份证反面照!", ShadowToast.getTextOfLatestToast());
        assertFalse(identity.isFinishing());

        pick(identity, R.id.upload_back_btn, "back of the card");
        click(identity.findViewById(R.id.next_btn));
        assertTrue(identity.isFinishing());
        Intent result = shadowOf(identity).getResultIntent();
        assertEquals("340104199001010011", result.getStringExtra(Constant.CONFIG_RESUME_NUMBER_EDU_ALL));
        assertEquals("front of the card", served(result.getStringExtra(Constant.CONFIG_RESUME_CARD_TOP_EDU_ALL)));
        assertEquals("back of the card", served(result.getStringExtra(Constant.CONFIG_RESUME_CARD_BACK_ALL)));

        // The person screen gets the same result code and intent the identity screen finished
        // with, and shows the card number from it.
        shadowOf(person).receiveResult(request, shadowOf(identity).getResultCode(), result);
        assertEquals("340104199001010011",
                ((TextView) person.findViewById(R.id.resume_identity_tv)).getText().toString());
    }
}
