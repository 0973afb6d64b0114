/*
 * Checks news detail screens reached from the home page. The main activity is built and its first
 * fragment is pulled down to load the grouped news list. A helper then taps an item in a group's
 * grid and builds the detail screen from the intent that tap started. An item without video hides
 * the video button. An item with video loads its HTML into the web view, and its video button
 * starts the player with a URL ending in the served course video path; the player must stay open.
 */
package com.jalvevex.pilot_education.activity.news;

import static com.jalvevex.pilot_education.TestSupport.pullDown;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.base.MainActivity;
import com.jalvevex.pilot_education.activity.video_play.PlayVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CompanyInfoDetailActivityTest {

    /**
     * Assigned by the test before open() reads the intents started from it.
     */
    private MainActivity mMain;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Taps a news item of the home's news list and opens the detail screen it starts. */
    private CompanyInfoDetailActivity open(ListView groups, int group, int item) {
        // Each group row holds a grid of items. Both the row and the item view are built from
        // their adapters rather than taken from laid-out children.
        GridView items = (GridView) groups.getAdapter().getView(group, null, groups).findViewById(R.id.item_goods_grouping_gv);
        items.getAdapter().getView(item, null, items).performClick();
        Intent intent = shadowOf(mMain).getNextStartedActivity();
        assertEquals(CompanyInfoDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CompanyInfoDetailActivity.class, intent).setup().get();
    }

    @Test
    public void homeNewsShowsItsHtmlAndItsVideoButtonOpensThePlayer() throws Exception {
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = mMain.getSupportFragmentManager().getFragments().get(0).getView();
        // Pulling down the home scroll view starts the news load, and the list must then reach two
        // groups.
        pullDown(home.findViewById(R.id.index_pull_refresh_scrollview));
        ListView groups = (ListView) home.findViewById(R.id.index_goods_grouping_lv);
        assertTrue(waitFor(() -> groups.getAdapter().getCount() == 2));
        // Clears any intents started while loading, so open() reads only the one started by its
        // own tap.
        shadowOf(mMain).clearNextStartedActivities();

        // The first item of group 0 has no video, so its video button must be gone.
        CompanyInfoDetailActivity plain = open(groups, 0, 0);
        assertEquals(View.GONE, plain.findViewById(R.id.good_detail_video_iv).getVisibility());

        // The first item of group 1 has a video, so its detail must show both its HTML and a
        // visible video button.
        CompanyInfoDetailActivity detail = open(groups, 1, 0);
        WebView page = (WebView) detail.findViewById(R.id.banner_wv);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("艺术节作品展示"));
        View video = detail.findViewById(R.id.good_detail_video_iv);
        assertEquals(View.VISIBLE, video.getVisibility());
        video.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra(Constant.CONFIG_INTENT_VIDEO_URL).endsWith("/files/course_302.mp4"));
        // The player must stay open once built from the intent the video button started.
        assertFalse(Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get().isFinishing());
    }
}
