package com.jalvevex.pilot_education.fragment;

import static com.jalvevex.pilot_education.TestSupport.adapterOf;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.goods.GoodsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BookShopFragmentTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Shown as a pager would show it (nothing in the app hosts it yet). */
    @Test
    public void firstLabelsGoodsShowTitlesAndPricesAndATapOpensTheDetail() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BookShopFragment shop = new BookShopFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();
        shop.setUserVisibleHint(true);
        ListView labels = (ListView) shop.getView().findViewById(R.id.base_plv);
        ListView goods = ((PullToRefreshListView) shop.getView().findViewById(R.id.base_pgv)).getRefreshableView();
        assertTrue(waitFor(() -> labels.getAdapter().getCount() == 2 && adapterOf(goods).getCount() == 4));
        View row = adapterOf(goods).getView(2, null, goods);
        assertEquals("会计实务真题", ((TextView) row.findViewById(R.id.item_name_tv)).getText().toString());
        assertEquals("35.0", ((TextView) row.findViewById(R.id.item_price_tv)).getText().toString());

        row.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("104", detail.getStringExtra(Constant.CONFIG_INTENT_ID));
    }
}
