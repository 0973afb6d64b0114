/*
 * Tests OrderImmediateActivity and supplies two intent builders that other order tests reuse:
 * buyNow for a single detail-screen line with its attribute, and cart for the two seeded cart
 * lines. The voucher test picks a voucher through MyVoucherActivity, hands its result back by hand
 * and checks the discounted total. It then submits twice and checks the server keeps the voucher
 * on one order only. The cart test checks the total sent to payment and that ordering clears the
 * stored carts. Every test logs in against the BackendServer started in setUp.
 */
package com.jalvevex.pilot_education.activity.order;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.mine.MyVoucherActivity;
import com.jalvevex.pilot_education.bean.LableBean;
import com.jalvevex.pilot_education.bean.ShopCartBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendServer;
import backend.MineEndpoints;

@RunWith(RobolectricTestRunner.class)
public class OrderImmediateActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** The extras a detail screen's buy-now gives the order screens: one goods line, its attribute. */
    public static Intent buyNow(ShopCartBean.DataEntity.DatasEntity line, LableBean attribute) {
        // The lists are copied into ArrayList because List has no putExtra overload, while
        // ArrayList goes in through the Serializable one. The returned intent can take further
        // putExtra calls, as the voucher test chains.
        return new Intent()
                .putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, new ArrayList<>(Arrays.asList(line)))
                .putExtra(Constant.CONFIG_INENT_ORDER_ATTR, new ArrayList<>(Arrays.asList(attribute)))
                .putExtra(Constant.CONFIG_INENT_IS_CASH_BACK, true)
                .putExtra(Constant.CONFIG_INENT_IS_BUY_NOW, true);
    }

    /** Buy now on the buy-course detail of course 402: two of its "10课时" attribute at 150.0. */
    @Test
    public void voucherIsTakenOffTheSubmittedTotalOnce() throws Exception {
        // 150.0 × 2 gives the 300.00 total. The freight argument "0" adds nothing, so no freight
        // suffix appears in the sum.
        Intent intent = buyNow(new ShopCartBean.DataEntity.DatasEntity("钢琴一对一", 150.0, -1, 2, 180.0, "一对一", 402,
                "元/课时", 5.0, "/files/goods_302.png", "0"), new LableBean("课时", "10课时", "", ""))
                .putExtra(Constant.CONFIG_INENT_ORDER_STUDENT_TYPE, "热门课程")
                .putExtra(Constant.CONFIG_INENT_USE_VOUCHER, true);
        OrderImmediateActivity activity = Robolectric.buildActivity(OrderImmediateActivity.class, intent).setup().get();
        TextView sum = (TextView) activity.findViewById(R.id.order_botton_sum_tv);
        assertEquals("总价300.00", sum.getText().toString());

        click(activity.findViewById(R.id.recharge_coupon_rl));
        // The voucher picker's result must be fed back by hand, as in the address flow.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        MyVoucherActivity vouchers = Robolectric.buildActivity(MyVoucherActivity.class, pick.intent).setup().get();
        ListView list = (ListView) vouchers.findViewById(R.id.voucher_lv);
        assertTrue(waitFor(() -> list.getCount() == 2));
        list.performItemClick(null, 1, 1);
        shadowOf(activity).receiveResult(pick.intent, shadowOf(vouchers).getResultCode(), shadowOf(vouchers).getResultIntent());
        assertEquals("满300.0减50.0", ((TextView) activity.findViewById(R.id.recharge_coupon_tv)).getText().toString());
        // 300.00 − 50.0 = 250.00, and the reduction also shows in brackets.
        assertEquals("¥250.00\n(优惠卷减去:¥50.0)", sum.getText().toString());

        // An impatient user taps submit twice: each order is priced net of the voucher once; the
        // voucher then belongs to the first order, so the stand-in refuses it on the second.
        click(activity.findViewById(R.id.order_submit_tv));
        click(activity.findViewById(R.id.order_submit_tv));
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("250.00", pay.getStringExtra(Constant.CONFIG_INTENT_PAY_MONEY));
        // Five stored orders means both submits reached the server on top of the three already
        // there. The wait covers the second request, which may finish after the payment launch.
        assertTrue(waitFor(() -> MineEndpoints.stored("orders").size() == 5));
        // Order ids are used as 1-based positions in the stored list, so order id n is element n −
        // 1.
        JsonObject order = MineEndpoints.stored("orders").get(Integer.parseInt(pay.getStringExtra(Constant.CONFIG_INTENT_ORDER_ID)) - 1).getAsJsonObject();
        // The order that went to payment is the one holding voucher 2 and the discounted total.
        assertEquals("2", order.get("voucher_id").getAsString());
        assertEquals(250.0, order.get("total_money").getAsDouble(), 0);
    }

    /** The two seeded cart lines of course 302: one "10课时" at 1800.0 (cart 1), two "20课时" at 3400.0 (cart 2). */
    public static Intent cart() {
        // The third constructor argument carries the cart ids 1 and 2, and the fourth the counts 1
        // and 2.
        return new Intent().putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, new ArrayList<>(Arrays.asList(
                new ShopCartBean.DataEntity.DatasEntity("声乐一对一 10课时", 1800.0, 1, 1, 180.0, "一对一", 302, "元/课时", 5.0, "/files/goods_302.png", "0"),
                new ShopCartBean.DataEntity.DatasEntity("声乐一对一 20课时", 3400.0, 2, 2, 180.0, "一对一", 302, "元/课时", 5.0, "/files/goods_302.png", "0"))));
    }

    @Test
    public void cartOrderIsCreatedFromItsCartIds() throws Exception {
        OrderImmediateActivity activity = Robolectric.buildActivity(OrderImmediateActivity.class, cart()).setup().get();

        click(activity.findViewById(R.id.order_submit_tv));
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        // 8600.00 = 1 × 1800.0 + 2 × 3400.0, and afterwards no carts remain on the server.
        assertEquals("8600.00", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra(Constant.CONFIG_INTENT_PAY_MONEY));
        assertEquals(0, MineEndpoints.stored("carts").size());
    }
}
