/*
 * Checks the mobile number editor, which needs no server: it hands the entry back to its caller as
 * a result. The current number arrives as the field's hint, so an untouched field counts as empty
 * and is refused with a toast. Once a number is entered, save finishes the screen with RESULT_OK
 * and the number in the result intent.
 */
package com.jalvevex.pilot_education.activity.mine;

import static com.jalvevex.pilot_education.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangeMobileActivityTest {

    @Test
    public void inputIsReturnedAndEmptyInputIsRefused() {
        Intent request = new Intent().putExtra(Constant.CONFIG_INTENT_NICK_NAME, "13800000001");
        ChangeMobileActivity editor = Robolectric.buildActivity(ChangeMobileActivity.class, request).setup().get();
        EditText input = (EditText) editor.findViewById(R.id.change_nick_et);
        // The current number is shown only as a hint, so the field's text starts empty.
        assertEquals("13800000001", input.getHint().toString());

        click(editor.findViewById(R.id.save_btn));
        assertEquals("填写信息不能为空!", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // Runs the main looper's pending tasks after the refusal, before the second try.
        shadowOf(Looper.getMainLooper()).idle();

        input.setText("13900000009");
        click(editor.findViewById(R.id.save_btn));
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The number comes back under CONFIG_INTENT_ADDRESS_NAME, so a caller must read it under
        // that key.
        assertEquals("13900000009", shadowOf(editor).getResultIntent().getStringExtra(Constant.CONFIG_INTENT_ADDRESS_NAME));
    }
}
