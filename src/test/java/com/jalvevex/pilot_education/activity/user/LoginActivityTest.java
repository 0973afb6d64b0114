/*
 * Drives the login screen against the local backend. Each test types a mobile number and password
 * and clicks the login button. It then checks the activity's result, the toast shown, and whether
 * a user was written to preferences. The server gets a freshly seeded store before the activity is
 * built and is stopped after each test.
 */
package com.jalvevex.pilot_education.activity.user;

import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.network.AppClient;
import com.jalvevex.pilot_education.util.PreferenceUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity mActivity;

    @Before
    public void setUp() throws Exception {
        // This must run before the activity is built. start sets the base address property that
        // AppClient reads, reseeds the store and clears issued tokens.
        BackendServer.start();
        mActivity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private void login(String mobile, String password) {
        ((EditText) mActivity.findViewById(R.id.login_mobile_et)).setText(mobile);
        ((EditText) mActivity.findViewById(R.id.login_pwd_et)).setText(password);
        mActivity.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void rightPasswordStoresUserAndReturns136() throws Exception {
        assertFalse(PreferenceUtil.getBooleanSharePreference(mActivity, Constant.CONFIG_IS_LOGIN, false));
        login("13800000001", "123456");

        // The reply arrives asynchronously, so the test waits until the activity finishes instead
        // of asserting at once.
        assertTrue(waitFor(mActivity::isFinishing));
        assertEquals(136, shadowOf(mActivity).getResultCode());
        User user = SharePreferenceUtils.getInstance(mActivity).getUser();
        assertEquals("1", user.getmId());
        assertEquals("李同学", user.getmNick());
        assertTrue(mActivity.checkLogin(mActivity));
    }

    @Test
    public void wrongPasswordArrivesAs405AndStoresNothing() throws Exception {
        // The backend answers a wrong password with code 002 and the message as data. The test
        // expects that message as a toast, with the screen still open and no user stored.
        login("13800000001", "wrong");

        assertTrue(waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(mActivity.isFinishing());
        assertNull(SharePreferenceUtils.getInstance(mActivity).getUser());
        assertFalse(mActivity.checkLogin(mActivity));
    }

    @Test
    public void emptyFieldGivesToastAndNoRequest() {
        // Cleared first, so that a callback still null afterwards shows that no request was
        // started for the empty password.
        AppClient.mCallback = null;
        login("13800000001", "");

        assertEquals("请输入密码!", ShadowToast.getTextOfLatestToast());
        assertNull(AppClient.mCallback);
    }

    @Test
    public void serverDownShowsNetworkError() throws Exception {
        // Stopping the server before the click makes the request fail to connect, which must end
        // in the network error toast.
        BackendServer.stop();
        login("13800000001", "123456");

        assertTrue(waitFor(() -> "网络请求异常!".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(SharePreferenceUtils.getInstance(mActivity).getUser());
    }
}
