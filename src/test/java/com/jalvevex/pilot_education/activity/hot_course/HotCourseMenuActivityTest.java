/*
 * Checks the hot course menu opened with the category name "热点课程". The server gives two category
 * tabs, each shown by its own fragment page. The first tab lists 10 courses, loading more adds the
 * 3 left of its 13, and a further load only shows the "无更多数据!" toast. Tapping a course's container
 * starts HotCourseDetailActivity with its id and image, and the second tab lists its own single
 * course. A local BackendServer runs for each test.
 */
package com.jalvevex.pilot_education.activity.hot_course;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.page;
import static com.jalvevex.pilot_education.TestSupport.rowOf;
import static com.jalvevex.pilot_education.TestSupport.text;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.goods.HotCourseDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HotCourseMenuActivityTest {

    /**
     * Holds the activity built in the test. Nothing here ends its lifecycle.
     */
    private HotCourseMenuActivity mActivity;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Asks the page's SmartRefreshLayout to load more, as a pull-up at the list's end would.
     */
    private static void loadMore(View page) {
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadmore();
    }

    @Test
    public void categoryTabsListTheirCoursesPageByPageAndOpenTheTappedOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotCourseMenuActivity.class)
                .putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, "热点课程");
        mActivity = Robolectric.buildActivity(HotCourseMenuActivity.class, intent).setup().get();
        TabLayout tabs = (TabLayout) mActivity.findViewById(R.id.recharge_tablayout);
        // The tabs come from a server reply, so the test waits until both exist.
        assertTrue(waitFor(() -> tabs.getTabCount() == 2));
        assertEquals("美术", tabs.getTabAt(0).getText().toString());
        assertEquals("音乐", tabs.getTabAt(1).getText().toString());

        // The first tab's page is the view of its Fragment_a, found through TestSupport.page.
        View art = page(mActivity, Fragment_a.class);
        RecyclerView courses = (RecyclerView) art.findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> courses.getAdapter().getItemCount() == 10));
        View first = rowOf(courses, 0);
        assertEquals("素描一对一", text(first, R.id.item_title_tv));
        // The price per unit is shown in item_delete_news_iv, as "¥200.0/课时" for the first course.
        assertEquals("¥200.0/课时", text(first, R.id.item_delete_news_iv));

        // the other 3 of its 13 courses (two in a sub-category) are on page 2; after them there is no more
        loadMore(art);
        assertTrue(waitFor(() -> courses.getAdapter().getItemCount() == 13));
        // Lets 20 ms of posted main-thread work run before the next load-more is requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        loadMore(art);
        // The toast is checked right away without a wait, and the list keeps its 13 rows.
        assertEquals("无更多数据!", ShadowToast.getTextOfLatestToast());
        assertEquals(13, courses.getAdapter().getItemCount());

        // The click goes to the first row's container. The started detail must get course id "201"
        // and an image URL ending in goods_302.png.
        click(rowOf(courses, 0).findViewById(R.id.item_hoot_goods_category_rl));
        Intent detail = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(HotCourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("201", detail.getStringExtra(Constant.CONFIG_INTENT_ID));
        assertTrue(detail.getStringExtra(Constant.CONFIG_INTENT_IMG).endsWith("/files/goods_302.png"));

        // Selecting the music tab shows its Fragment_b page, whose list holds a single course.
        tabs.getTabAt(1).select();
        RecyclerView music = (RecyclerView) page(mActivity, Fragment_b.class).findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> music.getAdapter().getItemCount() == 1));
        assertEquals("声乐一对一", text(rowOf(music, 0), R.id.item_title_tv));
    }
}
