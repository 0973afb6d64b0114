/*
 * Exercises the simple cart screen against BackendServer as a logged-in user. It covers listing
 * lines with their total, changing a line's count in a dialog, a count above stock being refused,
 * and deleting a line. It then reopens the screen to confirm the server kept the changes. Every
 * change goes through edit, which drives the AlertDialog that a tap on a line opens.
 */
package com.jalvevex.pilot_education.activity;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;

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
public class ShopCarSimpleActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Taps a line, enters the count when given, and answers its dialog with the button. */
    private static void edit(ListView lines, int position, String count, int button) {
        // performItemClick with a null view still calls the list's item listener, which opens the
        // dialog fetched on the next line.
        lines.performItemClick(null, position, position);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (count != null) {
            ((EditText) shadowOf(dialog).getView()).setText(count);
        }
        // click also idles the main looper, so the dialog's handler runs before this returns.
        click(dialog.getButton(button));
    }

    @Test
    public void cartListsLinesWithTheSumAndCountChangesAndDeletesAreStored() throws Exception {
        // Logs in first, because the cart is loaded for the logged-in user.
        logIn("13800000001", "123456");
        ShopCarSimpleActivity cart = Robolectric.buildActivity(ShopCarSimpleActivity.class).setup().get();
        ListView lines = (ListView) cart.findViewById(R.id.shop_car_lv);
        TextView sum = (TextView) cart.findViewById(R.id.shop_car_sum_tv);
        assertTrue(waitFor(() -> lines.getAdapter().getCount() == 2));
        assertEquals("声乐一对一 10课时\n¥1800.00 x 1", lines.getAdapter().getItem(0));
        assertEquals("合计: ¥8600.00", sum.getText().toString());

        edit(lines, 0, "3", DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitFor(() -> "合计: ¥12200.00".equals(sum.getText().toString())));
        // more than the 5 in stock is refused, and the cart stays
        edit(lines, 0, "6", DialogInterface.BUTTON_POSITIVE);
        // Six exceeds the stock of five, so the screen shows the "库存不足" toast and leaves the line
        // at 3.
        assertTrue(waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("声乐一对一 10课时\n¥1800.00 x 3", lines.getAdapter().getItem(0));

        edit(lines, 1, null, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(waitFor(() -> "合计: ¥5400.00".equals(sum.getText().toString())));
        assertEquals(1, lines.getAdapter().getCount());

        // what the stand-in stored is what the cart shows when opened again
        ShopCarSimpleActivity again = Robolectric.buildActivity(ShopCarSimpleActivity.class).setup().get();
        // The new screen reloads from the server, so seeing 5400.00 here proves the changes were
        // stored and not only shown.
        TextView sumAgain = (TextView) again.findViewById(R.id.shop_car_sum_tv);
        assertTrue(waitFor(() -> "合计: ¥5400.00".equals(sumAgain.getText().toString())));
    }
}
