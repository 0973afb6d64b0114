/*
 * Checks the two-page recommendation detail screen for a logged-in user. Each page of the pager
 * holds its own recycler list filled from the backend. The test waits for each list's row count
 * before reading a row's date, masked title, level and money texts. The first page must show two
 * invited people and the second three rewards, and the last reward row is checked field by field.
 */
package com.jalvevex.pilot_education.activity.mine;

import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.rowOf;
import static com.jalvevex.pilot_education.TestSupport.text;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvevex.pilot_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void showsInvitedPeopleThenRewards() throws Exception {
        RecommendDetailActivity activity = Robolectric.buildActivity(RecommendDetailActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);

        // The pager's children are read by index: child 0 holds the invited list and child 1 the
        // reward list.
        RecyclerView invited = (RecyclerView) pager.getChildAt(0).findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> invited.getAdapter().getItemCount() == 2));
        View first = rowOf(invited, 0);
        assertEquals("2026-02-10", text(first, R.id.item_date_tv));
        assertEquals("139**0003", text(first, R.id.item_title_tv));
        assertEquals("50.00元", text(first, R.id.item_real_money_tv));

        // The second page is made current before its list is looked up and waited on.
        pager.setCurrentItem(1);
        RecyclerView rewards = (RecyclerView) pager.getChildAt(1).findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> rewards.getAdapter().getItemCount() == 3));
        // Index 2 is the third and last of the three reward rows.
        View last = rowOf(rewards, 2);
        assertEquals("2026-02-22", text(last, R.id.item_date_tv));
        assertEquals("139**0004", text(last, R.id.item_title_tv));
        assertEquals("一级推荐", text(last, R.id.item_level_tv));
        assertEquals("30.00元", text(last, R.id.item_real_money_tv));
    }
}
