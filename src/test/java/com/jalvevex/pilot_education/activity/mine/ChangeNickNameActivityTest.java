/*
 * Checks the local form editor, which needs no server: the field named in CONFIG_INTENT_TYPE sets
 * the hint and the key under which the entry returns to the caller. An empty entry is refused with
 * a toast and the screen stays open.
 */
package com.jalvevex.pilot_education.activity.mine;

import static com.jalvevex.pilot_education.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangeNickNameActivityTest {

    /** Started as the resume form starts it, for one field. */
    private static ChangeNickNameActivity editor(String field) {
        // Only the field name is passed; no current value is given.
        Intent request = new Intent().putExtra(Constant.CONFIG_INTENT_TYPE, field);
        return Robolectric.buildActivity(ChangeNickNameActivity.class, request).setup().get();
    }

    @Test
    public void inputIsReturnedUnderTheFieldsKey() {
        ChangeNickNameActivity editor = editor("年龄");
        // For the age field the hint names the field.
        assertEquals("请填写年龄", ((EditText) editor.findViewById(R.id.change_nick_et)).getHint().toString());
        ((EditText) editor.findViewById(R.id.change_nick_et)).setText("20");
        click(editor.findViewById(R.id.save_btn));

        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Age comes back under CONFIG_RESUME_AGE_ALL, so the result key depends on the field
        // passed in.
        assertEquals("20", shadowOf(editor).getResultIntent().getStringExtra(Constant.CONFIG_RESUME_AGE_ALL));
    }

    @Test
    public void emptyInputGivesToastAndStays() {
        ChangeNickNameActivity editor = editor("姓名");
        // Nothing is typed, so the field is empty when save is tapped.
        click(editor.findViewById(R.id.save_btn));

        assertEquals("填写信息不能为空!", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }
}
