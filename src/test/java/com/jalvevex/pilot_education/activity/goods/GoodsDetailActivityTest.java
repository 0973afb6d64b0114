/*
 * Drives GoodsDetailActivity under Robolectric against a local BackendServer that is started
 * before and stopped after every test. It checks the goods page and its review and sales tabs,
 * favouriting while logged in and logged out, the attribute popup that adds a choice to the cart,
 * stock limits, the customer service dialog and the image download. Every test opens goods "301"
 * through open(), which records the controller so tearDown can end every page a test opened.
 * Server replies are awaited with waitFor, and its result is asserted so a timeout fails the test.
 * Checks made without waitFor expect the state to be set by the time click or open returns.
 */
package com.jalvevex.pilot_education.activity.goods;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.latestDialogMessage;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.openDetail;
import static com.jalvevex.pilot_education.TestSupport.rowOf;
import static com.jalvevex.pilot_education.TestSupport.text;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.ShopCarSimpleActivity;
import com.jalvevex.pilot_education.activity.user.LoginActivity;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.selfview.photepicker.PhotoPagerActivity;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    /**
     * Controllers of every page opened during one test, in opening order. The favourite test opens
     * goods 301 twice, and tearDown ends both pages through this list.
     */
    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        // Each page is paused, stopped and destroyed before the server is stopped, so the pages
        // end while the backend is still running.
        for (ActivityController<?> controller : mControllers) {
            controller.pause().stop().destroy();
        }
        BackendServer.stop();
    }

    /**
     * Opens the detail page for the given id through TestSupport.openDetail and registers its
     * controller for tearDown before returning the activity.
     */
    private GoodsDetailActivity open(String goodsId) throws InterruptedException {
        ActivityController<GoodsDetailActivity> controller = openDetail(GoodsDetailActivity.class, goodsId);
        mControllers.add(controller);
        return controller.get();
    }

    /**
     * Reads the text of the view with this id. It throws ClassCastException if that view is not a
     * TextView.
     */
    private static String shown(GoodsDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Counts the banner's pages as the item count of the adapter on the banner's first child,
     * which is cast to a ViewPager. For goods 301 the tests expect 2.
     */
    private static int bannerPages(GoodsDetailActivity activity) {
        ViewGroup banner = (ViewGroup) activity.findViewById(R.id.convenientBanner);
        return ((ViewPager) banner.getChildAt(0)).getAdapter().getCount();
    }

    /**
     * Returns the resource id that the icon's drawable was created from, read through the
     * Robolectric shadow, or 0 when the icon has no drawable.
     */
    private static int collectIcon(GoodsDetailActivity activity) {
        ImageView icon = (ImageView) activity.findViewById(R.id.top_collect_iv);
        return icon.getDrawable() == null ? 0 : shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns the RecyclerView inside the base_rv SuperRecyclerView of the first attached fragment
     * that is an instance of tab. If no such fragment is attached, it throws an AssertionError
     * naming the class.
     */
    private static RecyclerView list(GoodsDetailActivity activity, Class<?> tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return ((SuperRecyclerView) fragment.getView().findViewById(R.id.base_rv)).getRecyclerView();
            }
        }
        throw new AssertionError(tab.getSimpleName() + " not shown");
    }

    /** Opens the attribute popup of "加入购物车" and returns its view. */
    private static View attributePopup(GoodsDetailActivity activity) throws InterruptedException {
        click(activity.findViewById(R.id.bottom_addto_shopcar_linear));
        // The wait result is asserted, so the test fails if the application records no popup
        // window in time.
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The attribute choices of the popup's one group. */
    private static ViewGroup choices(View popup) {
        // Only group row 0 is built, fresh from the adapter with no view to reuse. Its
        // item_container_linear holds one child view per choice.
        ListView groups = (ListView) popup.findViewById(R.id.attr_lv);
        return (ViewGroup) groups.getAdapter().getView(0, null, groups).findViewById(R.id.item_container_linear);
    }

    @Test
    public void detailShowsTheGoodsWithItsSalesAndReviews() throws Exception {
        // Every expected value comes from the backend's data for goods 301.
        GoodsDetailActivity activity = open("301");
        assertEquals("¥45.00", shown(activity, R.id.detail_price_tv));
        assertEquals("会计实务精讲", shown(activity, R.id.detail_delivery_mode));
        assertEquals("发布时间: 2026-02-10", shown(activity, R.id.item_name_tv));
        assertEquals(2, bannerPages(activity));
        WebView description = (WebView) activity.findViewById(R.id.goods_detail_wv);
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("会计实务精讲: 十二章配套习题"));

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        assertEquals("评价", tabs.getTabAt(2).getText().toString());
        // The review tab is at index 2. Selecting it attaches a GCFrag, and list() then reads that
        // fragment's list.
        tabs.getTabAt(2).select();
        RecyclerView reviews = list(activity, GCFrag.class);
        assertTrue(waitFor(() -> reviews.getAdapter().getItemCount() == 2));
        View review = rowOf(reviews, 0);
        assertEquals("讲解清楚, 习题很多", text(review, R.id.item_content_tv));
        ViewGroup photos = (ViewGroup) review.findViewById(R.id.item_container_linear);
        // The second photo of the first review is tapped. The started PhotoPagerActivity must get
        // current_item 1 and a photos list whose entry 1 is review_301_2.png, so the tapped index
        // is passed through unchanged.
        click(photos.getChildAt(1).findViewById(R.id.phote_Iv));
        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoPagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(1, pager.getIntExtra("current_item", -1));
        assertTrue(pager.getStringArrayListExtra("photos").get(1).endsWith("/files/review_301_2.png"));

        // Tab 1 holds the sales list in a GBFrag. Its second row shows its date in item_tv3.
        tabs.getTabAt(1).select();
        RecyclerView sales = list(activity, GBFrag.class);
        assertTrue(waitFor(() -> sales.getAdapter().getItemCount() == 2));
        assertEquals("2026-03-05", text(rowOf(sales, 1), R.id.item_tv3));
    }

    @Test
    public void favouriteIsStoredAndShownOnTheNextLoad() throws Exception {
        logIn("13800000001", "123456");
        GoodsDetailActivity activity = open("301");
        // The user is logged in but has not favourited the goods, so the icon starts black.
        assertEquals(R.drawable.icon_collect_black, collectIcon(activity));

        click(activity.findViewById(R.id.top_collect_rl));
        assertTrue(waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(R.drawable.icon_collect_red, collectIcon(activity));
        // a favourite check (after a login elsewhere) draws the page again, with the same pages
        ((ImageView) activity.findViewById(R.id.top_collect_iv)).setImageDrawable(null);
        // The icon was just cleared, so collectIcon reads 0. The wait below can only pass once the
        // refresh has set the red icon again.
        activity.onEventMainThread(new EventBean("EVENT_REFRESH_UI"));
        assertTrue(waitFor(() -> collectIcon(activity) == R.drawable.icon_collect_red));
        assertEquals(2, bannerPages(activity));

        // A second page for the same goods reads the favourite from the server and starts red.
        // Unfavouriting it leaves goods 301 not favourited again.
        GoodsDetailActivity again = open("301");
        assertEquals(R.drawable.icon_collect_red, collectIcon(again));
        click(again.findViewById(R.id.top_collect_rl));
        assertTrue(waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(R.drawable.icon_collect_black, collectIcon(again));
    }

    @Test
    public void loggedOutFavouriteAsksToLogIn() throws Exception {
        GoodsDetailActivity activity = open("301");
        click(activity.findViewById(R.id.top_collect_rl));
        // The login dialog is checked right after the click without a wait, so it is shown without
        // a server reply.
        assertEquals("您还未登录,请先登录", latestDialogMessage());
        // The dialog's positive button is expected to start LoginActivity.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chosenAttributeAndCountGoIntoTheCart() throws Exception {
        logIn("13800000001", "123456");
        GoodsDetailActivity activity = open("301");
        View popup = attributePopup(activity);
        ViewGroup choices = choices(popup);
        // The one attribute group of goods 301 offers two choices, and the first is "平装版".
        assertEquals(2, choices.getChildCount());
        assertEquals("平装版", ((TextView) choices.getChildAt(0)).getText().toString());

        click(choices.getChildAt(0));
        // the choice's own stock (4) replaces the goods' (3) when its reply arrives
        assertTrue(waitFor(() -> "库存4件".equals(text(popup, R.id.attr_stock_tv))));
        // The popup shows the price in the form "价格45.0元", unlike the page's "¥45.00".
        assertEquals("价格45.0元", text(popup, R.id.attr_price_tv));
        // a cleared count is refused, not parsed
        TextView count = (TextView) popup.findViewById(R.id.attr_count_tv);
        // The shown count is saved so it can be restored after the empty-count check.
        String chosen = count.getText().toString();
        count.setText("");
        click(popup.findViewById(R.id.attr_confirm_btn));
        assertEquals("数量超出范围啦~~", ShadowToast.getTextOfLatestToast());
        count.setText(chosen);
        // Four taps of the add button from the restored count must reach the choice's stock of 4,
        // and at least one tap must be refused with the out-of-range toast. The count stays at 4.
        for (int tap = 0; tap < 4; tap++) {
            click(popup.findViewById(R.id.attr_add_tv));
        }
        assertEquals("数量超出范围啦~~", ShadowToast.getTextOfLatestToast());
        assertEquals("4", text(popup, R.id.attr_count_tv));
        click(popup.findViewById(R.id.attr_confirm_btn));
        assertTrue(waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast())));

        // The cart is built as a separate activity. Its third line, at index 2, is the line just
        // added, in the form "name choice\n¥price x count". The test expects two other lines to be
        // there already.
        ShopCarSimpleActivity cart = Robolectric.buildActivity(ShopCarSimpleActivity.class).setup().get();
        ListView lines = (ListView) cart.findViewById(R.id.shop_car_lv);
        assertTrue(waitFor(() -> lines.getAdapter().getCount() == 3));
        assertEquals("会计实务精讲 平装版\n¥45.00 x 4", lines.getAdapter().getItem(2));
    }

    @Test
    public void stockBoundsThePageCountAndASoldOutChoiceIsRefused() throws Exception {
        logIn("13800000001", "123456");
        GoodsDetailActivity activity = open("301");
        // The goods' own stock of 3 caps the count on the page. The third tap is refused with
        // "商品剩余不足", and the count shows 3.
        click(activity.findViewById(R.id.item_add_iv));
        click(activity.findViewById(R.id.item_add_iv));
        click(activity.findViewById(R.id.item_add_iv));
        assertEquals("商品剩余不足", ShadowToast.getTextOfLatestToast());
        assertEquals("3", shown(activity, R.id.item_count_tv));

        View popup = attributePopup(activity);
        // The second choice has a stock of 0. Picking it resets the popup's count to 0, and
        // confirming is refused with the sold-out toast.
        click(choices(popup).getChildAt(1));
        assertTrue(waitFor(() -> "库存0件".equals(text(popup, R.id.attr_stock_tv))));
        assertEquals("0", text(popup, R.id.attr_count_tv));
        click(popup.findViewById(R.id.attr_confirm_btn));
        assertEquals("抱歉,此组合商品已售罄!请重新商品属性", ShadowToast.getTextOfLatestToast());
        // After the refusal, the popup must still be showing.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
    }

    @Test
    public void customerServiceDialsTheGoodsNumber() throws Exception {
        GoodsDetailActivity activity = open("301");
        click(activity.findViewById(R.id.bottom_customer_service_linear));
        // The goods' customer service number is expected in a dialog right after the click.
        assertEquals("0551-62880001", latestDialogMessage());
    }

    @Test
    public void downloadSavesTheImagesInTheShopFolder() throws Exception {
        GoodsDetailActivity activity = open("301");
        assertEquals("下载图片", shown(activity, R.id.goods_detail_download_picture));
        click(activity.findViewById(R.id.goods_detail_download_picture));
        assertTrue(waitFor(() -> "图片下载成功".equals(ShadowToast.getTextOfLatestToast())));
        // The images go to the "示例小铺" folder under external storage. Each file is compared byte
        // for byte with its copy on the classpath under /backend/files.
        File folder = new File(Environment.getExternalStorageDirectory(), "示例小铺");
        for (String name : new String[]{"goods_301_1.png", "goods_301_2.png"}) {
            assertArrayEquals(getClass().getResourceAsStream("/backend/files/" + name).readAllBytes(),
                    Files.readAllBytes(new File(folder, name).toPath()));
        }
    }
}
