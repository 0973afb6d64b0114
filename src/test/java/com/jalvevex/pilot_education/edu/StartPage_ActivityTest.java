/*
 * Checks the student and parent room entries after logging in. Each entry is opened with a user
 * identity extra, a room number is typed, and the join is read back from the last log line under
 * the RoomClient tag.
 */
package com.jalvevex.pilot_education.edu;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartPage_ActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // Logs in as the seeded user, so that the entries greet by the stored nickname and join
        // under it.
        logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Opens the entry as the home's shortcut does. */
    private static Activity open(Class<? extends Activity> entry, String identify) {
        // The identity extra decides the role that appears as userrole in the join line.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), entry).putExtra("user_identify", identify);
        return Robolectric.buildActivity(entry, intent).setup().get();
    }

    private static String lastJoin() {
        List<ShadowLog.LogItem> host = ShadowLog.getLogsForTag("RoomClient");
        // Gives null when nothing was logged under the tag, which lets the empty-room test show
        // that no join happened.
        return host.isEmpty() ? null : host.get(host.size() - 1).msg;
    }

    @Test
    public void studentAndParentJoinTheTypedRoomUnderTheirNameAndIdentity() {
        Activity student = open(StartPage_Activity.class, "student");
        assertEquals("学生入口", ((TextView) student.findViewById(R.id.top_title_tv)).getText().toString());
        assertEquals("欢迎您, 李同学", ((TextView) student.findViewById(R.id.start_welcome_tv)).getText().toString());
        ((EditText) student.findViewById(R.id.start_room_et)).setText("100001");
        click(student.findViewById(R.id.start_enter_btn));
        // The join line carries the typed room number as serial, the stored nickname, and the role
        // taken from the identity extra.
        assertEquals("joinRoom host=global.talk-cloud.net&serial=100001&nickname=李同学&userrole=student", lastJoin());

        Activity parent = open(StartPage_Activity2.class, "parent");
        assertEquals("家长入口", ((TextView) parent.findViewById(R.id.top_title_tv)).getText().toString());
        ((EditText) parent.findViewById(R.id.start_room_et)).setText("100002");
        click(parent.findViewById(R.id.start_enter_btn));
        assertEquals("joinRoom host=global.talk-cloud.net&serial=100002&nickname=李同学&userrole=parent", lastJoin());
    }

    @Test
    public void emptyRoomNumberIsAskedForAndJoinsNothing() {
        Activity student = open(StartPage_Activity.class, "student");
        // Clicking with the room field left empty should give only the prompt toast.
        click(student.findViewById(R.id.start_enter_btn));

        assertEquals("请输入教室号!", ShadowToast.getTextOfLatestToast());
        assertNull(lastJoin());
    }
}
