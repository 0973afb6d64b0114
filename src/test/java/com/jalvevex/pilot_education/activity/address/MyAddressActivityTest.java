/*
 * Tests the address list screen against BackendServer after a login. It covers the row order and
 * the default marker, and returning a tapped address as the activity result. It also covers adding
 * and editing through the form dialog, and setting a default or deleting from the long-press menu.
 * Finally it checks that the server's message appears when it refuses an incomplete form. setUp
 * waits for the two addresses the server starts with, so each test begins from the same list.
 */
package com.jalvevex.pilot_education.activity.address;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;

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
public class MyAddressActivityTest {

    /**
     * Row text as the adapter item's toString gives it: a "[默认] " prefix for the default, then
     * name, two spaces, mobile, a newline and the detail.
     */
    private static final String HOME = "[默认] 李明  13800000001\n合肥市蜀山区长江西路100号";
    private static final String PARENT = "李建国  13900000009\n合肥市包河区徽州大道8号";

    private MyAddressActivity mActivity;
    private ListView mList;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // Logs in before the screen opens, so the list request is made for that user.
        logIn("13800000001", "123456");
        mActivity = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        mList = (ListView) mActivity.findViewById(R.id.address_lv);
        // Two rows, HOME then PARENT, are the starting list that every test assumes.
        assertTrue(waitFor(() -> mList.getCount() == 2));
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private String row(int position) {
        return mList.getAdapter().getItem(position).toString();
    }

    /** The long-press menu of a row: 设为默认, 编辑, 删除. */
    private void longPress(int position, int action) {
        // Calls the long-click listener directly with a null view. The action index picks from the
        // menu in order: 0 sets the default, 1 edits, 2 deletes.
        mList.getOnItemLongClickListener().onItemLongClick(mList, null, position, position);
        // Idling afterwards runs the work the menu choice posted to the main looper.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the open address form and saves it. */
    private void save(String name, String mobile, String detail) {
        // Whether it came from the add button or the edit menu, the form is the latest dialog
        // shown.
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) form.findViewById(R.id.address_name_et)).setText(name);
        ((EditText) form.findViewById(R.id.address_mobile_et)).setText(mobile);
        ((EditText) form.findViewById(R.id.address_detail_et)).setText(detail);
        click(form.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void listShowsTheDefaultFirstAndATapReturnsTheAddress() {
        assertEquals(HOME, row(0));
        assertEquals(PARENT, row(1));

        // Tapping PARENT finishes the screen with RESULT_OK, address id "2" and its detail as
        // extras.
        mList.performItemClick(null, 1, 1);
        assertTrue(mActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(mActivity).getResultCode());
        Intent result = shadowOf(mActivity).getResultIntent();
        assertEquals("2", result.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_ID));
        assertEquals("合肥市包河区徽州大道8号", result.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_DETAIL));
    }

    @Test
    public void addedAndEditedAddressesShowInTheNextList() throws Exception {
        click(mActivity.findViewById(R.id.top_right_tv));
        save("张老师", "13700000003", "合肥市庐阳区1号");
        // A new address is appended after the existing rows, at position 2.
        assertTrue(waitFor(() -> mList.getCount() == 3));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张老师  13700000003\n合肥市庐阳区1号", row(2));

        // Edit opens the form prefilled from row 2, which the mobile field confirms.
        longPress(2, 1);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("13700000003", ((EditText) form.findViewById(R.id.address_mobile_et)).getText().toString());
        save("张老师", "13700000003", "合肥市庐阳区2号");
        assertTrue(waitFor(() -> row(2).endsWith("合肥市庐阳区2号")));
        // The count stays 3, so saving an edit replaces the row rather than adding one.
        assertEquals(3, mList.getCount());
    }

    @Test
    public void defaultAndDeleteShowInTheNextList() throws Exception {
        // Making row 1 the default moves it to position 0 with the marker, and the old default
        // loses its marker.
        longPress(1, 0);
        assertTrue(waitFor(() -> row(0).equals("[默认] " + PARENT)));
        assertEquals("李明  13800000001\n合肥市蜀山区长江西路100号", row(1));

        // Row 1 is now the former default, so deleting it leaves only PARENT.
        longPress(1, 2);
        assertTrue(waitFor(() -> mList.getCount() == 1));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[默认] " + PARENT, row(0));
    }

    @Test
    public void incompleteAddressIsRefusedWithTheServersMessage() throws Exception {
        click(mActivity.findViewById(R.id.top_right_tv));
        // An empty mobile makes the server refuse the save; its message is shown as the toast.
        save("张老师", "", "合肥市庐阳区1号");

        assertTrue(waitFor(() -> "请填写完整的收货信息".equals(ShadowToast.getTextOfLatestToast())));
        // A complete second attempt brings the list to 3 rows, which shows the refused form was
        // never stored.
        click(mActivity.findViewById(R.id.top_right_tv));
        save("张老师", "13700000003", "合肥市庐阳区1号");
        assertTrue(waitFor(() -> mList.getCount() == 3));
    }
}
