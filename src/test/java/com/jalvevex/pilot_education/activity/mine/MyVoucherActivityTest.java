/*
 * Checks the voucher list screen against the local backend, which starts before each test and
 * stops after it, with a user logged in. A shared helper waits until the list holds the two served
 * vouchers. Opened plainly, a tap on a row leaves the screen open. Opened with an order amount, a
 * tap either warns that the order is too small or finishes the screen, returning the VOUCHER_EXTRA
 * value, the discount and the threshold.
 */
package com.jalvevex.pilot_education.activity.mine;

import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.IntentBundleKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyVoucherActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Returns the voucher list once it holds two rows. The rows arrive from the backend after
     * setup, so asserting on the list straight away could see it empty.
     */
    private static ListView open(MyVoucherActivity activity) throws InterruptedException {
        ListView list = (ListView) activity.findViewById(R.id.voucher_lv);
        assertTrue(waitFor(() -> list.getCount() == 2));
        return list;
    }

    @Test
    public void listsTheUsersVouchers() throws Exception {
        MyVoucherActivity activity = Robolectric.buildActivity(MyVoucherActivity.class).setup().get();
        ListView list = open(activity);

        assertEquals("满100.0减20.0    有效期至2027-01-31", list.getItemAtPosition(0));
        assertEquals("满300.0减50.0    有效期至2027-03-31", list.getItemAtPosition(1));
        // Without order extras a tap only views the voucher, so the activity must not finish.
        list.performItemClick(null, 0, 0);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void orderPicksAVoucherItReachesWith137() throws Exception {
        // The VOUCHER_EXTRA value 1 and an order amount of 150 are the extras the caller passes
        // in.
        Intent intent = new Intent().putExtra(IntentBundleKey.VOUCHER_EXTRA, 1).putExtra(IntentBundleKey.VOUCHER_MONEY, 150.0);
        MyVoucherActivity activity = Robolectric.buildActivity(MyVoucherActivity.class, intent).setup().get();
        ListView list = open(activity);

        // The second voucher needs 300 and the order is only 150, so the tap is refused with a
        // toast and the screen stays open.
        list.performItemClick(null, 1, 1);
        assertEquals("订单金额未满足该优惠券的使用条件!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The first voucher needs 100 and the order of 150 reaches it, so the screen finishes with
        // result code 137. The result carries VOUCHER_EXTRA 1, a discount of 20 and a threshold of
        // 100.
        list.performItemClick(null, 0, 0);
        assertTrue(activity.isFinishing());
        assertEquals(137, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(1, result.getIntExtra(IntentBundleKey.VOUCHER_EXTRA, 0));
        assertEquals(20.0, result.getDoubleExtra(IntentBundleKey.VOUCHER_MONEY, 0), 0);
        assertEquals(100.0, result.getDoubleExtra(IntentBundleKey.VOUCHER_NEEDED, 0), 0);
    }
}
