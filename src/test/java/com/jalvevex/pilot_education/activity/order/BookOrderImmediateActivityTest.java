/*
 * Covers BookOrderImmediateActivity both for a buy-now line built by
 * OrderImmediateActivityTest.buyNow and for the seeded cart intent from cart(). setUp starts the
 * BackendServer, logs in and builds the shared activity, which shows its total before any address
 * is picked. Submitting without an address only raises a toast. Picking an address through
 * MyAddressActivity, whose result the test hands back by hand, lets submit create an order on the
 * server and start PaymentActivity with the total and the order id. MineEndpoints.stored exposes
 * what the server saved, so the tests can compare it with the intent extras.
 */
package com.jalvevex.pilot_education.activity.order;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.address.MyAddressActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.bean.AddressBean;
import com.jalvevex.pilot_education.bean.LableBean;
import com.jalvevex.pilot_education.bean.ShopCartBean;
import com.jalvevex.pilot_education.pay.PaymentActivity;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.MineEndpoints;

@RunWith(RobolectricTestRunner.class)
public class BookOrderImmediateActivityTest {

    /**
     * Built in setUp from the buy-now intent. The third test builds its own activity from the cart
     * intent instead.
     */
    private BookOrderImmediateActivity mActivity;

    /**
     * Buy now on the goods detail of book 401 (base price 40.0): two of its "精装" attribute at 60.0,
     * freight "8".
     */
    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        logIn("13800000001", "123456");
        // The -1 sits where cart() puts cart ids, so this line refers to no cart row.
        Intent intent = OrderImmediateActivityTest.buyNow(new ShopCartBean.DataEntity.DatasEntity("会计实务真题汇编", 60.0, -1, 2,
                50.0, "真题", 401, "元/本", 4.5, "/files/goods_302.png", "8"), new LableBean("选择数量", "精装", "", ""));
        mActivity = Robolectric.buildActivity(BookOrderImmediateActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void withoutAnAddressSubmitIsRefused() {
        // The total shows before an address is chosen: 2 × 60.0 + freight 8 = 128.00.
        assertEquals("总价128.00(运费8)", ((TextView) mActivity.findViewById(R.id.order_botton_sum_tv)).getText().toString());
        click(mActivity.findViewById(R.id.order_submit_tv));

        assertEquals("地址尚未选择~~", ShadowToast.getTextOfLatestToast());
        // Null shows the refusal happens before any screen starts, payment included.
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }

    @Test
    public void chosenAddressOrdersAndPaysTheStoredTotal() throws Exception {
        click(mActivity.findViewById(R.id.order_address_select_rl));
        // The address picker is started for a result. The test builds it from the recorded intent
        // and later returns its result code and intent to this activity itself, because nothing
        // delivers them automatically.
        ShadowActivity.IntentForResult pick = shadowOf(mActivity).getNextStartedActivityForResult();
        MyAddressActivity addresses = Robolectric.buildActivity(MyAddressActivity.class, pick.intent).setup().get();
        ListView list = (ListView) addresses.findViewById(R.id.address_lv);
        assertTrue(waitFor(() -> list.getCount() == 2));
        // Picks list position 1, the second of the two addresses, whose text the next assertion
        // expects.
        list.performItemClick(null, 1, 1);
        shadowOf(mActivity).receiveResult(pick.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("收货地址:合肥市包河区徽州大道8号", ((TextView) mActivity.findViewById(R.id.order_person_address_tv)).getText().toString());

        click(mActivity.findViewById(R.id.order_submit_tv));
        // Creating the order goes through the server, so the payment launch is awaited with peek.
        // Peek leaves the intent queued for the get on the next line.
        assertTrue(waitFor(() -> shadowOf(mActivity).peekNextStartedActivityForResult() != null));
        Intent pay = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        assertEquals("128.00", pay.getStringExtra(Constant.CONFIG_INTENT_PAY_MONEY));
        // Index 3 is the fourth stored order, the one this submit appended. Its id must match the
        // order id handed to payment.
        JsonObject order = MineEndpoints.stored("orders").get(3).getAsJsonObject();
        assertEquals(pay.getStringExtra(Constant.CONFIG_INTENT_ORDER_ID), order.get("id").getAsString());
        assertEquals("李建国", order.getAsJsonObject("address").get("name").getAsString());

        // Building PaymentActivity from the same intent checks that the amount extra reaches its
        // confirm button.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        assertEquals("支付: ¥ 128.00", ((Button) payment.findViewById(R.id.recharge_confirm_btn)).getText().toString());
    }

    @Test
    public void cartOrderWithTheStoredAddressIsCreatedFromItsCartIds() throws Exception {
        // An address saved before the activity is built lets submit go through without opening the
        // picker.
        SharePreferenceUtils.getInstance(mActivity).saveAddress(new Gson().fromJson("{\"id\":\"1\",\"name\":\"李明\"}",
                AddressBean.DataEntity.DatasEntity.class));
        BookOrderImmediateActivity activity = Robolectric.buildActivity(BookOrderImmediateActivity.class,
                OrderImmediateActivityTest.cart()).setup().get();

        click(activity.findViewById(R.id.order_submit_tv));
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        // Cart total: 1 × 1800.0 + 2 × 3400.0 = 8600.00. No freight is added, since both cart
        // lines carry "0".
        assertEquals("8600.00", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra(Constant.CONFIG_INTENT_PAY_MONEY));
        // Ordering by cart ids leaves no carts stored on the server.
        assertEquals(0, MineEndpoints.stored("carts").size());
    }
}
