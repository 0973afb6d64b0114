/*
 * Tests the withdrawal screen against the local backend for an account whose withdrawable balance
 * starts at 120.50. The apply helper fills in the amount, name and account and presses the button.
 * Success is confirmed by reopening the screen and waiting for the new balance; refusals are
 * confirmed by checking that the balance is unchanged.
 */
package com.jalvevex.pilot_education.activity.recharge;

import static com.jalvevex.pilot_education.TestSupport.latestDialogMessage;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.network.AppClient;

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
public class WithDrawActivityTest {

    private WithDrawActivity mActivity;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        logIn("13800000001", "123456");
        mActivity = open("120.50");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Opens the screen and waits for the balance it shows. */
    private static WithDrawActivity open(String balance) throws InterruptedException {
        WithDrawActivity activity = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        TextView balanceTv = (TextView) activity.findViewById(R.id.withdraw_balance_tv);
        // The balance comes from the server, so the label is awaited with its "可提现余额: ¥" prefix
        // rather than read at once. Reopening the screen is how the tests read the server's
        // current balance.
        assertTrue(waitFor(() -> ("可提现余额: ¥" + balance).equals(balanceTv.getText().toString())));
        return activity;
    }

    private void apply(String money, String name, String account) {
        ((EditText) mActivity.findViewById(R.id.withdraw_money_et)).setText(money);
        ((EditText) mActivity.findViewById(R.id.withdraw_name_et)).setText(name);
        ((EditText) mActivity.findViewById(R.id.withdraw_account_et)).setText(account);
        mActivity.findViewById(R.id.withdraw_btn).performClick();
    }

    @Test
    public void withdrawalIsTakenOffTheBalance() throws Exception {
        apply("20.50", "李同学", "13800000001");

        assertTrue(waitFor(() -> "提现申请已提交,请等待审核".equals(latestDialogMessage())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the dialog's button posted to the main looper before the finishing state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mActivity.isFinishing());
        assertEquals(145, shadowOf(mActivity).getResultCode());

        // 120.50 − 20.50 = 100.00 must now be shown by a freshly opened screen.
        open("100.00");
    }

    @Test
    public void amountOverBalanceIsRefusedWithServerMessage() throws Exception {
        apply("500", "李同学", "13800000001");

        // The toast text is the server's refusal of 500 against 120.50, and the balance then stays
        // where it was.
        assertTrue(waitFor(() -> "提现金额超出可提现余额".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(mActivity.isFinishing());
        open("120.50");
    }

    @Test
    public void emptyAccountIsRefusedWithoutRequest() {
        // Cleared first, so a still-null mCallback after the click shows that no request callback
        // was set for the empty account.
        AppClient.mCallback = null;
        apply("20", "李同学", "");

        assertEquals("请输入支付宝账号!", ShadowToast.getTextOfLatestToast());
        assertNull(AppClient.mCallback);
    }
}
