/*
 * Shows one course item, whose id comes from the launching intent, and handles favourites,
 * attribute choice for the cart or an immediate order, media download and sharing. Replies arrive
 * in getResult keyed by an int type. A type 235 reply fills mDetailBean. It then either draws the
 * page directly or, for a logged-in user, first asks for the favourite state, whose reply draws
 * it. Cart and buy taps set buyType and fetch attributes; the 267 reply opens one of two popups.
 * The popups share curSelect, goods_speces_price, specesObject and the static
 * Constant.CURRENT_REST_NUM with the activity. EventBus events refresh login state and change the
 * app bar's scroll flags.
 */
package com.jalvevex.pilot_education.activity.goods;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseFragmentActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.interfaces.GetBeanCallBack;
import com.jalvevex.pilot_education.activity.interfaces.GetResultCallBack;
import com.jalvevex.pilot_education.activity.interfaces.ItemMoreClickListener;
import com.jalvevex.pilot_education.activity.order.OrderImmediateActivity;
import com.jalvevex.pilot_education.activity.search.SearchGoodsActivity;
import com.jalvevex.pilot_education.adpter.FragmentAdapter;
import com.jalvevex.pilot_education.adpter.PropertyAdapter;
import com.jalvevex.pilot_education.bean.AttrSingleBean;
import com.jalvevex.pilot_education.bean.CustomeMobileBean;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.GoodsListDetailBean;
import com.jalvevex.pilot_education.bean.GoodsResetNumberBean;
import com.jalvevex.pilot_education.bean.ImgBean;
import com.jalvevex.pilot_education.bean.LableBean;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.SearchBean;
import com.jalvevex.pilot_education.bean.ShopCartBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.network.AppClient;
import com.jalvevex.pilot_education.selfview.GoodsImageHolderView;
import com.jalvevex.pilot_education.util.DensityUtil;
import com.jalvevex.pilot_education.util.DialogUtil;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.PermissionUtils;
import com.jalvevex.pilot_education.util.PreferenceUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuyCourseDetailActivity extends BaseFragmentActivity {
    @InjectView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    /**
     * Image URLs split from the detail's space-separated images string. The banner, the picture
     * download and the first share all read from this list.
     */
    private ArrayList<String> bannerList = new ArrayList<>();
    private Double unitPrice = 0.00;
    @InjectView(R.id.item_name_tv)
    TextView item_name_tv;
    @InjectView(R.id.item_descrip_tv)
    TextView item_descrip_tv;
    @InjectView(R.id.detail_delivery_mode)
    TextView detail_delivery_mode;
    @InjectView(R.id.detail_price_tv)
    TextView detail_price_tv;
    @InjectView(R.id.item_ratingbar)
    RatingBar item_ratingbar;
    @InjectView(R.id.item_ratingbar_tv)
    TextView item_ratingbar_tv;
    @InjectView(R.id.item_sale_tv)
    TextView item_sale_tv;
    @InjectView(R.id.item_lable_tv)
    TextView item_lable_tv;
    @InjectView(R.id.item_price_tv)
    TextView item_price_tv;
    @InjectView(R.id.item_overdue_tv)
    TextView item_overdue_tv;
    @InjectView(R.id.item_count_tv)
    TextView item_count_tv;
    @InjectView(R.id.item_total_sale_tv)
    TextView item_total_sale_tv;
    @InjectView(R.id.detail_stock_tv)
    TextView detail_stock_tv;
    @InjectView(R.id.bottom_deliver_tv)
    TextView bottom_deliver_tv;
    @InjectView(R.id.bottom_price_tv)
    TextView bottom_price_tv;
    @InjectView(R.id.top_collect_iv)
    ImageView top_collect_iv;
    @InjectView(R.id.good_detail_video_iv)
    ImageView good_detail_video_iv;
    @InjectView(R.id.item_add_iv)//增加按钮
            LinearLayout item_add_iv;
    @InjectView(R.id.item_delete_iv)//减少按钮
            LinearLayout item_delete_iv;
    @InjectView(R.id.goods_detail_share)
    TextView goods_detail_share;
    @InjectView(R.id.goods_detail_download_picture)
    TextView goods_detail_download_picture;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentAdapter adapter;
    private String[] title;

    public FragmentPagerAdapter mAdapter;
    public List<Fragment> mFragments = new ArrayList<Fragment>();
    @InjectView(R.id.detail_rl)
    RelativeLayout detail_rl;
    private String goods_img;
    private String goods_price;

    private AppBarLayout app_barLayout;
    private CoordinatorLayout app_coordlinear;
    private AppBarLayout.LayoutParams mParams;
    /**
     * Favourite state, set from replies 236, 237, 256 and 405. collectClick uses it to choose
     * between cancelling and adding.
     */
    private boolean isCollect = false;
    private String goods_id;
    /**
     * Launch flags read in loadIntent. jumpToBack and onKeyDown use them to pick the screen to
     * return to.
     */
    private boolean isBackToList = false;
    private Boolean isFromSearch = false;
    private SearchBean bean;
    /**
     * Stock from the detail reply, used by countAdd as the upper bound on quantity.
     */
    private int curNum = 0;
    /**
     * Null until a type 235 reply parses. updateView, both attribute dialogs and the 405 branch
     * dereference it.
     */
    private GoodsListDetailBean mDetailBean = null;
    private int m_screenHeight = 0;
    private int m_screenWight = 0;
    /**
     * The app bar's on-screen y, captured once in initFragment. It is the baseline for the
     * EVENT_ENABLE_DISTANCE ratio.
     */
    private int m_firstYHeight = 0;
    private Boolean isChange = true;
    /**
     * 0 until a cart or buy tap; 1 means add to cart and 2 means buy now. It decides which dialog
     * the 267 reply opens and what the 238 reply does.
     */
    public int buyType =0;
    /**
     * Holds at most one entry: initData clears it and adds a single item for the immediate order.
     */
    private List<ShopCartBean.DataEntity.DatasEntity> selectedBeanList = new ArrayList<>();
    List<LableBean> lastSelect_to_buy;
    @InjectView(R.id.frame_layout)
    FrameLayout frame_layout;
    Context mContext;
    private String mMobile_number;
    private User mUser;
    private List<LableBean> mPriceList;
    /**
     * The most recent attribute popup. Each dialog call replaces it, and the 238 reply and buy-now
     * confirm dismiss it.
     */
    private PopupWindow pop;
    int rest_number;
    /**
     * Maps every attribute title to its price, rebuilt each time a dialog opens. A lookup of an
     * unselected or unknown name gives null.
     */
    HashMap<String, Double> specesObject;
    String video_url;
    /**
     * Local paths from the first successful share download. Later shares reuse them instead of
     * downloading again.
     */
    List<String> curPhoto = new ArrayList<>();
    /**
     * Grows by one path per image on each successful picture download and is not cleared here.
     */
    List<String> downLoadPicture = new ArrayList<>();
    /**
     * Cleared on the first share tap and set again if that download fails; later taps reuse
     * curPhoto instead of downloading again.
     */
    boolean isFirstShare = true;

    /**
     * ButterKnife.inject runs before loadIntent because loadIntent starts the detail request,
     * whose reply writes into the injected views. The EventBus registration made here is paired
     * with the unregister call in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_course_detail);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        initView();
        loadIntent();
        mContext = this;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                LogsUtil.normal("6.0系统。。。");
                new PermissionUtils(this);
                // On API 23 and later, when the read-storage request call returns false, a dialog
                // is shown whose confirm event is EVENT_CONFIRM_GO_SET_PERMISSION.
                if (!PermissionUtils.requestReadSDCardPermissions(200)) {
                    DialogUtil.showNormalDialog(this, "权限提示", "需要访问SD卡权限，去设置吗?", "EVENT_CONFIRM_GO_SET_PERMISSION");
                }
            }
    }

    /**
     * Reloads the stored user. A null user decides two things: the detail reply draws the page at
     * once, and favourite, cart and buy requests are not sent. EVENT_REFRESH_UI calls this again.
     */
    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        LogsUtil.normal("mUser=" + mUser);

    }

    /**
     * Runs only from updateView while adapter is still null, so the tab pages are built once. With
     * three pages, an offscreen limit of 2 keeps all of them alive when switching tabs.
     */
    private void initFragment() {
        app_coordlinear = (CoordinatorLayout) findViewById(R.id.app_coordlinear);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        title = getResources().getStringArray(R.array.seller_detail_menu);
        viewPager.setAdapter(adapter = new FragmentAdapter(getSupportFragmentManager(), this, getFragments(), title));
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        app_barLayout = (AppBarLayout) findViewById(R.id.app_barLayout);
        // These are the layout params of the app bar's first child. Changing their scroll flags in
        // onEventMainThread changes how that child scrolls away.
        mParams = (AppBarLayout.LayoutParams) app_barLayout.getChildAt(0).getLayoutParams();
        m_screenHeight = DensityUtil.getScreenHeight(this);
        m_screenWight = DensityUtil.getScreenWidth(this);
        int[] location = new int[2];
        // The position is captured once, so later distance checks measure against where the bar
        // sat when the page was first drawn.
        app_barLayout.getLocationOnScreen(location);
        m_firstYHeight = location[1];
        LogsUtil.normal("getScrollFlags.First=" + mParams.getScrollFlags() + ",m_firstYHeight=" + m_firstYHeight);
    }

    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new GAFrag());
        fragments.add(new GBFrag());
        fragments.add(new GCFrag());
        return fragments;
    }

    /**
     * Stores the goods id in preferences and then requests the detail. The page stays unfilled
     * until the type 235 reply arrives.
     */
    private void loadIntent() {
        goods_id = getIntent().getStringExtra(Constant.CONFIG_INTENT_ID);
        isBackToList = getIntent().getBooleanExtra(Constant.CONFIG_IS_BACKTO_LIST, false);
        isFromSearch = getIntent().getBooleanExtra(Constant.CONFIG_INTENT_IS_FROM_SEARCH, false);
        goods_img = getIntent().getStringExtra(Constant.CONFIG_INTENT_IMG);
        Log.i("TTLS", "商品ID" + goods_id + ",isBackToList=" + isBackToList);
        PreferenceUtil.putGoodsIDPreference(this, Constant.CONFIG_PREFERENCE_GOODS_ID, goods_id);
        getGoodsListDetailInfoApi(goods_id);
    }

    /**
     * A null data leaves the view as it is. A non-empty video URL hides the banner, shows the
     * video icon and relabels the download control. An empty URL does the reverse.
     */
    private void updateView(GoodsListDetailBean.DataEntity data) {
        if (data != null) {
            mMobile_number = data.getMobile_number();
            video_url = data.getVideo();
            if (TextUtils.isEmpty(video_url)) {
                goods_detail_download_picture.setText("下载图片");
                good_detail_video_iv.setVisibility(View.GONE);
                convenientBanner.setVisibility(View.VISIBLE);
            } else {
                goods_detail_download_picture.setText("下载视频");
                good_detail_video_iv.setVisibility(View.VISIBLE);
                convenientBanner.setVisibility(View.GONE);
            }
            if ("是".equals(data.getIs_share())) {
                goods_detail_share.setVisibility(View.VISIBLE);
            } else {
                goods_detail_share.setVisibility(View.GONE);
            }
            mShareDes = data.getFeature_labels();
            // Only the first ten characters of create_time are shown.
            item_name_tv.setText("发布时间: " + data.getCreate_time().substring(0, 10));
            item_descrip_tv.setText("商品编号: " + data.getText());
            detail_delivery_mode.setText(data.getTitle());
            String priceString = "" + data.getPrice();
            // A whole price gets two decimals. For example, 12.0 prints as "12.0", splits into
            // ["12","0"] and becomes "12.00", while 12.5 stays "12.5".
            String[] splitDesTitle = priceString.split("\\.");

            if ("0".equals(splitDesTitle[1])) {
                priceString = splitDesTitle[0] + ".00";
            }
            detail_price_tv.setText("¥" + priceString);
            item_ratingbar.setRating(Float.parseFloat("" + data.getMark()));
            item_ratingbar_tv.setText(data.getMark() + "分");
            item_sale_tv.setText("月售" + data.getMonthly_sales() + "单");
            item_lable_tv.setText("优惠价");
            item_price_tv.setText(data.getPrice() + "");
            item_overdue_tv.setText("专柜价¥" + data.getMarket_price());
            curNum = data.getRest_num();
            bannerList.clear();
            if (data.getImages() != null) {
                // Images are split on single spaces. A null images value leaves bannerList empty,
                // which disables the picture download and share downloads.
                String[] picArray = data.getImages().split(" ");
                for (int i = 0; i < picArray.length; i++) {
                    bannerList.add(picArray[i]);
                }
            }
            // Constant.goodPhotos now points at this same list object, so later clear and add
            // calls here change what it holds too.
            Constant.goodPhotos = bannerList;
            PreferenceUtil.putGoodsDetailDesPreference(BuyCourseDetailActivity.this, Constant.CONFIG_PREFERENCE_GOODS_DES, mDetailBean.getData().getDescription());
            // adapter is null only on the first draw. The banner, the tabs and the
            // EVENT_GET_GOODS_DETAIL post therefore happen once, and later redraws after favourite
            // replies only refresh the texts.
            if (adapter == null) {
                initBanner();
                initFragment();
                EventBus.getDefault().post(new EventBean("EVENT_GET_GOODS_DETAIL", mDetailBean.getData().getGoods_id() + ""));
            }
        }

    }

    /**
     * Builds the single order item. Its caller in the buy-now dialog passes the chosen quantity as
     * count and the selected spec's price, not a product, as sum_price.
     */
    private void initData(GoodsListDetailBean.DataEntity data, int count, double sum_price) {
        selectedBeanList.clear();
        ShopCartBean.DataEntity.DatasEntity bean = new ShopCartBean.DataEntity.DatasEntity(
                data.getTitle(),
                sum_price,
                -1,
                count,
                data.getMarket_price(),
                data.getFeature_labels(),
                data.getId(),
                data.getPrice_label(),
                data.getMark(),
                goods_img, data.getFreight());
        selectedBeanList.add(bean);
    }

    /**
     * Binds bannerList to the banner through GoodsImageHolderView. The two drawables are the
     * unselected and selected page indicators.
     */
    private void initBanner() {
        convenientBanner.setPages(
                new CBViewHolderCreator<GoodsImageHolderView>() {
                    @Override
                    public GoodsImageHolderView createHolder() {
                        return new GoodsImageHolderView();
                    }
                }, bannerList)
                //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                .setPageIndicator(new int[]{R.drawable.white_point, R.drawable.red_point})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        convenientBanner.setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
    }

    /**
     * Works only when logged in. isCollect changes only when the 237 or 256 reply arrives, so a
     * second tap before then sends the same request again.
     */
    @OnClick(R.id.top_collect_rl)
    public void collectClick() {
        if (checkLogin(this)) {
            if (isCollect) {
                postCancelMyFavouritesApi(mUser.getmId(), mUser.getmToken(), goods_id);
            } else
                postAddMyFavouritesApi(mUser.getmId(), mUser.getmToken(), goods_id);
        }
    }

    /**
     * buyType is set to 1 after the attribute request is sent. The 267 reply handler reads it to
     * open the cart dialog.
     */
    @OnClick(R.id.bottom_addto_shopcar_linear)
    public void addToCarshopClick() {
        if (checkLogin(this)) {
            getGoodAttrInfoApi(mUser.getmId(),mUser.getmToken(),goods_id);
            buyType=1;
            SharePreferenceUtils.getInstance(this).getAreaLimited();
        }
    }

    /**
     * Posts the cart-jump event and closes this screen. The search path also stores a preference
     * flag that marks the jump as coming from search.
     */
    @OnClick(R.id.go_to_shop_car_linear)
    public void goToCarshopClick() {
        if (checkLogin(this)) {
            if (isFromSearch) {
                EventBus.getDefault().post(new EventBean("EVENT_JUMP_TO_SHOPCART_SEARCH", goods_id));
                PreferenceUtil.putBooleanSharePreference(BuyCourseDetailActivity.this, Constant.CONFIG_PREFERENCE_IS_SEARCH_DIRECT, true);
            } else
                EventBus.getDefault().post(new EventBean("EVENT_JUMP_TO_SHOPCART", goods_id));
            finish();
        }
    }

    /**
     * buyType 2 makes the 267 reply open the buy-now dialog instead of the cart dialog.
     */
    @OnClick(R.id.bottom_buy_now_linear)
    public void goToBuyClick() {
        if (checkLogin(this)) {
            buyType=2;
            getGoodAttrInfoApi(mUser.getmId(), mUser.getmToken(), goods_id);
        }
    }

    /**
     * The progress dialog is shown before the URL check, so an empty URL closes it again straight
     * away. Any callback type other than REQUEST_TYPE_UPLOAD_PICS counts as a failure.
     */
    @OnClick(R.id.goods_detail_download_video)
    public void goToDownloadVideo() {
        String destFileDir = Environment.getExternalStorageDirectory().toString() + "/facial_mask/我的视频/";
        showUploadDialog();
        if (TextUtils.isEmpty(video_url)) {
            closeUploadDialog();
            ToastUtil.DisplayToast(this, "无视频资源");
        } else {
            List<String> videoList = new ArrayList<>();
            videoList.add(video_url);
            AppClient.getInstance().downloadImgs(videoList, destFileDir, this, new GetBeanCallBack<ImgBean>() {
                @Override
                public void getResult(ImgBean imgBean, int type) {
                    if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                        if (imgBean != null) {
                            closeUploadDialog();
                            ToastUtil.DisplayToast(BuyCourseDetailActivity.this, "视频下载成功");

                        }
                    } else {
                        closeUploadDialog();
                        ToastUtil.DisplayToast(BuyCourseDetailActivity.this, "下载图片失败，请重试!");
                    }
                }
            });
        }
    }

    /**
     * The branch depends on whether the detail has a video. Without one, every banner image is
     * downloaded, added to the gallery and scanned. With one, only the video is downloaded into a
     * subfolder and its first returned path is scanned.
     */
    @OnClick(R.id.goods_detail_download_picture)
    public void goToDownloadPicture() {
        String destFileDir = Environment.getExternalStorageDirectory().toString() + "/示例馆/";
        if (TextUtils.isEmpty(video_url)) {
            if (bannerList.size() > 0) {
                showUploadDialog();
                AppClient.getInstance().downloadImgs(bannerList, destFileDir, this, new GetBeanCallBack<ImgBean>() {
                    @Override
                    public void getResult(ImgBean imgBean, int type) {
                        if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                            if (imgBean != null) {
                                closeUploadDialog();
                                ToastUtil.DisplayToast(BuyCourseDetailActivity.this, "图片下载成功");
                                if (imgBean.getData() != null) {
                                    for (int i = 0; i < imgBean.getData().size(); i++) {
                                        LogsUtil.normal(i + "=>" + imgBean.getData().get(i).getData());
                                        // Each returned local path is recorded in downLoadPicture
                                        // and then inserted into the system gallery.
                                        downLoadPicture.add(imgBean.getData().get(i).getData());
                                        try {
                                            // insertImage copies the file into MediaStore. A
                                            // FileNotFoundException is only printed, and the loop
                                            // still sends the scan broadcast for that path.
                                            MediaStore.Images.Media.insertImage(getContentResolver(), imgBean.getData().get(i).getData(), "示例相册", null);
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imgBean.getData().get(i).getData())));
                                    }


                                }


                            }
                        } else {
                            closeUploadDialog();
                            ToastUtil.DisplayToast(BuyCourseDetailActivity.this, "下载图片失败，请重试!");
                        }
                    }
                });
            } else {
                ToastUtil.DisplayToast(this, "无图片资源");
            }
        } else {
            destFileDir = Environment.getExternalStorageDirectory().toString() + "/示例馆/我的视频";
            if (TextUtils.isEmpty(video_url)) {
                ToastUtil.DisplayToast(this, "无视频资源");
            } else {
                showUploadDialog();
                List<String> videoList = new ArrayList<>();
                videoList.add(video_url);
                AppClient.getInstance().downloadImgs(videoList, destFileDir, this, new GetBeanCallBack<ImgBean>() {
                    @Override
                    public void getResult(ImgBean imgBean, int type) {
                        if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                            if (imgBean != null) {
                                closeUploadDialog();
                                ToastUtil.DisplayToast(BuyCourseDetailActivity.this, "视频下载成功");
                                // When the reply carries no paths, the success toast has already
                                // shown and nothing is scanned.
                                if (imgBean.getData() == null || imgBean.getData().isEmpty()) return;

                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imgBean.getData().get(0).getData())));
                            }
                        } else {
                            closeUploadDialog();
                            ToastUtil.DisplayToast(BuyCourseDetailActivity.this, "下载图片失败，请重试!");
                        }
                    }
                });
            }
        }
    }

    @OnClick(R.id.good_detail_video_iv)
    public void goToPlayVideo() {
        if (TextUtils.isEmpty(video_url)) {
            ToastUtil.DisplayToast(this, "无视频资源");
        }
    }

    @OnClick(R.id.top_back_iv)
    public void goToPlayVideoFinish() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The flag is cleared before the asynchronous download. A second tap while the download is
     * running goes straight to sharing with curPhoto possibly still empty, which ends in the
     * no-image toast. With no banner images, the empty curPhoto is shared at once with the same
     * result.
     */
    @OnClick(R.id.goods_detail_share)
    public void goToShareClick() {
        if (isFirstShare) {
            isFirstShare = false;
            String destFileDir = Environment.getExternalStorageDirectory().toString() + "/facial_mask/";
            if (bannerList.size() > 0) {
                showProcessDialog();
                AppClient.getInstance().downloadImgs(bannerList, destFileDir, this, new GetBeanCallBack<ImgBean>() {
                    @Override
                    public void getResult(ImgBean imgBean, int type) {
                        if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                            if (imgBean != null) {

                                closeProcessDialog();
                                LogsUtil.normal("图片_下载成功");
                                if (imgBean.getData() != null) {
                                    for (int i = 0; i < imgBean.getData().size(); i++) {
                                        LogsUtil.normal(i + "=>" + imgBean.getData().get(i).getData());
                                        curPhoto.add(imgBean.getData().get(i).getData());
                                    }
                                    // Sharing waits for the download, because the target app
                                    // receives local files, not the remote URLs.
                                    sharePicsToWXFriendCircle(BuyCourseDetailActivity.this, mShareDes, curPhoto);
                                }


                            }
                        } else {
                            closeProcessDialog();
                            isFirstShare = true;
                            ToastUtil.DisplayToast(BuyCourseDetailActivity.this, "下载图片失败，请重试!");
                        }
                    }
                });
            } else {
                sharePicsToWXFriendCircle(BuyCourseDetailActivity.this, mShareDes, curPhoto);
            }

        } else
            sharePicsToWXFriendCircle(BuyCourseDetailActivity.this, mShareDes, curPhoto);

    }

    public void sharePicsToWXFriendCircle(Context context, String description, List<String> paths) {

        if (!isInstallWeChart(context)) {
            Toast.makeText(context, "您没有安装微信", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            ArrayList<Uri> imageList = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                File file = new File(paths.get(i));
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        String insertedUri = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                                "" + paths.get(i), "", null);
                        if (insertedUri != null)
                            imageList.add(Uri.parse(insertedUri));

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else
                    imageList.add(Uri.fromFile(file));
                // a failed insert adds nothing, so log the last added entry
                if (!imageList.isEmpty())
                    LogsUtil.normal("imageList" + imageList.get(imageList.size() - 1).toString());
            }

            // If every insert failed or paths was empty, no intent is started.
            if (imageList.size() == 0) {
                Toast.makeText(context, "图片不存在", Toast.LENGTH_SHORT).show();
            } else {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, imageList);
                intent.putExtra("Kdescription", description); //分享的文字
                context.startActivity(intent);
            }

        }
    }

    /**
     * getPackageInfo throws when the package is not installed. Any exception here is treated as
     * not installed.
     */
    public static boolean isInstallWeChart(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (Exception e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * The count is read back from item_count_tv and kept at 1 or more. For example, "3" becomes 2,
     * while "1" or "0" becomes 1 with a toast. goods_price must already be set by the detail
     * reply.
     */
    @OnClick(R.id.item_delete_iv)
    public void countSub() {
        int curCount = Integer.parseInt(item_count_tv.getText().toString().trim());
        Double perPrice = Double.valueOf(goods_price);
        Double curSum = 0.00;
        if (curCount > 1) {
            curCount--;
            item_delete_iv.setClickable(true);
        } else {
            curCount = 1;
            ToastUtil.DisplayToast(this, "数量为1不能再减少");
        }
        curSum = perPrice * curCount;
        item_count_tv.setText("" + curCount);

    }

    /**
     * The count is capped at curNum. For example, with curNum 5, "4" becomes 5, while "5" would
     * become 6, so it only toasts and the text stays "5".
     */
    @OnClick(R.id.item_add_iv)
    public void countAdd() {
        int curCount = Integer.parseInt(item_count_tv.getText().toString().trim());
        Double perPrice = Double.valueOf(goods_price);
        Double curSum = 0.00;
        curCount++;
        if (curCount > curNum) {
            ToastUtil.DisplayToast(this, "商品剩余不足");
        } else {
            curSum = perPrice * curCount;
            item_count_tv.setText("" + curCount);
            Log.i("TTLS", "购物金额" + curSum);
        }
    }

    /**
     * The last selected attribute name plus a trailing space, shared by both dialogs. It is sent
     * with the stock request and with the cart or order data.
     */
    String curSelect = " ";
    /**
     * String.valueOf of the selected spec's price from specesObject. It becomes the text "null"
     * when the name has no entry.
     */
    String goods_speces_price = "";

    /**
     * The cart dialog is a popup 70% of the screen high; for example, 1920 px gives 1344. It dims
     * the window to 0.7 alpha, and the dismiss listener restores it. It offers one attribute
     * group, and picking a choice fetches that spec's stock. Confirm adds the chosen quantity to
     * the cart once a choice is made and stock is nonzero.
     */
    private void showAttrSelectDialog(Context context, List<AttrSingleBean.DataEntity> data, GoodsListDetailBean goodsListDetailBean) {
        setBackgroundAlpha(0.7f);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_select_good_attribute, null);
        Double popHeight = DensityUtil.getScreenHeight(this) * 0.7;
        pop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, popHeight.intValue());
        pop.update();
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setTouchable(true);
        pop.setOutsideTouchable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.toastdig);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        ImageView attr_pic_iv = (ImageView) view.findViewById(R.id.attr_pic_iv);
        ImageView attr_delete_iv = (ImageView) view.findViewById(R.id.attr_delete_iv);
        TextView attr_price_tv = (TextView) view.findViewById(R.id.attr_price_tv);
        TextView attr_stock_tv = (TextView) view.findViewById(R.id.attr_stock_tv);
        TextView attr_descrip_tv = (TextView) view.findViewById(R.id.attr_descrip_tv);
        TextView attr_sub_tv = (TextView) view.findViewById(R.id.attr_sub_tv);
        TextView attr_count_tv = (TextView) view.findViewById(R.id.attr_count_tv);
        TextView attr_add_tv = (TextView) view.findViewById(R.id.attr_add_tv);
        ListView attr_lv = (ListView) view.findViewById(R.id.attr_lv);
        final Button attr_confirm_btn = (Button) view.findViewById(R.id.attr_confirm_btn);

        // The first image of the detail is the dialog thumbnail, so the images string must not be
        // null here.
        String[] images = goodsListDetailBean.getData().getImages().split(" ");
        ImageLoader.getInstance().displayImage(images[0], attr_pic_iv);
        // Starts from the item's overall stock until a spec's own stock reply replaces it.
        Constant.CURRENT_REST_NUM = goodsListDetailBean.getData().getRest_num();
        attr_price_tv.setText("¥" + goodsListDetailBean.getData().getPrice());
        attr_stock_tv.setText("库存" + Constant.CURRENT_REST_NUM + "件");
        ArrayList<HashMap<String, Object>> objectArrayList = new ArrayList<HashMap<String, Object>>();
        final PropertyAdapter adapter = new PropertyAdapter(BuyCourseDetailActivity.this, objectArrayList);
        String descrip = "课时";
        HashMap<String, Object> object = null;
        object = new HashMap<String, Object>();
        object.put("type", "课时");
        List<String> lables = new ArrayList<String>();
        for (int j = 0; j < data.size(); j++) {
            // Titles equal to "1" are left out of the choices but still get a price in
            // specesObject below.
            if (!"1".equals(data.get(j).getTitle()))
                lables.add(data.get(j).getTitle());
        }
        object.put("lable", lables);
        objectArrayList.add(object);
        adapter.initSelectProMap(objectArrayList);
        attr_lv.setAdapter(adapter);
        specesObject = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            specesObject.put(data.get(i).getTitle(), data.get(i).getPrice());
        }
        attr_descrip_tv.setText("请选择 " + descrip);
        adapter.setItemClickListener(new ItemMoreClickListener() {
            @Override
            public void onItemMulViewClick(int type, int choice, int postion) {
            }

            @Override
            public void onItemClick(View view, int postion) {

            }

            // Walks the adapter's selection list. Groups with no chosen name add their id to
            // notSelect, and a chosen name becomes curSelect, with the last one winning. When
            // every group is chosen, the description starts with the selected marker that confirm
            // checks, and the stock request is sent.
            @Override
            public void onItemSubViewClick(int ChildPostion, int postion) {
                Boolean isGetRest = false;
                List<LableBean> getSelect = adapter.getSelectProMap();
                String notSelect = "";
                for (int i = 0; i < getSelect.size(); i++) {
                    if (TextUtils.isEmpty(getSelect.get(i).getName())) {
                        notSelect += getSelect.get(i).getId() + " ";
                    } else
                        curSelect = getSelect.get(i).getName() + " ";

                    // An unselected entry has an empty name, which finds no price. The label then
                    // shows the unit-price word without a number.
                    goods_speces_price = String.valueOf(specesObject.get(getSelect.get(i).getName()));
                    Log.i("ttll", "goods_speces_price" + goods_speces_price);
                    if ("null".equals(goods_speces_price)) {
                        attr_price_tv.setText("单价");
                    } else {
                        attr_price_tv.setText("单价" + goods_speces_price + "元");
                    }
                }
                if (TextUtils.isEmpty(notSelect)) {
                    attr_descrip_tv.setText("已选:" + curSelect);
                    isGetRest = true;
                } else
                    attr_descrip_tv.setText("请选择 " + notSelect);

                if (isGetRest) {
                    AppClient.getInstance().postAttrGetRestNum(mUser.getmId(), mUser.getmToken(), goods_id, curSelect, new GetResultCallBack() {
                        @Override
                        public void getResult(String result, int type) {
                            LogsUtil.normal("result=" + result);
                            Gson gson = new Gson();
                            ReasultBean bean = gson.fromJson(result, ReasultBean.class);
                            // Reply data that is not an integer string is shown as a message. A
                            // stock of 0 sets the count to 0; otherwise the count resets to 1.
                            try {
                                Constant.CURRENT_REST_NUM = Integer.parseInt(bean.getData());
                            } catch (NumberFormatException e) {
                                ToastUtil.DisplayToast(BuyCourseDetailActivity.this, bean.getData());
                                return;
                            }
                            attr_stock_tv.setText("库存" + Constant.CURRENT_REST_NUM + "件");
                            if (Constant.CURRENT_REST_NUM == 0)
                                attr_count_tv.setText("0");
                            else
                                attr_count_tv.setText("1");
                        }
                    });
                }
            }
        });

        attr_delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundAlpha(1f);
                pop.dismiss();
            }
        });
        // The quantity stays at 1 or more; at 1 it only toasts.
        attr_sub_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int curnum = Integer.parseInt(attr_count_tv.getText().toString());
                if (curnum > 1)
                    curnum--;
                else
                    ToastUtil.DisplayToast(context, "数量不能再减了哦~~");
                attr_count_tv.setText("" + curnum);
            }
        });
        // The cap is the stock from the latest reply. For example, with stock 3, a count of 3
        // would become 4, so it toasts and stays 3.
        attr_add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int curnum = Integer.parseInt(attr_count_tv.getText().toString());
                curnum++;
                if (curnum > Constant.CURRENT_REST_NUM) {
                    ToastUtil.DisplayToast(context, "数量超出范围啦~~");
                } else
                    attr_count_tv.setText("" + curnum);

            }
        });
        // The checks run in order: a choice has been made, that spec's stock is not zero, and the
        // count field is not empty. Only then is the cart request posted, and its reply is handled
        // in getResult.
        attr_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This depends on the description text set in onItemSubViewClick, not on a
                // separate flag.
                if (!attr_descrip_tv.getText().toString().contains("已选")) {
                    ToastUtil.DisplayToast(context, "请先选择商品属性");
                    return;
                }
                if (Constant.CURRENT_REST_NUM == 0) {
                    ToastUtil.DisplayToast(context, "抱歉,此组合商品已售罄!请重新商品属性", 1);
                    return;
                }

                if (TextUtils.isEmpty(attr_count_tv.getText().toString())) {
                    ToastUtil.DisplayToast(context, "数量不在指定范围,请重新选择");
                    return;
                }
                int curnum = Integer.parseInt(attr_count_tv.getText().toString());
                // The chosen quantity is sent as the amount; CURRENT_REST_NUM keeps the stock.
                adapter.getSelectProMap();
                postAddToCarShopApi(mUser.getmId(), mUser.getmToken(), goods_id, goods_speces_price, "" + curnum, curSelect);
            }
        });

        // Restoring alpha in the dismiss listener covers every way the popup closes, including the
        // back key, since it is focusable.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Hold the min and max of the chosen entry in mPriceList. In the buy-now dialog they serve as
     * the lower and upper quantity bounds and start as the initial count. They stay empty until a
     * choice is made.
     */
    String minPrice = "";
    String maxPrice = "";

    /**
     * The buy-now dialog follows the same popup and selection flow as the cart dialog. Here,
     * though, the quantity is an editable field bounded by the chosen entry's min and max as well
     * as stock. Confirm builds the order item and opens OrderImmediateActivity directly, without a
     * server request.
     */
    private void showBuyNowAttrDialog(Context context, List<AttrSingleBean.DataEntity> data, GoodsListDetailBean goodsListDetailBean) {
        setBackgroundAlpha(0.7f);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_select_course_attribute, null);
        Double popHeight = DensityUtil.getScreenHeight(this) * 0.7;
        pop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, popHeight.intValue());
        pop.update();
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setTouchable(true);
        pop.setOutsideTouchable(false);
        pop.setFocusable(true);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setAnimationStyle(R.style.toastdig);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        ImageView attr_pic_iv = (ImageView) view.findViewById(R.id.attr_pic_iv);
        ImageView attr_delete_iv = (ImageView) view.findViewById(R.id.attr_delete_iv);
        TextView attr_price_tv = (TextView) view.findViewById(R.id.attr_price_tv);
        TextView attr_stock_tv = (TextView) view.findViewById(R.id.attr_stock_tv);
        TextView attr_descrip_tv = (TextView) view.findViewById(R.id.attr_descrip_tv);
        TextView attr_sub_tv = (TextView) view.findViewById(R.id.attr_sub_tv);
        EditText attr_count_tv = (EditText) view.findViewById(R.id.attr_count_tv);
        TextView attr_add_tv = (TextView) view.findViewById(R.id.attr_add_tv);
        ListView attr_lv = (ListView) view.findViewById(R.id.attr_lv);
        final Button attr_confirm_btn = (Button) view.findViewById(R.id.attr_confirm_btn);

        String[] images = goodsListDetailBean.getData().getImages().split(" ");
        ImageLoader.getInstance().displayImage(images[0], attr_pic_iv);
        Constant.CURRENT_REST_NUM = goodsListDetailBean.getData().getRest_num();
        attr_price_tv.setText("¥" + goodsListDetailBean.getData().getPrice());
        attr_stock_tv.setText("剩余名额" + Constant.CURRENT_REST_NUM);
        ArrayList<HashMap<String, Object>> objectArrayList = new ArrayList<HashMap<String, Object>>();
        final PropertyAdapter adapter = new PropertyAdapter(BuyCourseDetailActivity.this, objectArrayList);
        String descrip = "课时";
        HashMap<String, Object> object = null;
        object = new HashMap<String, Object>();
        object.put("type", "课时");
        List<String> lables = new ArrayList<String>();
        for (int j = 0; j < data.size(); j++) {
            if (!"1".equals(data.get(j).getTitle()))
                lables.add(data.get(j).getTitle());
        }
        object.put("lable", lables);
        objectArrayList.add(object);
        adapter.initSelectProMap(objectArrayList);
        attr_lv.setAdapter(adapter);
        specesObject = new HashMap<>();
        // mPriceList is filled in the same order as data, so index i here matches data index i.
        mPriceList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            specesObject.put(data.get(i).getTitle(), data.get(i).getPrice());
            LableBean bean = new LableBean(data.get(i).getId() + "", data.get(i).getTitle(), data.get(i).getMin(), data.get(i).getMax());
            mPriceList.add(bean);
        }
        attr_descrip_tv.setText("请选择 " + descrip);
        adapter.setItemClickListener(new ItemMoreClickListener() {
            @Override
            public void onItemMulViewClick(int type, int choice, int postion) {
            }

            @Override
            public void onItemClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(int ChildPostion, int postion) {
                Boolean isGetRest = false;
                List<LableBean> getSelect = adapter.getSelectProMap();
                String notSelect = "";
                for (int i = 0; i < getSelect.size(); i++) {
                    if (TextUtils.isEmpty(getSelect.get(i).getName())) {
                        notSelect += getSelect.get(i).getId() + " ";
                    } else
                        curSelect = getSelect.get(i).getName() + " ";
                    // The bounds are picked by the tapped row position, and the count field is
                    // reset to the minimum on every choice.
                    minPrice = mPriceList.get(postion).getMin();
                    maxPrice = mPriceList.get(postion).getMax();
                    attr_count_tv.setText(minPrice);
                    LogsUtil.normal("minPrice" + minPrice + "maxPrice" + maxPrice);

                    goods_speces_price = "" + String.valueOf(specesObject.get(getSelect.get(i).getName()));
                    if ("null".equals(goods_speces_price)) {
                        attr_price_tv.setText("单价");
                    } else {
                        attr_price_tv.setText("单价" + goods_speces_price + "元");
                    }
                }
                if (TextUtils.isEmpty(notSelect)) {
                    attr_descrip_tv.setText("已选:" + curSelect);
                    isGetRest = true;
                } else
                    attr_descrip_tv.setText("请选择 " + notSelect);

                if (isGetRest) {
                    AppClient.getInstance().postAttrGetRestNum(mUser.getmId(), mUser.getmToken(), goods_id, curSelect, new GetResultCallBack() {
                        @Override
                        public void getResult(String result, int type) {
                            LogsUtil.normal("result=" + result);
                            Gson gson = new Gson();
                            ReasultBean bean = gson.fromJson(result, ReasultBean.class);
                            try {
                                Constant.CURRENT_REST_NUM = Integer.parseInt(bean.getData());
                            } catch (NumberFormatException e) {
                                ToastUtil.DisplayToast(BuyCourseDetailActivity.this, bean.getData());
                                return;
                            }
                            attr_stock_tv.setText("剩余名额" + Constant.CURRENT_REST_NUM);
                            if (Constant.CURRENT_REST_NUM == 0)
                                attr_count_tv.setText("0");
                            else
                                attr_count_tv.setText(minPrice);
                        }
                    });
                }
            }
        });

        attr_delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundAlpha(1f);
                pop.dismiss();
            }
        });
        attr_sub_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus control is blocked until a choice has set minPrice.
                if (TextUtils.isEmpty(minPrice)) {
                    ToastUtil.DisplayToast(context, "请先选择商品属性");
                    return;
                }
                int curnum = Integer.parseInt(attr_count_tv.getText().toString());
                // For example, with a minimum of "2", a count of 3 becomes 2, while a count of 2
                // only toasts and stays.
                if (curnum > Integer.parseInt(minPrice))
                    curnum--;
                else
                    ToastUtil.DisplayToast(context, "数量不能再减了哦~~");
                attr_count_tv.setText("" + curnum);
            }
        });
        attr_add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(maxPrice)) {
                    ToastUtil.DisplayToast(context, "请先选择商品属性");
                    return;
                }
                int curnum = Integer.parseInt(attr_count_tv.getText().toString());
                curnum++;
                // Both caps apply. For example, with stock 10 and max 5, a count of 5 would become
                // 6, so it toasts and stays 5.
                if (curnum > Constant.CURRENT_REST_NUM || curnum > Integer.parseInt(maxPrice)) {
                    ToastUtil.DisplayToast(context, "数量超出范围啦~~");
                } else
                    attr_count_tv.setText("" + curnum);
            }
        });
        attr_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!attr_descrip_tv.getText().toString().contains("已选")) {
                    ToastUtil.DisplayToast(context, "请先选择商品属性");
                    return;
                }
                // The quantity field is editable, so it can be empty after typing; in that case
                // confirm stops here.
                if (TextUtils.isEmpty(attr_count_tv.getText().toString())) {
                    ToastUtil.DisplayToast(context, "数量不在指定范围,请重新选择");
                    return;
                }
                int curnum = Integer.parseInt(attr_count_tv.getText().toString());
                if (Constant.CURRENT_REST_NUM == 0) {
                    ToastUtil.DisplayToast(context, "抱歉,此组合商品已售罄!请重新商品属性", 1);
                    return;
                }
                // From here on, CURRENT_REST_NUM holds the quantity.
                Constant.CURRENT_REST_NUM = curnum;
                // For example, with min 2 and max 5, a count of 6 is refused with a toast, while 3
                // builds the order.
                if (curnum >= Integer.parseInt(minPrice) && curnum <= Integer.parseInt(maxPrice)) {
                    List<LableBean> getSelect = adapter.getSelectProMap();
                    lastSelect_to_buy = getSelect;
                    // The order item gets the spec price parsed from goods_speces_price. It
                    // therefore needs a price from a successful lookup.
                    initData(mDetailBean.getData(),curnum,Double.valueOf(goods_speces_price));
                    if (pop!=null)
                        pop.dismiss();
                        Intent intent = new Intent(BuyCourseDetailActivity.this, OrderImmediateActivity.class);
                        intent.putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, (Serializable) selectedBeanList);
                        intent.putExtra(Constant.CONFIG_INENT_ORDER_ATTR, (Serializable) lastSelect_to_buy);
                        intent.putExtra(Constant.CONFIG_INENT_IS_CASH_BACK, true);
                        intent.putExtra(Constant.CONFIG_INENT_IS_BUY_NOW,true);
                        intent.putExtra(Constant.CONFIG_INENT_ORDER_STUDENT_TYPE, "热门课程");
                        intent.putExtra(Constant.CONFIG_INENT_USE_VOUCHER, true);
                        // The order screen receives the single item, the selection list, and flags
                        // for cash back, buy-now, student type and voucher use, and is started
                        // with request code 133.
                        startActivityForResult(intent, 133);


                } else
                    ToastUtil.DisplayToast(BuyCourseDetailActivity.this, "数量不在指定范围,请重新选择");
            }
        });

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }


    /**
     * Sets the alpha of this activity's whole window. The dialogs use 0.7 while a popup is open
     * and 1 to restore it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * mMobile_number is set in updateView, so it stays null until the detail has been drawn.
     */
    @OnClick(R.id.bottom_customer_service_linear)
    public void jumpToChat() {
        DialogUtil.showDialDialog(this, mMobile_number);
    }

    /**
     * The banner turns every 3000 ms while visible. onPause stops it, so it does not run in the
     * background.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    /**
     * Each type has its own if block, and exactly one normally matches. result1 turns empty JSON
     * objects into empty strings; for example, "video":{} becomes "video":"", so Gson can map them
     * into String fields. Only the 235 and 267 branches parse result1; the others parse the raw
     * result.
     */
    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        String result1 = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        if (type == 235) {
            try {
                mDetailBean = gson.fromJson(result1, GoodsListDetailBean.class);
                // For a logged-in user, drawing waits for the favourite reply, whose handler calls
                // updateView. goods_price is set in either case, which the count buttons need.
                if (mDetailBean != null) {
                    if (mUser != null)
                        postIsMyFavouritesApi(mUser.getmId(), mUser.getmToken(), goods_id);
                    else
                        updateView(mDetailBean.getData());
                    goods_price = "" + mDetailBean.getData().getPrice();
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (JsonSyntaxException e) {
                ToastUtil.DisplayToast(this, "错误的返回内容!\n" + e.getMessage());
                e.printStackTrace();
            }

        }
        if (type == 236) {
            // Filled before the favourite result is parsed, so a parse failure still leaves the
            // page drawn. Nothing is drawn while mDetailBean lacks an earlier 235 reply.
            if (mDetailBean != null) {
                updateView(mDetailBean.getData());
            }
            try {
                ReasultBean bean = gson.fromJson(result, ReasultBean.class);
                if (bean != null) {
                    Log.i("TTLS", "是否收藏" + bean.getData());
                    // The favourite state is decided by comparing the reply data text, not by a
                    // code field.
                    if (bean.getData().equals("未收藏")) {
                        top_collect_iv.setImageResource(R.drawable.icon_collect_black);
                        isCollect = false;
                    } else {
                        isCollect = true;
                        top_collect_iv.setImageResource(R.drawable.icon_collect_red);
                    }
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }

        }
        // A 237 reply marks the item as a favourite and shows the server message.
        if (type == 237) {
            try {
                ReasultBean bean = gson.fromJson(result, ReasultBean.class);
                if (bean != null) {
                    ToastUtil.DisplayToast(this, bean.getData());
                    isCollect = true;
                    top_collect_iv.setImageResource(R.drawable.icon_collect_red);
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }

        }
        // A 256 reply marks the item as not a favourite. Here a parse exception is only printed,
        // with no toast.
        if (type == 256) {
            try {
                ReasultBean bean = gson.fromJson(result, ReasultBean.class);
                if (bean != null) {
                    ToastUtil.DisplayToast(this, bean.getData());
                    isCollect = false;
                    top_collect_iv.setImageResource(R.drawable.icon_collect_black);
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {

                e.printStackTrace();
            }

        }

        // A "000" code here sends the attribute request again, which reopens the dialog chosen by
        // buyType.
        if (type == 259) {
            try {
                ReasultBean bean = gson.fromJson(result, ReasultBean.class);
                if (bean != null && bean.getCode().equals("000")) {
                    getGoodAttrInfoApi(mUser.getmId(), mUser.getmToken(), goods_id);
                } else {
                    ToastUtil.DisplayToast(this, bean.getData());
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }

        }
        // For cart use the server message is shown. For buy-now the order screen opens from
        // selectedBeanList, which must already hold its item, with its price as the sum. In both
        // cases any open popup is dismissed.
        if (type == 238) {
            try {
                ReasultBean bean = gson.fromJson(result, ReasultBean.class);
                if (bean != null ) {
                    if (buyType==1){
                        ToastUtil.DisplayToast(this,bean.getData());
                    }else if (buyType==2){

                        Intent intent = new Intent(this, OrderImmediateActivity.class);
                        intent.putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, (Serializable) selectedBeanList);
                        intent.putExtra(Constant.CONFIG_INENT_ORDER_ATTR, (Serializable) lastSelect_to_buy);
                        intent.putExtra(Constant.CONFIG_INENT_ORDER_SUM_PRICE, selectedBeanList.get(0).getPrice());
                        intent.putExtra(Constant.CONFIG_INENT_IS_CASH_BACK, true);
                        intent.putExtra(Constant.CONFIG_INENT_IS_BUY_NOW,true);
                        startActivityForResult(intent, 133);

                    }

                        if (pop!=null)
                            pop.dismiss();

                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }

        }
        // The page is drawn before the reply is read. A "999" code with the not-favourite text
        // clears isCollect; other data under that code is toasted, and any other code shows a
        // failure dialog. Exceptions, including a missing mDetailBean, are only printed.
        if (type == 405) {

            try {
                updateView(mDetailBean.getData());
                ReasultBean bean = gson.fromJson(result, ReasultBean.class);
                if (bean != null && bean.getCode().equals("999")) {
                    if (bean.getData().equals("未收藏")) {
                        LogsUtil.normal("收藏...2");
                        isCollect = false;
                        top_collect_iv.setImageResource(R.drawable.icon_collect_black);
                    } else {
                        ToastUtil.DisplayToast(this, "" + bean.getData());
                    }
                } else {
                    DialogUtil.showFailureDialog(this, bean.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // A "000" code opens the dial dialog with the number from the reply; any other code shows
        // a failure dialog.
        if (type == 273) {

            try {
                CustomeMobileBean bean = gson.fromJson(result, CustomeMobileBean.class);
                if (bean != null && bean.getCode().equals("000")) {
                    DialogUtil.showDialDialog(this, bean.getData());
                } else {
                    DialogUtil.showFailureDialog(this, "获取失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The first entry's rest_num fills both the count field and the stock label.
        if (type == 266) {
            try {
                GoodsResetNumberBean bean = gson.fromJson(result, GoodsResetNumberBean.class);
                if (bean != null) {
                    int goodsResetNumber = bean.getData().get(0).getRest_num();
                    item_count_tv.setText("" + goodsResetNumber);
                    detail_stock_tv.setText("库存还剩" + goodsResetNumber + "份");
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }

        }
        // The dialog is chosen by buyType. With buyType still 0, a parsed reply opens nothing.
        if (type == 267) {
            try {
                AttrSingleBean bean = gson.fromJson(result1, AttrSingleBean.class);
                if (bean != null) {
                    if (buyType==1){
                        showAttrSelectDialog(this, bean.getData(), mDetailBean);
                    }else if (buyType==2){
                        showBuyNowAttrDialog(this, bean.getData(), mDetailBean);
                    }

                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }

    /**
     * Feature labels from the detail, set in updateView. They are sent as the share text.
     */
    private String mShareDes;

    /**
     * Opens the list or search screen depending on the launch flags and then finishes. Without
     * either flag it only finishes.
     */
    @OnClick(R.id.top_back_iv)
    public void jumpToBack() {
        if (isBackToList) {
            Intent intent = new Intent(this, GoodsListActivity.class);
            startActivity(intent);
            finish();
        } else if (isFromSearch) {
            Intent intent = new Intent(this, SearchGoodsActivity.class);
            intent.putExtra(Constant.CONFIG_PREFERENCE_IS_SEARCH_DIRECT, true);
            startActivity(intent);
            finish();
        } else
            finish();

    }

    /**
     * Returning true consumes the back key, so the default back handling does not also finish the
     * screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isBackToList or isFromSearch is set, the back key's down event triggers the
        // redirect and is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {//按下
            if (isBackToList) {
                Intent intent = new Intent(this, GoodsListActivity.class);
                startActivity(intent);
                finish();
                return true;
            } else if (isFromSearch) {
                Intent intent = new Intent(this, SearchGoodsActivity.class);
                intent.putExtra(Constant.CONFIG_PREFERENCE_IS_SEARCH_DIRECT, true);
                startActivity(intent);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * EventBus delivers these on the main thread because of the method name. Actions other than
     * the three checked here are ignored.
     */
    public void onEventMainThread(EventBean bean) {

        // After a login change, the user is reloaded. If logged in, the favourite state is
        // requested again, and its reply also redraws the page.
        if (bean.getAction().equals("EVENT_REFRESH_UI")) {
            initView();
            if (mUser != null)
                postIsMyFavouritesApi(mUser.getmId(), mUser.getmToken(), goods_id);
        }

        if (bean.getAction().equals("EVENT_ENABLE_ROLL")) {
            // scroll | enterAlways
            int curFlag = mParams.getScrollFlags();
            if (curFlag != 5)
                mParams.setScrollFlags(5);
        }
        // For example, if the bar started at y 300 and is now at -600 on a 1080-px-wide screen,
        // diff is 900. The ratio 900/1080 ≈ 0.833 is above 0.804, so flags become 9 (scroll |
        // enterAlwaysCollapsed). Once set, later events skip the check.
        if (bean.getAction().equals("EVENT_ENABLE_DISTANCE")) {
            // switch to scroll | enterAlwaysCollapsed once the app bar has moved far enough relative to the screen width
            int[] location = new int[2];
            app_barLayout.getLocationOnScreen(location);
            int y = location[1];
            int diff = m_firstYHeight - y;
            Double divide = diff * 1.0 / (m_screenWight * 1.0);
            int scrollFlag = mParams.getScrollFlags();
            if (scrollFlag != 9) {
                if (divide > 0.804) {
                    mParams.setScrollFlags(9);
                }
            }
        }
    }

    /**
     * Unregistering here ends event delivery after the screen is destroyed, matching the register
     * call in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
