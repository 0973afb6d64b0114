/*
 * Checks that the single-field editor refuses an empty field with a toast, makes no request and
 * stays open; AppClient.mCallback is cleared before the tap, and its staying null shows no request
 * was made.
 */
package com.jalvevex.pilot_education.activity.mine;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.network.AppClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChangeLocalActivityTest {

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
    public void emptyFieldGivesToastAndNoRequest() {
        // Both extras are given as a caller would give them; the input field itself is left empty.
        Intent request = new Intent().putExtra(Constant.CONFIG_INTENT_TYPE, "修改QQ")
                .putExtra(Constant.CONFIG_INTENT_NICK_NAME, "10001");
        ChangeLocalActivity editor = Robolectric.buildActivity(ChangeLocalActivity.class, request).setup().get();
        // Cleared after setup, so anything the screen sent while starting does not count against
        // the check.
        AppClient.mCallback = null;
        click(editor.findViewById(R.id.save_btn));

        assertEquals("填写信息不能为空!", ShadowToast.getTextOfLatestToast());
        assertNull(AppClient.mCallback);
        assertFalse(editor.isFinishing());
    }
}
