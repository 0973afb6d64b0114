package com.jalvevex.pilot_education.activity.other;

import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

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

    @Test
    public void showsTheDetailOfTheGivenBanner() throws Exception {
        WebView page = (WebView) open("2").findViewById(R.id.banner_wv);
        assertTrue(waitFor(() -> shadowOf(page).getLastLoadData() != null
                && shadowOf(page).getLastLoadData().data.contains("名师一对一辅导")));
    }

    @Test
    public void unknownBannerShowsTheErrorToast() throws Exception {
        open("99");
        assertTrue(waitFor(() -> "返回内容异常!".equals(ShadowToast.getTextOfLatestToast())));
    }
}
