/*
 * Pays the seeded unpaid order 3 through PaymentActivity, with the Alipay task's result set by a
 * static field. It then opens the order's detail screen to read the status the backend now holds.
 * A failed result must keep the order unpaid and the screen open. A successful one must close the
 * screen with RESULT_OK once the dialog is confirmed.
 */
package com.jalvevex.pilot_education.pay;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.latestDialogMessage;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.my_order.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    private PaymentActivity mPayment;

    /** The pay button of the unpaid order 3 in my orders, with Alipay chosen, confirmed. */
    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        logIn("13800000001", "123456");
        Intent intent = new Intent()
                .putExtra(Constant.CONFIG_INTENT_ORDER_CODE, "D00000003")
                .putExtra(Constant.CONFIG_INTENT_ORDER_ID, "3")
                .putExtra(Constant.CONFIG_INTENT_PAY_MONEY, "150.00");
        mPayment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        // The static result outlives a test, so it is set back to 6001. That is the value under
        // which unpaidOrderStaysUnpaid, which sets nothing, sees a failed payment.
        PayTask.sTestResultStatus = "6001";
        BackendServer.stop();
    }

    /** The order's status on its detail screen. */
    private static String status() throws InterruptedException {
        // A new detail activity is built on each call, so the status is fetched from the backend
        // after the payment.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra(Constant.CONFIG_INTENT_ORDER_CODE, "3")).setup().get();
        TextView status = (TextView) detail.findViewById(R.id.order_detail_status_tv);
        // The status text is filled only when the detail reply arrives, so this waits for it to be
        // non-empty before reading.
        assertTrue(waitFor(() -> status.getText().length() > 0));
        return status.getText().toString();
    }

    @Test
    public void unpaidOrderStaysUnpaid() throws Exception {
        click(mPayment.findViewById(R.id.recharge_confirm_btn));

        assertTrue(waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(mPayment.isFinishing());
        // 待付款 is the awaiting-payment status; the failed payment leaves it as seeded.
        assertEquals("待付款", status());
    }

    @Test
    public void paidOrderClosesWithOkAndShowsAsPaid() throws Exception {
        PayTask.sTestResultStatus = "9000";
        click(mPayment.findViewById(R.id.recharge_confirm_btn));

        assertTrue(waitFor(() -> "支付成功".equals(latestDialogMessage())));
        // The checks that follow expect confirming the success dialog to close the screen.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(mPayment.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(mPayment).getResultCode());
        // After a successful payment the backend shows the order as 待收货, awaiting delivery.
        assertEquals("待收货", status());
    }
}
