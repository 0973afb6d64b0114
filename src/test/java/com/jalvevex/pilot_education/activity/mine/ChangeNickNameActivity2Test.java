/*
 * Follows a nickname change across screens against BackendServer. MainActivity's mine tab shows
 * the nickname, its avatar opens PersonDataActivity, and that screen's nickname row opens
 * ChangeNickNameActivity2, which saves the new name on the server. The person screen shows it
 * again after a pause and resume, and the mine tab shows it once the person screen is destroyed. A
 * second test checks that an empty name is refused with no request.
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

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.base.MainActivity;
import com.jalvevex.pilot_education.fragment.MineFragment;
import com.jalvevex.pilot_education.network.AppClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChangeNickNameActivity2Test {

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
    public void savedNameIsStoredAndTheMineTabShowsIt() throws Exception {
        // A fresh MainActivity, so the tab switch and the fragment lookup happen after setup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the start's update check is answered first
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        // rl_my switches to the mine tab.
        click(main.findViewById(R.id.rl_my));
        View mine = null;
        // The view is taken from whichever MineFragment the fragment manager holds; if none is
        // found, mine stays null and the lookup below throws.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = fragment.getView();
            }
        }
        TextView mineNick = (TextView) mine.findViewById(R.id.mineloginTv);
        // The nickname comes from the server, so the test polls until it is shown.
        assertTrue(waitFor(() -> "李同学".equals(mineNick.getText().toString())));
        // Intents started earlier are cleared, so the next one read is the one from the avatar
        // tap.
        shadowOf(main).clearNextStartedActivities();
        click(mine.findViewById(R.id.imageView));

        ActivityController<PersonDataActivity> person = Robolectric.buildActivity(PersonDataActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        TextView nick = (TextView) person.get().findViewById(R.id.person_nick_tv);
        assertTrue(waitFor(() -> "李同学".equals(nick.getText().toString())));
        click(person.get().findViewById(R.id.person_nick_rl));
        // The editor is built from the intent the person screen started when its nickname row was
        // tapped.
        ChangeNickNameActivity2 editor = Robolectric.buildActivity(ChangeNickNameActivity2.class,
                shadowOf(person.get()).getNextStartedActivity()).setup().get();
        ((EditText) editor.findViewById(R.id.change_nick_et)).setText("小李");
        click(editor.findViewById(R.id.save_btn));

        // The save request is asynchronous; the editor closes only after it returns, and the
        // success toast is checked then.
        assertTrue(waitFor(editor::isFinishing));
        assertEquals("修改姓名成功!", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming the person screen must bring the new name into its nickname view.
        person.pause().resume();
        assertTrue(waitFor(() -> "小李".equals(nick.getText().toString())));
        // Destroying the person screen comes before the mine tab check, which then polls for the
        // new name.
        person.pause().stop().destroy();
        assertTrue(waitFor(() -> "小李".equals(mineNick.getText().toString())));
    }

    @Test
    public void emptyNameGivesToastAndNoRequest() {
        // The field type is passed as a caller would pass it; the input is left empty.
        Intent request = new Intent().putExtra(Constant.CONFIG_INTENT_TYPE, "姓名");
        ChangeNickNameActivity2 editor = Robolectric.buildActivity(ChangeNickNameActivity2.class, request).setup().get();
        // Cleared after setup, so only a request caused by the tap would set it.
        AppClient.mCallback = null;
        click(editor.findViewById(R.id.save_btn));

        assertEquals("填写信息不能为空!", ShadowToast.getTextOfLatestToast());
        assertNull(AppClient.mCallback);
        assertFalse(editor.isFinishing());
    }
}
