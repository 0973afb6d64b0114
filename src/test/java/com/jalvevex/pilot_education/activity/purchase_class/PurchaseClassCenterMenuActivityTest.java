/*
 * Drives the course-center screen opened for the "热点课程" category against the local backend. It
 * checks that the screen builds one tab per category, and that choosing a grade and then a subject
 * fills the first page's course list. Server answers arrive asynchronously, so each step that
 * needs one is followed by waitFor before any view is read.
 */
package com.jalvevex.pilot_education.activity.purchase_class;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.rowOf;
import static com.jalvevex.pilot_education.TestSupport.text;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.GridView;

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
public class PurchaseClassCenterMenuActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Picks the first label of the open filter popup. */
    private static void pickFirst(PurchaseAFrg page) {
        GridView grid = page.goods_classify_gv;
        // The view for position 0 is built fresh by the adapter and is not a child of the grid, so
        // the click reaches only listeners that getView itself attaches to it.
        click(grid.getAdapter().getView(0, null, grid));
    }

    @Test
    public void gradeThenSubjectFillsTheCourseList() throws Exception {
        PurchaseClassCenterMenuActivity activity = Robolectric.buildActivity(PurchaseClassCenterMenuActivity.class,
                new Intent().putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, "热点课程")).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.recharge_tablayout);
        assertTrue(waitFor(() -> tabs.getTabCount() == 2));
        assertEquals("美术", tabs.getTabAt(0).getText().toString());
        assertEquals("音乐", tabs.getTabAt(1).getText().toString());
        // The first page's fragment is found by the tag a FragmentPagerAdapter gives its pages,
        // built from the pager's id and position 0. It exists only once the pager has created that
        // page.
        assertTrue(waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0") != null));
        PurchaseAFrg page = (PurchaseAFrg) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");

        click(page.getView().findViewById(R.id.class_category_ll));
        assertTrue(waitFor(() -> page.goods_classify_gv != null && page.goods_classify_gv.getAdapter().getCount() == 2));
        pickFirst(page);
        click(page.getView().findViewById(R.id.course_category_ll));
        // The same grid field serves the subject popup, so a count of 2 alone could still match
        // the grade list. The first label must also read "素描" before the pick is made.
        assertTrue(waitFor(() -> page.goods_classify_gv.getAdapter().getCount() == 2
                && "素描".equals(text(page.goods_classify_gv.getAdapter().getView(0, null, page.goods_classify_gv), R.id.item_name_tv))));
        pickFirst(page);

        assertTrue(waitFor(() -> page.mRecyclerView.getAdapter().getItemCount() == 2));
        assertEquals("少儿素描提高班", text(rowOf(page.mRecyclerView, 0), R.id.item_title_tv));
        assertEquals("¥1500.0/学期", text(rowOf(page.mRecyclerView, 1), R.id.item_price_tv));
    }
}
