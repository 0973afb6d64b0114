/*
 * Checks that the function introduction screen, opened by a logged-in student, shows a class
 * schedule in its web view. The test polls the shadow web view until HTML loaded with a base URL
 * contains a table cell for the expected subject. That cell can only be there once the backend's
 * schedule reply has been rendered.
 */
package com.jalvevex.pilot_education.activity.more;

import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.jalvevex.pilot_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class IntroduceFunctionActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void showsTheStudentsClassScheduleCard() throws Exception {
        logIn("13800000001", "123456");
        IntroduceFunctionActivity activity = Robolectric.buildActivity(IntroduceFunctionActivity.class).setup().get();
        WebView page = (WebView) activity.findViewById(R.id.introduce_function_wv);
        assertTrue(waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null
                && shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<td>声乐</td>")));
    }
}
