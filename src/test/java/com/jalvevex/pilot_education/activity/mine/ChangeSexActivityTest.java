/*
 * Follows a gender change from the user info page against BackendServer. The page starts
 * ChangeSexActivity for a result with the current gender, and a tap on the other option sends the
 * change and shows a success dialog. Confirming that dialog finishes the editor with RESULT_OK.
 * The test hands the result back to the page by hand, and a new page built afterwards must load
 * the new value from the server.
 */
package com.jalvevex.pilot_education.activity.mine;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static com.jalvevex.pilot_education.activity.more.UserInfoActivityTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.more.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChangeSexActivityTest {

    /**
     * Index of the gender row among the children of user_info_container, read through
     * UserInfoActivityTest.value.
     */
    private static final int ROW_SEX = 1;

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
    public void choiceIsStoredAndReturnedUnderTheCallersKey() throws Exception {
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The page fills its rows from the server, so the test polls until the gender row shows
        // the current value.
        assertTrue(waitFor(() -> "男".equals(value(page, ROW_SEX).getText().toString())));
        click(((ViewGroup) page.findViewById(R.id.user_info_container)).getChildAt(ROW_SEX));
        // The row starts the editor for a result, and the request intent carries the current
        // gender.
        Intent request = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("男", request.getStringExtra(Constant.CONFIG_INTENT_GENDER));

        ChangeSexActivity editor = Robolectric.buildActivity(ChangeSexActivity.class, request).setup().get();
        // The current gender is marked when the editor opens.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.sex_man_iv).getVisibility());
        // Tapping the other option sends the change at once; there is no separate save button.
        click(editor.findViewById(R.id.rl_sex_woman));
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修改成功", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertNotNull(shadowOf(editor).getResultIntent());
        // Robolectric does not pass results back between screens by itself, so the editor's result
        // is delivered to the page with the original request.
        shadowOf(page).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("女", value(page, ROW_SEX).getText().toString());

        // A new page shows the change came from the server, not just from the delivered result.
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertTrue(waitFor(() -> "女".equals(value(again, ROW_SEX).getText().toString())));
    }
}
