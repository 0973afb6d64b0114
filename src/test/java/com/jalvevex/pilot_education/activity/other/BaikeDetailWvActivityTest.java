/*
 * Checks that BaikeDetailWvActivity loads into its WebView the URL passed in the
 * CONFIG_INTENT_BAIKE_DETAIL_URL extra. No backend is started, because the Robolectric WebView
 * only records what it is asked to load.
 */
package com.jalvevex.pilot_education.activity.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaikeDetailWvActivityTest {

    @Test
    public void loadsTheGivenPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaikeDetailWvActivity.class);
        // The shadow WebView never fetches this address, so nothing has to serve it.
        intent.putExtra(Constant.CONFIG_INTENT_BAIKE_DETAIL_URL, "http://127.0.0.1/baike/sumiao.html");
        BaikeDetailWvActivity activity = Robolectric.buildActivity(BaikeDetailWvActivity.class, intent).setup().get();
        WebView page = (WebView) activity.findViewById(R.id.webview);
        assertEquals("http://127.0.0.1/baike/sumiao.html", shadowOf(page).getLastLoadedUrl());
    }
}
