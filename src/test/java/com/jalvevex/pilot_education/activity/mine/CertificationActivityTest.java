/*
 * Checks the certification form against BackendServer, reading what the server stored through
 * MineEndpoints. A blank name is refused with a toast, and AppClient.mCallback stays null to show
 * no request was made. A valid form is recorded under the logged-in user's id, and the screen
 * closes only after the success dialog is confirmed. The rules link opens a page that loads the
 * server's HTML into a WebView.
 */
package com.jalvevex.pilot_education.activity.mine;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.EditText;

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

import backend.BackendServer;
import backend.MineEndpoints;

@RunWith(RobolectricTestRunner.class)
public class CertificationActivityTest {

    /**
     * Built fresh in setUp after logging in.
     */
    private CertificationActivity mActivity;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        logIn("13800000001", "123456");
        mActivity = Robolectric.buildActivity(CertificationActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Fills both fields and taps commit; the check and any request happen inside the click.
     */
    private void commit(String name, String company) {
        ((EditText) mActivity.findViewById(R.id.certification_name_et)).setText(name);
        ((EditText) mActivity.findViewById(R.id.certification_company_et)).setText(company);
        click(mActivity.findViewById(R.id.commit_Btn));
    }

    @Test
    public void emptyNameGivesToastAndNoRequest() {
        // Cleared first so that a null after the click shows no request was made.
        AppClient.mCallback = null;
        // A name of one space counts as empty while the company is filled, so the name check alone
        // refuses the form.
        commit(" ", "领航教育");

        assertEquals("请输入您的姓名!", ShadowToast.getTextOfLatestToast());
        assertNull(AppClient.mCallback);
    }

    @Test
    public void validInputIsRecordedAndConfirmingTheDialogCloses() throws Exception {
        commit("李明", "领航教育");

        // The request is asynchronous, so the test polls for the dialog with the success message.
        assertTrue(waitFor(() -> "提交成功,请等待审核".equals(String.valueOf(
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Index 0 is taken to be this test's submission among the records the server stored under
        // "certifications".
        JsonObject record = MineEndpoints.stored("certifications").get(0).getAsJsonObject();
        // The user id sent with the form must be "1", the id expected for the account logged in
        // during setUp.
        assertEquals("1", record.get("user_id").getAsString());
        assertEquals("李明", record.get("real_name").getAsString());
        assertEquals("领航教育", record.get("company_name").getAsString());
        // A successful submit alone does not close the screen.
        assertFalse(mActivity.isFinishing());

        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void rulesPageShowsTheServedText() throws Exception {
        // The top-right text opens the rules screen, which is then built from the intent it
        // started.
        click(mActivity.findViewById(R.id.top_right_tv));
        CertificationRulesActivity rules = Robolectric.buildActivity(CertificationRulesActivity.class,
                shadowOf(mActivity).getNextStartedActivity()).setup().get();
        WebView page = (WebView) rules.findViewById(R.id.introduce_function_wv);

        assertTrue(waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null));
        // The page must contain the rules text sent by the server.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("请填写本人真实姓名和所在公司"));
    }
}
