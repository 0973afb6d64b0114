/*
 * Checks the newest goods list and its rules page. The first page of 10 loads without a login, but
 * a pull-up for the next page while logged out shows the login dialog and adds nothing. After
 * logging in, the list is reloaded and a pull-up brings it to 20. The top right link starts
 * NewProductRulesActivity, whose web view is expected to load rules text. A local BackendServer
 * runs for each test.
 */
package com.jalvevex.pilot_education.activity.goods;

import static com.jalvevex.pilot_education.TestSupport.adapterOf;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.pullUp;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.pilot_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewProductRushActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Returns the list inside the activity's PullToRefreshListView.
     */
    private static ListView listOf(NewProductRushActivity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.base_lv)).getRefreshableView();
    }

    @Test
    public void newestGoodsLoadPageByPageOnceLoggedIn() throws Exception {
        NewProductRushActivity activity = Robolectric.buildActivity(NewProductRushActivity.class).setup().get();
        ListView list = listOf(activity);
        // The first page of 10 needs no login.
        assertTrue(waitFor(() -> adapterOf(list).getCount() == 10));
        TextView first = (TextView) adapterOf(list).getView(0, null, list).findViewById(R.id.item_title_tv);
        assertEquals("少儿美术试听课", first.getText().toString());

        pullUp((PullToRefreshListView) activity.findViewById(R.id.base_lv));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The logged-out pull-up shows the login dialog at once, and the row count stays at 10.
        assertEquals("您还未登录,请先登录", String.valueOf(shadowOf(dialog).getMessage()));
        assertEquals(10, adapterOf(list).getCount());

        // the login reloads the list from its first page
        logIn("13800000001", "123456");
        // The wait expects the reloaded first page to show 10 rows again.
        assertTrue(waitFor(() -> adapterOf(list).getCount() == 10));
        pullUp((PullToRefreshListView) activity.findViewById(R.id.base_lv));
        // After the login, the same pull-up adds the second page and gives 20 rows.
        assertTrue(waitFor(() -> adapterOf(list).getCount() == 20));
    }

    @Test
    public void rulesLinkOpensTheRulesTextOfTheStandIn() throws Exception {
        NewProductRushActivity activity = Robolectric.buildActivity(NewProductRushActivity.class).setup().get();
        assertTrue(waitFor(() -> adapterOf(listOf(activity)).getCount() == 10));
        activity.findViewById(R.id.top_right_tv).performClick();
        // Robolectric only records the started intent, so the test builds the rules page from that
        // intent itself, which carries its extras over.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        NewProductRulesActivity rules = Robolectric.buildActivity(NewProductRulesActivity.class, intent).setup().get();
        ShadowWebView page = shadowOf((WebView) rules.findViewById(R.id.introduce_function_wv));
        // The rules text arrives through a server reply, so the test waits until the web view has
        // loaded data before checking it.
        assertTrue(waitFor(() -> page.getLastLoadDataWithBaseURL() != null));
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("确认收货后返现10%到余额"));
    }
}
