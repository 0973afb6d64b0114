/*
 * Checks the push message list for a logged-in user and the prompt shown when logged out. Logged
 * in, the list loads pages of ten: the first load gives 10 rows, one pull-up adds the remaining 2,
 * and a further pull-up only shows the no-more-data toast, leaving 12 rows. The last row opens the
 * push content screen showing that message's text. Logged out, the list is hidden, an empty panel
 * is shown, and its login link starts the login screen with flag 1.
 */
package com.jalvevex.pilot_education.activity.news;

import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.pullUp;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.user.LoginActivity;
import com.jalvevex.pilot_education.push.TestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CompanyInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void loggedInPagesOfTenLoadOnPullUpUntilTheTotalAndARowOpensItsContent() throws Exception {
        logIn("13800000001", "123456");
        CompanyInfoActivity activity = Robolectric.buildActivity(CompanyInfoActivity.class).setup().get();
        PullToRefreshListView pushes = (PullToRefreshListView) activity.findViewById(R.id.base_lv);
        ListView list = pushes.getRefreshableView();
        // The wrapped adapter counts only data rows, without the pull-to-refresh header and
        // footer.
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // A load counts as done only when the rows are in and the list has left its refreshing
        // state; both are checked before the next pull-up.
        assertTrue(waitFor(() -> rows.getCount() == 10 && !pushes.isRefreshing()));

        pullUp(pushes);
        // With 12 messages in total and pages of ten, the second page brings 2 rows.
        assertTrue(waitFor(() -> rows.getCount() == 12 && !pushes.isRefreshing()));
        pullUp(pushes);
        assertTrue(waitFor(() -> "无更多数据!".equals(ShadowToast.getTextOfLatestToast())));
        // The count is read after the toast, so the failed third page must not have added or
        // cleared any rows.
        assertEquals(12, rows.getCount());

        // Index 11 is the twelfth and last loaded row.
        rows.getView(11, null, list).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), intent.getComponent().getClassName());
        TestActivity push = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        assertEquals("图书角接受图书捐赠。", ((TextView) push.findViewById(R.id.push_content_tv)).getText().toString());
    }

    @Test
    public void loggedOutShowsTheLoginPromptInsteadOfTheList() {
        // No login happens in this test, so the screen starts logged out.
        CompanyInfoActivity activity = Robolectric.buildActivity(CompanyInfoActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.base_empty_linear).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.base_lv).getVisibility());

        activity.findViewById(R.id.base_login_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra(Constant.CONFIG_INTENT_LOGIN_FLAG, 0));
    }
}
