/*
 * Opens the book-shop goods list from a hand-made intent carrying the category extras that the
 * book-shop tab passes, then checks it against the backend. One test checks the book cells with
 * their prices, the detail opened by a tap, and the toast for an empty category. The other checks
 * that pulling up at the bottom appends the next page.
 */
package com.jalvevex.pilot_education.activity.goods;

import static com.jalvevex.pilot_education.TestSupport.pullUp;
import static com.jalvevex.pilot_education.TestSupport.text;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;

import com.jalvevex.pilot_education.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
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
public class BookShopGoodsListActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** As the book-shop tab opens it for a second-level category. */
    @Test
    public void showsTheCategorysBooksWithPricesAndATapOpensTheGoodsDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookShopGoodsListActivity.class)
                .putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, "21")
                .putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, "美术画册");
        BookShopGoodsListActivity activity = Robolectric.buildActivity(BookShopGoodsListActivity.class, intent).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.index_goods_category_gv);
        // Category 21 holds two books.
        assertTrue(waitFor(() -> grid.getAdapter().getCount() == 2));
        // Position 1 is the second book.
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("油画技法", text(cell, R.id.item_name_tv));
        assertEquals("60.0", text(cell, R.id.item_price_tv));
        // The list price joins a label, the yen sign and the price with one space; both prices
        // keep one decimal place.
        assertEquals("定价\u00a5 68.0", text(cell, R.id.item_overdue_tv));

        cell.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets the book's id as the string "106".
        assertEquals("106", detail.getStringExtra(Constant.CONFIG_INTENT_ID));

        // a category that holds no books says so
        intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, "22");
        // Reuses the same intent with only the id changed to "22"; the name extra stays, and only
        // the toast is checked, so the activity is not kept.
        Robolectric.buildActivity(BookShopGoodsListActivity.class, intent).setup();
        assertTrue(waitFor(() -> "当前分类为空!".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** A category of 19 books fills one page of 18; pulling up brings the 19th. */
    @Test
    public void pullingUpLoadsTheNextPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookShopGoodsListActivity.class)
                .putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, "4");
        BookShopGoodsListActivity activity = Robolectric.buildActivity(BookShopGoodsListActivity.class, intent).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.index_goods_category_gv);
        // The first page stops at 18 of the category's 19 books.
        assertTrue(waitFor(() -> grid.getAdapter().getCount() == 18));
        PullToRefreshScrollView pull = (PullToRefreshScrollView) activity.findViewById(R.id.index_pull_refresh_scrollview);
        ScrollView scroll = pull.getRefreshableView();
        // Moves the scroll view to the bottom of its content before the pull-up gesture.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        pullUp(pull);
        // 18 plus the 1 remaining book gives 19, so the second page is appended, not swapped in.
        assertTrue(waitFor(() -> grid.getAdapter().getCount() == 19));
    }
}
