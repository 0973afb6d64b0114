/*
 * Checks the paged goods list as the home's category grid opens it, for first-level category "4".
 * The first reply fills the grid with 18 goods, a pull-up adds the one remaining, and a further
 * pull-up only shows the "无更多数据!" toast. Tapping a goods item starts
 * CourseWithStudentDetailActivity with its id. A local BackendServer runs for each test.
 */
package com.jalvevex.pilot_education.activity.goods;

import static com.jalvevex.pilot_education.TestSupport.pullUp;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** As the home's category grid opens it: a first-level category, whose goods lie in the levels under it. */
    @Test
    public void pullUpLoadsTheNextPageUntilTheTotalAndATapOpensTheCourse() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, "4")
                .putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, "电工技术");
        GoodsListActivity activity = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.index_goods_category_gv);
        // The first page holds 18 goods.
        assertTrue(waitFor(() -> grid.getAdapter().getCount() == 18));
        TextView first = (TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_title_tv);
        assertEquals("初级电工实操班(第1期)", first.getText().toString());

        pullUp((PullToRefreshBase<?>) activity.findViewById(R.id.index_pull_refresh_scrollview));
        // The category has 19 goods in all, so the second page adds just 1.
        assertTrue(waitFor(() -> grid.getAdapter().getCount() == 19));
        pullUp((PullToRefreshBase<?>) activity.findViewById(R.id.index_pull_refresh_scrollview));
        // Once all 19 goods are loaded, a further pull-up only shows the toast, and the count
        // stays at 19.
        assertTrue(waitFor(() -> "无更多数据!".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(19, grid.getAdapter().getCount());

        // The 19th goods item, at index 18, has id "819". A tap on a freshly built grid cell must
        // reach the activity for the detail to start.
        grid.getAdapter().getView(18, null, grid).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseWithStudentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("819", detail.getStringExtra(Constant.CONFIG_INTENT_ID));
    }
}
