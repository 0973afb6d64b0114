/*
 * Tests BannerDetailActivity, reached from the home screen and by direct launch. The first test
 * builds MainActivity and pulls the home list down. It waits for three banner pages and two news
 * rows, taps the second banner page, and builds the detail activity from the started intent to
 * check its WebView HTML. The second test opens an unknown banner id and waits for the error
 * toast. open builds the activity with only the banner id extra.
 */
package com.jalvevex.pilot_education.activity.other;

import static com.jalvevex.pilot_education.TestSupport.page;
import static com.jalvevex.pilot_education.TestSupport.pullDown;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.base.MainActivity;
import com.jalvevex.pilot_education.fragment.IndexFragment;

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
public class BannerDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static BannerDetailActivity open(String bannerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BannerDetailActivity.class);
        intent.putExtra(Constant.CONFIG_INTENT_BANNER_ID, bannerId);
        return Robolectric.buildActivity(BannerDetailActivity.class, intent).setup().get();
    }

    /** After the home loads, the user taps the second banner page. */
    @Test
    public void tappedHomeBannerShowsItsDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = page(main, IndexFragment.class);
        // The test relies on this pull-down to load the home data that the wait below checks.
        pullDown(home.findViewById(R.id.index_pull_refresh_scrollview));
        // The banner view's first child is taken as its ViewPager.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
        ListView news = (ListView) home.findViewById(R.id.index_goods_grouping_lv);
        assertTrue(waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3
                && news.getAdapter().getCount() == 2));
        // Earlier launches from MainActivity are dropped, so the next started activity is the one
        // the tap causes.
        shadowOf(main).clearNextStartedActivities();
        ((View) banner.getAdapter().instantiateItem(banner, 1)).performClick();

        Intent tapped = shadowOf(main).getNextStartedActivity();
        // The second page maps to banner id "2".
        assertEquals("2", tapped.getStringExtra(Constant.CONFIG_INTENT_BANNER_ID));
        WebView page = (WebView) Robolectric.buildActivity(BannerDetailActivity.class, tapped).setup().get().findViewById(R.id.banner_wv);
        // The detail HTML is fetched after setup, so the load is awaited. Null is checked first
        // because nothing is loaded until the reply arrives.
        assertTrue(waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null
                && shadowOf(page).getLastLoadDataWithBaseURL().data.contains("名师一对一辅导")));
    }

    @Test
    public void unknownBannerShowsTheErrorToast() throws Exception {
        // Id "99" matches no banner, so the reply ends in the error toast instead of a page.
        open("99");
        assertTrue(waitFor(() -> "返回内容异常!".equals(ShadowToast.getTextOfLatestToast())));
    }
}
