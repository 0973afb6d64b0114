/*
 * Smoke test of app start. It starts BackendServer and builds MainActivity through its whole
 * Robolectric lifecycle. It waits for the home fragment's news list to fill from the server's
 * replies. It then reads the five tab labels, the banner page count, each news group with its item
 * titles, the category tiles and the guess-you-like rows. Each value is printed and then asserted.
 */
package com.jalvevex.pilot_education;

import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvevex.pilot_education.activity.base.MainActivity;
import com.jalvevex.pilot_education.bean.IndexIntroNews;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The start (README): runs the backend stand-in, opens the launcher activity under Robolectric
 * and prints what the home shows once it has loaded (the location stand-in reports no fix, and
 * the home loads all the same).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        // Runs after every test, even when an assertion fails, so the next test starts its own
        // server.
        BackendServer.stop();
    }

    @Test
    public void homeShowsTabsBannersNewsAndCategoriesFromTheStandIn() throws Exception {
        // Prints what BackendServer.start() returns before any screen is built.
        System.out.println("backend stand-in: " + BackendServer.start());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Takes the first fragment of MainActivity as the home page, so this depends on fragment
        // order.
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();

        ListView groups = (ListView) home.findViewById(R.id.index_goods_grouping_lv);
        ListAdapter news = groups.getAdapter();
        // Only the news count is waited for; banners, categories and guesses are read afterwards
        // without a wait of their own.
        assertTrue(waitFor(() -> news.getCount() == 2));

        StringBuilder tabs = new StringBuilder();
        // Each label is appended after a space, which is why the expected tab string at the end
        // begins with a space.
        for (int label : new int[]{R.id.main_indexTv, R.id.main_businessTv, R.id.main_groupTv, R.id.main_materialTv, R.id.main_myTv}) {
            tabs.append(' ').append(((TextView) main.findViewById(label)).getText());
        }
        System.out.println("tabs:" + tabs);
        ViewGroup banner = (ViewGroup) home.findViewById(R.id.convenientBanner);
        // The banner's first child is its ViewPager, and that adapter's count is the number of
        // banner pages.
        int banners = ((ViewPager) banner.getChildAt(0)).getAdapter().getCount();
        System.out.println("banners: " + banners);
        String[] titles = new String[news.getCount()];
        for (int group = 0; group < news.getCount(); group++) {
            // Each group row is built on demand with a null convertView; its GridView adapter
            // holds that group's news items.
            View row = news.getView(group, null, groups);
            ListAdapter items = ((GridView) row.findViewById(R.id.item_goods_grouping_gv)).getAdapter();
            // The group item is concatenated into the line, so its toString gives the group name
            // before the colon.
            StringBuilder line = new StringBuilder(news.getItem(group) + ":");
            for (int item = 0; item < items.getCount(); item++) {
                // Each title is wrapped in 《》, so group 0 with two items prints as "心连通资讯:
                // 《学历深造政策解读》 《春季班开始报名》".
                line.append(" 《").append(((IndexIntroNews) items.getItem(item)).getTitle()).append('》');
            }
            titles[group] = line.toString();
            System.out.println("news " + titles[group]);
        }
        int categories = ((GridView) home.findViewById(R.id.index_goods_category_gv)).getAdapter().getCount();
        int guesses = ((ListView) home.findViewById(R.id.index_favorite_product_lv)).getAdapter().getCount();
        System.out.println("categories: " + categories + ", guess you like: " + guesses);

        // The asserts come after all the printing, so the output appears even when one of them
        // fails.
        assertEquals(" 首页 职位 图书商城 艺术培训 我的", tabs.toString());
        assertEquals(3, banners);
        assertEquals("心连通资讯: 《学历深造政策解读》 《春季班开始报名》", titles[0]);
        assertEquals("多彩校园: 《校园艺术节》", titles[1]);
        assertEquals(10, categories);
        assertEquals(2, guesses);
    }
}
