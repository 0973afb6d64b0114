/*
 * Checks the user info screen end to end. The rows load the stored profile, and tapping the QQ row
 * starts the shared text editor for a result, passing the row's label and current value. Saving in
 * the editor stores the value on the server and returns RESULT_OK, and feeding that result back
 * updates the row. A second, freshly built screen must then load the new value, which shows it was
 * saved on the server and not only displayed.
 */
package com.jalvevex.pilot_education.activity.more;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.mine.ChangeLocalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    /** Row indexes of the page: QQ is the tenth field. */
    static final int ROW_QQ = 9;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Returns the value text view of the row at the given index in the info container; it needs
     * only the activity and the row index.
     */
    public static TextView value(Activity page, int row) {
        return (TextView) ((ViewGroup) page.findViewById(R.id.user_info_container)).getChildAt(row)
                .findViewById(R.id.item_value_tv);
    }

    @Test
    public void showsStoredDataAndARowsEditorStoresAndReturnsTheValue() throws Exception {
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Row 0 stays empty until the profile reply arrives, so a non-empty value there means
        // loading has finished.
        assertTrue(waitFor(() -> value(page, 0).length() > 0));
        assertEquals("李明", value(page, 0).getText().toString());
        assertEquals("10001", value(page, ROW_QQ).getText().toString());

        click(((ViewGroup) page.findViewById(R.id.user_info_container)).getChildAt(ROW_QQ));
        // The editor is started for a result, so the request is taken from the for-result queue.
        // The same intent is reused to build the editor and to deliver its result back.
        Intent request = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(ChangeLocalActivity.class.getName(), request.getComponent().getClassName());
        assertEquals("修改QQ", request.getStringExtra(Constant.CONFIG_INTENT_TYPE));
        assertEquals("10001", request.getStringExtra(Constant.CONFIG_INTENT_NICK_NAME));

        ChangeLocalActivity editor = Robolectric.buildActivity(ChangeLocalActivity.class, request).setup().get();
        ((EditText) editor.findViewById(R.id.change_local_et)).setText("20002");
        click(editor.findViewById(R.id.save_btn));
        // The editor finishes only after the save reply comes back, hence the wait.
        assertTrue(waitFor(editor::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The two screens are built separately, so the editor's result code and intent are
        // delivered to the page by hand.
        shadowOf(page).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("20002", value(page, ROW_QQ).getText().toString());

        // A new screen loads its values from the server, so seeing the new value here shows it was
        // stored there.
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertTrue(waitFor(() -> "20002".equals(value(again, ROW_QQ).getText().toString())));
    }
}
