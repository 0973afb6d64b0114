/*
 * Drives the home screen through Robolectric against a local backend that is started before and
 * stopped after each test. The tests cover the update dialog, the five tabs with their pages, the
 * home shortcuts, the city picker round trip, the job, book-shop and art lists, and the mine tab
 * both logged out and logged in. Each test begins with startMain, which waits for the update
 * dialog as proof that the first server reply arrived, then empties the queue of started intents.
 * nextStarted and assertStarts then read that queue one intent per click, so every click that
 * starts a screen must be read before the next one. Login state comes from the shared logIn
 * helper; a test calls it before startMain where the user must be known from the start.
 */
package com.jalvevex.pilot_education.activity.base;

import static com.jalvevex.pilot_education.TestSupport.adapterOf;
import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.latestDialogMessage;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.page;
import static com.jalvevex.pilot_education.TestSupport.rowOf;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.goods.BookShopGoodsListActivity;
import com.jalvevex.pilot_education.activity.goods.GoodsFiltrationListActivity;
import com.jalvevex.pilot_education.activity.goods.GoodsListActivity;
import com.jalvevex.pilot_education.activity.goods.GuessLikeActivity;
import com.jalvevex.pilot_education.activity.goods.HotGoodsFiltrationListActivity;
import com.jalvevex.pilot_education.activity.SelectLectureInfoActivity;
import com.jalvevex.pilot_education.activity.contract.ContractMenuActivity;
import com.jalvevex.pilot_education.activity.hot_course.class_detail.CourseClassDetailListActivity;
import com.jalvevex.pilot_education.activity.hot_course.class_detail.CourseReviewListActivity;
import com.jalvevex.pilot_education.activity.hot_course.task.CourseTaskListActivity;
import com.jalvevex.pilot_education.activity.location.CitySelectActivity;
import com.jalvevex.pilot_education.activity.mine.MyVoucherActivity;
import com.jalvevex.pilot_education.activity.mine.PersonDataActivity;
import com.jalvevex.pilot_education.activity.mine.RecommendDetailActivity;
import com.jalvevex.pilot_education.activity.mine.RecommendSharedActivity;
import com.jalvevex.pilot_education.activity.mine.SubmissionActivity;
import com.jalvevex.pilot_education.activity.more.CommonProblemActivity;
import com.jalvevex.pilot_education.activity.more.CourseStatisticsActivity;
import com.jalvevex.pilot_education.activity.more.IntroduceFunctionActivity;
import com.jalvevex.pilot_education.activity.more.UserInfoActivity;
import com.jalvevex.pilot_education.activity.my_order.MyOrderMenuActivity;
import com.jalvevex.pilot_education.activity.news.CompanyInfoActivity;
import com.jalvevex.pilot_education.activity.news.NewsMenuActivity;
import com.jalvevex.pilot_education.activity.recharge.MembershipGradeActivity;
import com.jalvevex.pilot_education.activity.recharge.RechargeActivity;
import com.jalvevex.pilot_education.activity.recharge.WithDrawActivity;
import com.jalvevex.pilot_education.activity.resume.CommitResumeActivity;
import com.jalvevex.pilot_education.activity.user.LoginActivity;
import com.jalvevex.pilot_education.edu.StartPage_Activity;
import com.jalvevex.pilot_education.edu.StartPage_Activity2;
import com.jalvevex.pilot_education.fragment.ArtFragment;
import com.jalvevex.pilot_education.fragment.BookShopCategoryFragment;
import com.jalvevex.pilot_education.fragment.CompanyInfoFragment;
import com.jalvevex.pilot_education.fragment.IndexFragment;
import com.jalvevex.pilot_education.fragment.MineFragment;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Assigned only by startMain, so every test calls startMain before touching it; otherwise it
     * stays null.
     */
    private MainActivity mActivity;

    @Before
    public void setUp() throws Exception {
        // A fresh backend for every test, stopped in tearDown, so the replies the screens wait for
        // never outlive a test.
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Starts the app; the home asks the stand-in for updates first, and that reply is awaited. */
    private void startMain() throws Exception {
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // assertTrue fails the start at once if the update dialog never appears, rather than
        // letting later view lookups fail without a clear cause.
        assertTrue(waitFor(() -> latestDialogTitle().startsWith("发现新版本")));
        // the start asks for runtime permissions
        shadowOf(mActivity).clearNextStartedActivities();
    }

    /**
     * Returns "" while no dialog has been shown, so the startsWith check inside waitFor cannot
     * throw; String.valueOf turns a null title into the text "null".
     */
    private static String latestDialogTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? "" : String.valueOf(shadowOf(dialog).getTitle());
    }

    /**
     * Removes and returns the oldest intent the home started, or null when the queue is empty.
     */
    private Intent nextStarted() {
        return shadowOf(mActivity).getNextStartedActivity();
    }

    /**
     * Clicks, then compares the next started screen's class name; when nothing started, the name
     * is compared with null, so the failure names the expected screen instead of throwing
     * NullPointerException.
     */
    private void assertStarts(Class<? extends Activity> screen, View view) {
        click(view);
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
    }

    @Test
    public void updateCheckOffersTheServedVersionWithItsComment() throws Exception {
        startMain();

        // The served version number appears in parentheses after the title prefix that startMain
        // waited for, here 2.
        assertEquals("发现新版本(2)", latestDialogTitle());
        assertTrue(latestDialogMessage().contains("新增课程评价"));
        // The positive button starts an intent whose data points at the apk file named after the
        // same version number.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(nextStarted().getDataString().endsWith("/files/pilot_education_2.apk"));
    }

    @Test
    public void tabsShowTheirPageAndColourTheirLabelAndBackTwiceExits() throws Exception {
        startMain();
        ViewPager pager = (ViewPager) mActivity.findViewById(R.id.container);
        int[] tabs = {R.id.rl_index, R.id.rl_business, R.id.rl_group, R.id.rl_material, R.id.rl_my};
        int[] labels = {R.id.main_indexTv, R.id.main_businessTv, R.id.main_groupTv, R.id.main_materialTv, R.id.main_myTv};
        int selected = mActivity.getResources().getColor(R.color.main_bg);
        // Walks the tabs from index 4 down to 0, so every click moves the pager to a different
        // page and the loop ends back on the home tab.
        for (int tab = tabs.length - 1; tab >= 0; tab--) {
            mActivity.findViewById(tabs[tab]).performClick();
            assertEquals(tab, pager.getCurrentItem());
            for (int label = 0; label < labels.length; label++) {
                int colour = ((TextView) mActivity.findViewById(labels[label])).getCurrentTextColor();
                // Exactly the clicked tab's label has the main_bg colour; after tab 2, for
                // example, labels 0, 1, 3 and 4 must all differ from it.
                assertEquals(label == tab, colour == selected);
            }
        }

        // The same event is sent twice: the first only shows a toast and keeps the activity, and
        // the second finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出！", ShadowToast.getTextOfLatestToast());
        assertFalse(mActivity.isFinishing());
        mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void shortcutsOpenTheirScreensAndLoginGatedOnesAskToLogIn() throws Exception {
        startMain();
        View home = page(mActivity, IndexFragment.class);
        assertStarts(CommonProblemActivity.class, home.findViewById(R.id.index_lable1));
        assertStarts(SelectLectureInfoActivity.class, home.findViewById(R.id.index_lable2));
        assertStarts(SelectLectureInfoActivity.class, home.findViewById(R.id.index_lable3));
        assertStarts(HotGoodsFiltrationListActivity.class, home.findViewById(R.id.index_lable6));
        assertStarts(GoodsFiltrationListActivity.class, home.findViewById(R.id.index_lable7));
        assertStarts(GoodsFiltrationListActivity.class, home.findViewById(R.id.index_lable8));
        assertStarts(CompanyInfoActivity.class, home.findViewById(R.id.company_info_ll));
        assertStarts(GuessLikeActivity.class, home.findViewById(R.id.index_more_product));

        // index_lable4 is login-gated: while logged out it starts nothing and shows the
        // login-request dialog instead.
        click(home.findViewById(R.id.index_lable4));
        assertNull(nextStarted());
        assertEquals("您还未登录,请先登录", latestDialogMessage());

        // The login happens after the home was built, so the shortcut must check login state when
        // it is clicked, not when the page is built.
        logIn("13800000001", "123456");
        assertStarts(StartPage_Activity.class, home.findViewById(R.id.index_lable4));
        assertStarts(StartPage_Activity2.class, home.findViewById(R.id.index_lable5));
    }

    @Test
    public void pickedCityIsShownOnTheHome() throws Exception {
        startMain();
        View home = page(mActivity, IndexFragment.class);
        click(home.findViewById(R.id.top_loc_rl));
        // The request intent is kept because receiveResult needs that same intent to route the
        // picker's result back to the home.
        Intent request = nextStarted();
        CitySelectActivity cities = Robolectric.buildActivity(CitySelectActivity.class, request).setup().get();
        ListView list = (ListView) cities.findViewById(R.id.city_lv);
        // The picker must hold all three served cities before a tap, or position 1 could be
        // missing.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3));
        // Position 1 is the second city; tapping it sets the result and finishes the picker.
        list.performItemClick(null, 1, 1);
        assertTrue(cities.isFinishing());

        // The picker's result code and data are handed to the home by hand, and the home then
        // writes the picked city into top_loc_tv.
        shadowOf(mActivity).receiveResult(request, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("芜湖市", ((TextView) home.findViewById(R.id.top_loc_tv)).getText().toString());
    }

    @Test
    public void jobsTabListsJobsAndOpensTheResumeFormForTheTappedJob() throws Exception {
        startMain();
        click(mActivity.findViewById(R.id.rl_business));
        RecyclerView jobs = (RecyclerView) page(mActivity, CompanyInfoFragment.class).findViewById(R.id.recyclerview);
        // The backend serves two jobs.
        assertTrue(waitFor(() -> jobs.getAdapter() != null && jobs.getAdapter().getItemCount() == 2));

        click(rowOf(jobs, 0).findViewById(R.id.item_bill_rl));
        Intent intent = nextStarted();
        assertEquals(CommitResumeActivity.class.getName(), intent.getComponent().getClassName());
        // The resume form gets the first job's id as the string "7", not as an int.
        assertEquals("7", intent.getStringExtra(Constant.CONFIG_INTENT_ADD_RESUME));
    }

    /** Two tabs opened before either reply comes back each get their own reply. */
    @Test
    public void jobsAndArtTabsOpenedTogetherBothLoad() throws Exception {
        startMain();
        // Both tabs are clicked back to back with no wait between them, so both fragments have
        // requests in flight at once; the single wait below needs two jobs and one art category
        // together.
        mActivity.findViewById(R.id.rl_business).performClick();
        mActivity.findViewById(R.id.rl_material).performClick();
        RecyclerView jobs = (RecyclerView) page(mActivity, CompanyInfoFragment.class).findViewById(R.id.recyclerview);
        GridView art = (GridView) page(mActivity, ArtFragment.class).findViewById(R.id.art_category_gv);
        assertTrue(waitFor(() -> jobs.getAdapter() != null && jobs.getAdapter().getItemCount() == 2
                && art.getAdapter() != null && art.getAdapter().getCount() == 1));
    }

    @Test
    public void bookShopTabLoadsBothLevelsAndOpensTheGoodsOfASecondLevelItem() throws Exception {
        startMain();
        click(mActivity.findViewById(R.id.rl_group));
        View shop = page(mActivity, BookShopCategoryFragment.class);
        ListView labels = (ListView) shop.findViewById(R.id.base_plv);
        // The grid sits inside a pull-to-refresh wrapper, so its adapter is read from the
        // refreshable view; the generic cast is unchecked.
        GridView items = ((PullToRefreshBase<GridView>) shop.findViewById(R.id.base_pgv)).getRefreshableView();
        assertTrue(waitFor(() -> adapterOf(labels).getCount() == 2 && adapterOf(items).getCount() == 2));

        // getView builds a row for position 1 and clicks it, selecting the second label; the grid
        // then reloads with that label's single item.
        adapterOf(labels).getView(1, null, labels).performClick();
        assertTrue(waitFor(() -> adapterOf(items).getCount() == 1));
        adapterOf(items).getView(0, null, items).performClick();
        Intent intent = nextStarted();
        assertEquals(BookShopGoodsListActivity.class.getName(), intent.getComponent().getClassName());
        // The category id and name are passed to the goods list as strings.
        assertEquals("21", intent.getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID));
        assertEquals("美术画册", intent.getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME));

        // Coming back to the tab reloads the labels without repeating them.
        click(mActivity.findViewById(R.id.rl_index));
        click(mActivity.findViewById(R.id.rl_group));
        // Returning to two items, the count seen when the tab first opened, shows re-entry drops
        // the second label's one-item list.
        assertTrue(waitFor(() -> adapterOf(items).getCount() == 2));
        // Read after the reload has finished, so a label list appended to itself would count 4
        // here.
        assertEquals(2, adapterOf(labels).getCount());
    }

    @Test
    public void artTabShowsArtCategoriesAndOpensTheirGoods() throws Exception {
        startMain();
        click(mActivity.findViewById(R.id.rl_material));
        GridView grid = (GridView) page(mActivity, ArtFragment.class).findViewById(R.id.art_category_gv);
        // One art category is served.
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1));

        grid.getAdapter().getView(0, null, grid).performClick();
        Intent intent = nextStarted();
        assertEquals(GoodsListActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped category's id is passed as the string "3".
        assertEquals("3", intent.getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID));
    }

    @Test
    public void mineTabLoggedOutOffersLoginAndGatesItsRowsAndEitherLoginShowsTheUserAtOnce() throws Exception {
        startMain();
        click(mActivity.findViewById(R.id.rl_my));
        View mine = page(mActivity, MineFragment.class);
        TextView nick = (TextView) mine.findViewById(R.id.mineloginTv);
        TextView balance = (TextView) mine.findViewById(R.id.my_balance);
        // Logged out, the nickname field holds the login prompt and the balance reads "0.00".
        assertEquals("立即登录", nick.getText().toString());
        assertEquals("0.00", balance.getText().toString());

        click(mine.findViewById(R.id.rl_mine1_task));
        // The task row is gated: no screen starts and the login-request dialog appears.
        assertNull(nextStarted());
        assertEquals("您还未登录,请先登录", latestDialogMessage());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming that dialog opens LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // This login does not go through the LoginActivity just started, yet the balance fills in,
        // so the fragment picks up the stored user without a result being delivered.
        logIn("13800000001", "123456");
        assertTrue(waitFor(() -> "120.50".equals(balance.getText().toString())));
        assertEquals("李同学", nick.getText().toString());
        assertEquals("学员", ((TextView) mine.findViewById(R.id.mine_identityTv)).getText().toString());

        click(mine.findViewById(R.id.rl_mine7_setting_info));
        // Confirming the settings dialog logs out, and the balance drops back to "0.00".
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(waitFor(() -> "0.00".equals(balance.getText().toString())));
        click(nick);
        // Tapping the nickname while logged out starts LoginActivity for a result, which is read
        // from the for-result queue.
        ShadowActivity.IntentForResult login = shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        logIn("13800000001", "123456");
        // The success code is delivered with no data, and the fragment reloads the user from that
        // code alone.
        shadowOf(mActivity).receiveResult(login.intent, LoginActivity.RESULT_LOGIN_SUCCESS, null);
        assertTrue(waitFor(() -> "120.50".equals(balance.getText().toString())));
        assertEquals("李同学", nick.getText().toString());
    }

    @Test
    public void mineTabLoggedInShowsServerBalancesOpensEachRowAndLogsOut() throws Exception {
        // Logged in before startMain, so the mine tab finds the user already stored when it first
        // loads.
        logIn("13800000001", "123456");
        startMain();
        click(mActivity.findViewById(R.id.rl_my));
        View mine = page(mActivity, MineFragment.class);
        TextView nick = (TextView) mine.findViewById(R.id.mineloginTv);
        assertTrue(waitFor(() -> "李同学".equals(nick.getText().toString())));
        assertEquals("120.50", ((TextView) mine.findViewById(R.id.my_balance)).getText().toString());
        assertEquals("8", ((TextView) mine.findViewById(R.id.class_balance_tv)).getText().toString());
        assertEquals("学员", ((TextView) mine.findViewById(R.id.mine_identityTv)).getText().toString());

        // Each pair is a view id on the mine page and the screen it opens; several ids share a
        // screen, e.g. index_lable5 and mine_coupon_linear both open MyVoucherActivity.
        Object[][] rows = {
                {R.id.index_lable2, MyOrderMenuActivity.class}, {R.id.index_lable5, MyVoucherActivity.class},
                {R.id.mine_coupon_linear, MyVoucherActivity.class}, {R.id.mine_balance_linear, MembershipGradeActivity.class},
                {R.id.mine_balance_tip_linear, MembershipGradeActivity.class}, {R.id.mine_withdraw, WithDrawActivity.class},
                {R.id.id_recharge_balance, RechargeActivity.class}, {R.id.rl_mine1_collect, CommitResumeActivity.class},
                {R.id.rl_mine2_order, MyOrderMenuActivity.class}, {R.id.rl_mine1_course_detail, CourseClassDetailListActivity.class},
                {R.id.rl_mine1_course_review, CourseReviewListActivity.class}, {R.id.rl_mine3_contact, UserInfoActivity.class},
                {R.id.rl_mine2_recommend, RecommendSharedActivity.class}, {R.id.rl_mine5_point, RecommendDetailActivity.class},
                {R.id.imageView, PersonDataActivity.class}, {R.id.rl_mine3_address, NewsMenuActivity.class},
                {R.id.rl_mine1_task, CourseTaskListActivity.class}, {R.id.class_schedule_card_rl, IntroduceFunctionActivity.class},
                {R.id.rl_mine1_statistics, CourseStatisticsActivity.class}, {R.id.rl_mine1_study_contract, ContractMenuActivity.class},
                {R.id.rl_mine9_submission, SubmissionActivity.class}};
        for (Object[] row : rows) {
            // row[0] is unboxed as the view id and row[1] cast, unchecked, to an activity class.
            assertStarts((Class<? extends Activity>) row[1], mine.findViewById((Integer) row[0]));
        }
        click(mine.findViewById(R.id.index_lable4));
        // Expects menu selection 3; the default 0 makes a missing extra fail.
        assertEquals(3, nextStarted().getIntExtra(Constant.CONFIG_INENT_MENU_CUR_SELECT, 0));

        click(mine.findViewById(R.id.rl_mine7_setting_info));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(waitFor(() -> "立即登录".equals(nick.getText().toString())));
        // Logging out also clears the stored user, not just the labels.
        assertNull(SharePreferenceUtils.getInstance(mActivity).getUser());
    }
}
