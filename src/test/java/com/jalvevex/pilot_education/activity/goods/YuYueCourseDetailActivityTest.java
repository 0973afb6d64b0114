/*
 * Checks that the customer service button on the booking course page for goods "303" opens a
 * dialog with the phone number the server returns. A local BackendServer runs for each test.
 */
package com.jalvevex.pilot_education.activity.goods;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.latestDialogMessage;
import static com.jalvevex.pilot_education.TestSupport.openDetail;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import com.jalvevex.pilot_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class YuYueCourseDetailActivityTest {

    /**
     * The test assigns this controller so tearDown can end the page before the server stops.
     */
    private ActivityController<YuYueCourseDetailActivity> mDetail;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        mDetail.pause().stop().destroy();
        BackendServer.stop();
    }

    @Test
    public void customerServiceDialsTheNumberTheServerGives() throws Exception {
        mDetail = openDetail(YuYueCourseDetailActivity.class, "303");
        click(mDetail.get().findViewById(R.id.bottom_customer_service_linear));
        // The number comes from a server reply, so the dialog message is awaited instead of read
        // right after the click.
        assertTrue(waitFor(() -> "400-800-6688".equals(latestDialogMessage())));
    }
}
