/*
 * Checks the personal data screen for a logged-in user against the local backend. It waits for the
 * nickname loaded from the server, then taps the avatar row and picks one prepared photo. The test
 * passes only if all of these hold: the success toast appears, the server's first stored user has
 * an avatar name, the app's current avatar URL ends with that name, and the bytes served at that
 * URL equal the bytes of the picked file.
 */
package com.jalvevex.pilot_education.activity.mine;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.photo;
import static com.jalvevex.pilot_education.TestSupport.pickPhotos;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import backend.BackendServer;
import backend.MineEndpoints;

@RunWith(RobolectricTestRunner.class)
public class PersonDataActivityTest {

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
    public void showsTheNicknameAndUploadsAPickedAvatar() throws Exception {
        PersonDataActivity page = Robolectric.buildActivity(PersonDataActivity.class).setup().get();
        TextView nick = (TextView) page.findViewById(R.id.person_nick_tv);
        assertTrue(waitFor(() -> "李同学".equals(nick.getText().toString())));

        // The photo is prepared before the tap so the picker has a file to return, and its path is
        // kept so the bytes can be compared later.
        String path = photo("avatar.jpg");
        click(page.findViewById(R.id.person_avatar_rl));
        pickPhotos(page, 1);

        assertTrue(waitFor(() -> "头像修改成功!".equals(ShadowToast.getTextOfLatestToast())));
        String avatar = MineEndpoints.stored("users").get(0).getAsJsonObject().get("avatar").getAsString();
        assertTrue(Constant.CURRENT_AVATAR.endsWith(avatar));
        // Reading the avatar back through the backend shows the whole file was stored, not only a
        // record naming it.
        try (InputStream served = new URL(Constant.CURRENT_AVATAR).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get(path)), served.readAllBytes());
        }
    }
}
