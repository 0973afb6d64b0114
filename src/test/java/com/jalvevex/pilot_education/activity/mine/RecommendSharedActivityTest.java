/*
 * Checks that the share screen shows the logged-in user's invite link and passes the same text to
 * the share chooser. The expected link is built from the base URL returned when the backend
 * starts, so it follows whatever host and port the server got.
 */
package com.jalvevex.pilot_education.activity.mine;

import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendSharedActivityTest {

    /**
     * Holds the base URL returned by the backend start; the expected share link is derived from
     * it.
     */
    private String mBaseUrl;

    @Before
    public void setUp() throws Exception {
        mBaseUrl = BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void showsAndSharesThisUsersLink() throws Exception {
        logIn("13800000002", "abc123");
        RecommendSharedActivity activity = Robolectric.buildActivity(RecommendSharedActivity.class).setup().get();
        TextView url = (TextView) activity.findViewById(R.id.share_url_tv);
        // For example, a base ending in /app/ becomes one ending in
        // /files/share/register.html?inviter=2. The inviter is 2 because this test logs in with
        // the second account.
        String link = mBaseUrl.replace("/app/", "/files/share/register.html?inviter=2");

        assertTrue(waitFor(() -> link.equals(url.getText().toString())));
        activity.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the real share intent in its EXTRA_INTENT, so the text is read from
        // that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
