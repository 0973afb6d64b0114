/*
 * Tests the top-up flow from the amount screen through the payment screen, with the payment SDK's
 * result set through the static PayTask.sTestResultStatus field. The pay helper enters an amount,
 * keeps in mPayIntent the intent the amount screen starts for a result, builds the payment screen
 * from it and confirms there. The tests then hand result codes back up the chain by hand with
 * receiveResult. The logged-in account starts at a balance of 120.50. An unpaid top-up leaves it
 * alone, and a paid one of 80 raises it to 200.50.
 */
package com.jalvevex.pilot_education.activity.recharge;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.latestDialogMessage;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.page;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.MainActivity;
import com.jalvevex.pilot_education.fragment.MineFragment;
import com.jalvevex.pilot_education.pay.RechargePaymentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;
import backend.MineEndpoints;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    private RechargeActivity mActivity;
    private Intent mPayIntent;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        logIn("13800000001", "123456");
        mActivity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The status field is static and one test sets it, so it is put back after every test to
        // keep that value from reaching the next.
        PayTask.sTestResultStatus = "6001";
        BackendServer.stop();
    }

    /** Enters the amount, goes on and confirms on the payment screen. */
    private RechargePaymentActivity pay(String amount) {
        ((EditText) mActivity.findViewById(R.id.recharge_money_et)).setText(amount);
        mActivity.findViewById(R.id.recharge_next_btn).performClick();
        // Kept in a field because the paid test later returns the payment result against this same
        // intent.
        mPayIntent = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        RechargePaymentActivity payment = Robolectric.buildActivity(RechargePaymentActivity.class, mPayIntent).setup().get();
        assertEquals("充值: ¥ " + amount, ((Button) payment.findViewById(R.id.recharge_confirm_btn)).getText().toString());
        payment.findViewById(R.id.recharge_confirm_btn).performClick();
        return payment;
    }

    @Test
    public void unpaidTopUpShowsFailureAndLeavesBalance() throws Exception {
        RechargePaymentActivity payment = pay("100");

        assertTrue(waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        // The order string the payment screen built is read from its private mPayInfo field. Its
        // notify URL must point at the running backend's base URL.
        assertEquals("out_trade_no=R1&total_amount=100&subject=余额充值&notify_url="
                + System.getProperty(BackendServer.BASE_URL_PROPERTY) + "payParams/rechargeNotify",
                ReflectionHelpers.getField(payment, "mPayInfo"));
        assertFalse(payment.isFinishing());

        MembershipGradeActivity grade = Robolectric.buildActivity(MembershipGradeActivity.class).setup().get();
        TextView balance = (TextView) grade.findViewById(R.id.grade_balance_tv);
        assertTrue(waitFor(() -> "120.50".equals(balance.getText().toString())));
    }

    /** Opened from the Mine tab, as the app opens it. */
    @Test
    public void paidTopUpClosesWith144AndRechargeWith145AndIsCreditedOnTheMineTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the home's update check answers first
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        click(main.findViewById(R.id.rl_my));
        View mine = page(main, MineFragment.class);
        TextView balance = (TextView) mine.findViewById(R.id.my_balance);
        assertTrue(waitFor(() -> "120.50".equals(balance.getText().toString())));
        // Clears what the home screen has started so far, so the next started activity read below
        // is the one the recharge button opens.
        shadowOf(main).clearNextStartedActivities();
        click(mine.findViewById(R.id.id_recharge_balance));
        Intent recharge = shadowOf(main).getNextStartedActivityForResult().intent;
        mActivity = Robolectric.buildActivity(RechargeActivity.class, recharge).setup().get();

        PayTask.sTestResultStatus = "9000";
        RechargePaymentActivity payment = pay("80");

        assertTrue(waitFor(() -> "支付成功，订单已生成".equals(latestDialogMessage())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the button posted to the main looper before the screen's finishing state
        // and result code are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(payment.isFinishing());
        assertEquals(144, shadowOf(payment).getResultCode());

        // The chain is passed up by hand. 144 from the payment screen makes the amount screen
        // finish with 145, and 145 delivered to the home screen makes the Mine tab show the new
        // balance, 120.50 + 80 = 200.50.
        shadowOf(mActivity).receiveResult(mPayIntent, 144, null);
        assertTrue(mActivity.isFinishing());
        assertEquals(145, shadowOf(mActivity).getResultCode());

        shadowOf(main).receiveResult(recharge, 145, null);
        assertTrue(waitFor(() -> "200.50".equals(balance.getText().toString())));
        // The backend's stored first user record must hold the new money value too, not only the
        // screen.
        assertEquals("200.50", MineEndpoints.stored("users").get(0).getAsJsonObject().get("money").getAsString());
    }

    @Test
    public void emptyAmountIsRefused() {
        mActivity.findViewById(R.id.recharge_next_btn).performClick();

        assertEquals("请输入充值金额!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }
}
