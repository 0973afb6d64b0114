/*
 * Logs a user in before each test, opens the contract menu and checks that each of its two tabs
 * loads that user's contract of its type into a web view. shown finds the first attached fragment
 * of the given class and returns the HTML last passed to its banner_wv through
 * loadDataWithBaseURL. It returns "" when no such fragment is attached or nothing was loaded, so
 * waitFor can keep calling it until the text arrives.
 */
package com.jalvevex.pilot_education.activity.contract;

import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.jalvevex.pilot_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ContractMenuActivityTest {

    private ContractMenuActivity mActivity;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // Login comes before the activity is built, since the contracts shown are the logged-in
        // user's.
        logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private String shown(Class<? extends Fragment> page) {
        for (Fragment fragment : mActivity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) fragment.getView().findViewById(R.id.banner_wv))
                        .getLastLoadDataWithBaseURL();
                return data == null ? "" : data.data;
            }
        }
        return "";
    }

    @Test
    public void eachTabShowsTheUsersContractOfItsType() throws Exception {
        mActivity = Robolectric.buildActivity(ContractMenuActivity.class).setup().get();
        TabLayout tabs = (TabLayout) mActivity.findViewById(R.id.recharge_tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("一对一", tabs.getTabAt(0).getText().toString());
        assertEquals("小班制", tabs.getTabAt(1).getText().toString());
        // The first tab's fragment loads on its own when the activity is set up.
        assertTrue(waitFor(() -> shown(ContractFragment_a.class).contains("一对一辅导48课时")));

        // Selecting the second tab makes ContractFragment_b load its contract, checked through its
        // own web view.
        tabs.getTabAt(1).select();
        assertTrue(waitFor(() -> shown(ContractFragment_b.class).contains("小班授课,每班不超过8人")));
    }
}
