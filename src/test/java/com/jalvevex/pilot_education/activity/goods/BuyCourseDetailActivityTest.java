/*
 * Checks that the go-to-cart control on a course detail finishes the detail and that the home, not
 * the detail, then starts the simple shop cart. Both screens are kept as controllers so tearDown
 * can pause, stop and destroy the detail and then the home before stopping the backend.
 */
package com.jalvevex.pilot_education.activity.goods;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.openDetail;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.ShopCarSimpleActivity;
import com.jalvevex.pilot_education.activity.base.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BuyCourseDetailActivityTest {

    /**
     * Assigned in the test and wound down in tearDown, detail before home.
     */
    private ActivityController<MainActivity> mMain;
    private ActivityController<BuyCourseDetailActivity> mDetail;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        mDetail.pause().stop().destroy();
        mMain.pause().stop().destroy();
        BackendServer.stop();
    }

    @Test
    public void goToCartClosesTheDetailAndTheHomeOpensTheCart() throws Exception {
        logIn("13800000001", "123456");
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        // the home's first request, the update check, is answered before the detail asks
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        // Clears the intents queued by the home's start so the cart intent is the next one read.
        shadowOf(mMain.get()).clearNextStartedActivities();
        // Opens the detail for goods id "302".
        mDetail = openDetail(BuyCourseDetailActivity.class, "302");

        click(mDetail.get().findViewById(R.id.go_to_shop_car_linear));
        // The detail finishes itself as part of the click.
        assertTrue(mDetail.get().isFinishing());
        // The cart intent is recorded on the home's shadow, which shows the home starts the cart
        // after the detail closes.
        assertEquals(ShopCarSimpleActivity.class.getName(),
                shadowOf(mMain.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
