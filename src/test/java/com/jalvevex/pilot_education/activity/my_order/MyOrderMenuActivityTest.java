/*
 * Checks the order menu screen, whose view pager holds one fragment per order status, each with a
 * pull-to-refresh list filled from the backend. Helpers open the screen on a chosen tab, find a
 * tab's fragment by the tag the support FragmentPagerAdapter gives it, and build data rows past
 * the list's header. The main test follows a one-order tab into its detail screen, then checks the
 * after-sales and refund tabs, opening a refund's details and deleting the refund. The second test
 * checks the empty after-sales message for another account.
 */
package com.jalvevex.pilot_education.activity.my_order;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.latestDialogMessage;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.text;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.MineEndpoints;

@RunWith(RobolectricTestRunner.class)
public class MyOrderMenuActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** My orders opened on a tab, as the personal centre opens it. */
    private static MyOrderMenuActivity open(int tab) {
        // The tab index goes in the intent extra that the screen reads to choose its starting
        // page.
        return Robolectric.buildActivity(MyOrderMenuActivity.class,
                new Intent().putExtra(Constant.CONFIG_INENT_MENU_CUR_SELECT, tab)).setup().get();
    }

    /** The list of the tab's page. */
    private static ListView list(MyOrderMenuActivity activity, int tab) {
        // The support FragmentPagerAdapter tags each fragment "android:switcher:" followed by the
        // pager id and the position. This lookup therefore only finds a tab's fragment after the
        // pager has created it.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
        return ((PullToRefreshListView) page.getView().findViewById(R.id.base_plv)).getRefreshableView();
    }

    /** A row of a pull-to-refresh list (after its header). */
    private static View row(ListView list, int position) {
        // The adapter counts header views first, so with one header, position 0 maps to adapter
        // position 1.
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    @Test
    public void ordersByStatusOpenTheirDetailAndAfterSales() throws Exception {
        logIn("13800000001", "123456");
        MyOrderMenuActivity activity = open(2);
        ListView receiving = list(activity, 2);
        // The adapter count includes headers and footers, so exactly one data row means one plus
        // both.
        assertTrue(waitFor(() -> receiving.getAdapter().getCount() == 1 + receiving.getHeaderViewsCount() + receiving.getFooterViewsCount()));
        View row = row(receiving, 0);
        assertEquals("D00000001", text(row, R.id.item_number_tv));
        assertEquals("2026-03-01", text(row, R.id.item_date_tv));
        // The trailing space in the expected name is part of the row's text.
        assertEquals("会计实务真题汇编 ", text(row, R.id.item_name_tv));
        assertEquals("x2", text(row, R.id.item_descrip_tv));

        // Clicking the row must start the order detail with order code "1"; that intent is then
        // used to build the detail screen.
        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra(Constant.CONFIG_INTENT_ORDER_CODE));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TextView money = (TextView) detail.findViewById(R.id.order_detail_money_tv);
        // The money text appears only after the detail reply, so it is waited on before the other
        // fields are read.
        assertTrue(waitFor(() -> "¥88.00".equals(money.getText().toString())));
        assertEquals("会计实务真题汇编 x2  ¥40.00", text(detail.getWindow().getDecorView(), R.id.order_detail_goods_tv));
        assertEquals("合肥市蜀山区长江西路100号", text(detail.getWindow().getDecorView(), R.id.order_detail_address_tv));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(5);
        // Index 5 is made current first so that its fragment exists when the list is looked up.
        ListView records = list(activity, 5);
        assertTrue(waitFor(() -> records.getAdapter().getCount() == 1 + records.getHeaderViewsCount() + records.getFooterViewsCount()));
        assertEquals("处理中", text(row(records, 0), R.id.item_status_tv));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(4);
        ListView refunds = list(activity, 4);
        // The count with no data rows is kept so the deletion can be checked against it.
        int empty = refunds.getHeaderViewsCount() + refunds.getFooterViewsCount();
        assertTrue(waitFor(() -> refunds.getAdapter().getCount() == 1 + empty));
        View refund = row(refunds, 0);
        // Tapping the status opens a dialog whose message puts status, amount, reason and
        // application time on separate lines.
        click(refund.findViewById(R.id.item_status_tv));
        assertTrue(waitFor(() -> "状态: 处理中\n金额: ¥150\n原因: 课程时间冲突\n申请时间: 2026-02-25 09:00:00"
                .equals(latestDialogMessage())));
        click(refund.findViewById(R.id.item_delete_tv));
        // After the deletion the adapter must hold only its headers and footers, and the server's
        // orders store must hold two entries.
        assertTrue(waitFor(() -> refunds.getAdapter().getCount() == empty));
        assertEquals(2, MineEndpoints.stored("orders").size());
    }

    @Test
    public void noAfterSaleRecordsSaysSo() throws Exception {
        // The second account is used here, and its after-sales tab is expected to show the empty
        // message.
        logIn("13800000002", "abc123");
        ((ViewPager) open(0).findViewById(R.id.viewpager)).setCurrentItem(5);

        // the first tab's own empty reply may toast after it
        assertTrue(waitFor(() -> ShadowToast.showedToast("还没有售后记录哦~~")));
    }
}
