/*
 * Tests goods search against the local backend. A keyword lists the matching goods in a grid, and
 * tapping a result opens the goods detail with its id and a from-search flag. A blank keyword is
 * refused on the screen, and a keyword with no match shows a toast and an empty grid. The search
 * helper builds a fresh screen each time and stores it and its grid in fields for the assertions.
 */
package com.jalvevex.pilot_education.activity.search;

import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.goods.GoodsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchGoodsActivityTest {

    private SearchGoodsActivity mActivity;
    private GridView mResults;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private void search(String keyword) {
        mActivity = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        mResults = (GridView) mActivity.findViewById(R.id.search_goods_gv);
        ((EditText) mActivity.findViewById(R.id.search_content_et)).setText(keyword);
        mActivity.findViewById(R.id.search_tv).performClick();
    }

    @Test
    public void keywordListsTheMatchingGoodsAndATapOpensTheDetail() throws Exception {
        search("英语");
        assertTrue(waitFor(() -> mResults.getAdapter().getCount() == 4));
        // The fourth of the four results is built fresh from the adapter to read its title.
        TextView title = (TextView) mResults.getAdapter().getView(3, null, mResults).findViewById(R.id.item_name_tv);
        assertEquals("初一英语提高班", title.getText().toString());

        // Clicks a freshly built row, so only listeners the adapter sets in getView can react. The
        // started intent must then name the detail screen and the goods id "102".
        mResults.getAdapter().getView(0, null, mResults).performClick();
        Intent detail = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra(Constant.CONFIG_INTENT_ID));
        assertTrue(detail.getBooleanExtra(Constant.CONFIG_INTENT_IS_FROM_SEARCH, false));
    }

    @Test
    public void emptyKeywordIsRefusedAndNoMatchShowsAnEmptyResult() throws Exception {
        search(" ");
        assertEquals("请输入搜索内容!", ShadowToast.getTextOfLatestToast());

        // The first screen is closed before search builds a second one and replaces both fields.
        mActivity.finish();
        search("量子力学");
        assertTrue(waitFor(() -> "没有找到相关商品!".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, mResults.getAdapter().getCount());
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }
}
