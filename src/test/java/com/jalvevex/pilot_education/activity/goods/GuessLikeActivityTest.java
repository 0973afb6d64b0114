/*
 * Checks the guess-you-like list: the first reply shows 10 goods, a pull-up adds the next 10, and
 * tapping a row starts GoodsDetailActivity with the goods id. A local BackendServer is started and
 * stopped around each test.
 */
package com.jalvevex.pilot_education.activity.goods;

import static com.jalvevex.pilot_education.TestSupport.adapterOf;
import static com.jalvevex.pilot_education.TestSupport.pullUp;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GuessLikeActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void pullUpAddsTheNextPageAndATapOpensTheGoodsDetail() throws Exception {
        GuessLikeActivity activity = Robolectric.buildActivity(GuessLikeActivity.class).setup().get();
        PullToRefreshListView pull = (PullToRefreshListView) activity.findViewById(R.id.base_lv);
        ListView list = pull.getRefreshableView();
        // The first page holds 10 goods.
        assertTrue(waitFor(() -> adapterOf(list).getCount() == 10));

        pullUp(pull);
        // A pull-up appends the second page of 10 to the first, giving 20 rows, so earlier rows
        // are kept.
        assertTrue(waitFor(() -> adapterOf(list).getCount() == 20));

        // The first row is built fresh from the adapter. Clicking it must start the detail page
        // for goods "101".
        adapterOf(list).getView(0, null, list).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra(Constant.CONFIG_INTENT_ID));
    }
}
