/*
 * Shows one course's detail and lets the user favourite it, put it in the cart, buy it at once,
 * and download or share its pictures and video. onCreate reads the intent and sends the detail
 * request. The detail reply, together with the favourite-status reply when a user is logged in,
 * drives updateView, which fills the views and builds the banner and tab pages once. The cart and
 * buy buttons set buyType and request attributes, and the attribute reply opens one of two popup
 * dialogs that share pop, curSelect, goods_speces_price and the static Constant.CURRENT_REST_NUM.
 * EventBus messages switch the app bar's scroll flags and re-check the favourite state.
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
import android.view.ViewGroup;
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

/**
 * Detail screen for one hot course. Every server reply comes back through getResult, keyed by a
 * numeric type. The detail reply (235) has to be handled first, because later branches read
 * mDetailBean and goods_price, which it fills.
 */
public class HotCourseDetailActivity extends BaseFragmentActivity {
    /**
     * The injected view fields are filled by ButterKnife.inject in onCreate and set to null by the
     * injector's reset. They are null before inject runs.
     */
    @InjectView(R.id.detail_rl)
    RelativeLayout detail_rl;
    @InjectView(R.id.frame_layout)
    FrameLayout frame_layout;
    @InjectView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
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
    @InjectView(R.id.item_add_iv)
    LinearLayout item_add_iv;
    @InjectView(R.id.item_delete_iv)
    LinearLayout item_delete_iv;

    @InjectView(R.id.goods_detail_share)
    TextView goods_detail_share;
    @InjectView(R.id.goods_detail_download_picture)
    TextView goods_detail_download_picture;

    /**
     * Holds the image URLs split from the detail data. The banner, the picture download, the share
     * download and Constant.goodPhotos all use this same list object.
     */
    private ArrayList<String> bannerList = new ArrayList<>();
    private Double unitPrice = 0.0;

    Context mContext;
    private String mShareDes;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private FragmentAdapter adapter;


    /**
     * Holds the tab titles loaded from R.array.seller_detail_menu. They pair by position with the
     * fragments from getFragments.
     */
    private String[] title;
    public List<Fragment> mFragments = new ArrayList<>();
    public FragmentPagerAdapter mAdapter;


    private User mUser;
    /**
     * Tracks the favourite state. Replies 236, 237, 256 and 405 set it, and collectClick reads it
     * to choose between the cancel request and the add request.
     */
    private boolean isCollect = false;
    /**
     * isBackToList and isFromSearch come from the intent and pick where jumpToBack and the back
     * key go. isBackToList is checked first.
     */
    private boolean isBackToList = false;
    private Boolean isFromSearch = false;
    private String goods_id;
    private String goods_img;
    /**
     * Holds the detail price as text and is set on reply 235. countSub and countAdd parse it with
     * Double.valueOf, so they need that reply to have arrived.
     */
    private String goods_price;
    /**
     * Upper bound for the page counter in countAdd, copied from the detail's rest_num in updateView.
     */
    private int curNum = 0;
    int rest_number;
    private String mMobile_number;


    private AppBarLayout app_barLayout;
    private CoordinatorLayout app_coordlinear;
    private AppBarLayout.LayoutParams mParams;
    /**
     * Null until reply 235 parses. updateView, both dialogs and reply 405 read it.
     */
    private GoodsListDetailBean mDetailBean = null;

    /**
     * The screen width and the app bar's first on-screen Y are the inputs to the scroll-distance
     * ratio in onEventMainThread.
     */
    private int m_screenHeight = 0;
    private int m_screenWight = 0;
    private int m_firstYHeight = 0;

    private Boolean isChange = true;
    /**
     * Set to 1 by the cart button and to 2 by the buy button. Replies 267 and 238 read it to
     * choose the dialog and the follow-up. While it is still 0, neither branch acts.
     */
    public int buyType = 0;
    /**
     * Rebuilt by initData as a one-entry list and passed as an extra to OrderImmediateActivity.
     */
    private List<ShopCartBean.DataEntity.DatasEntity> selectedBeanList = new ArrayList<>();
    List<LableBean> lastSelect_to_buy;
    private SearchBean bean;
    /**
     * Maps each attribute title to its price. Each dialog opening rebuilds it from the current
     * attribute list.
     */
    HashMap<String, Double> specesObject;
    private List<LableBean> mPriceList;
    /**
     * The last chosen label name with a trailing space, for example "A ". It is sent with the
     * stock request and the cart request and shown after "已选:".
     */
    String curSelect = " ";
    /**
     * Holds String.valueOf of the price map lookup, so a label missing from the map gives the text
     * "null" rather than a null reference.
     */
    String goods_speces_price = "";
    /**
     * Empty until a label is chosen in the buy-now dialog, which sets them to "1" and "100000".
     * Being fields, they keep those values on later openings of either dialog.
     */
    String minPrice = "";
    String maxPrice = "";

    /**
     * Views are injected before loadIntent because the detail reply writes into them. The detail
     * request is already sent before the permission check. When permission is missing, only the
     * dialog is added and the method returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_course_detail);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        initView();
        loadIntent();
        this.mContext = this;

        //判断动态权限
        if (Build.VERSION.SDK_INT >= 23) {
            LogsUtil.normal("6.0系统。。。");
            new PermissionUtils(this);
            if (!PermissionUtils.requestReadSDCardPermissions(200)) {
                // 未授权，去设置授权
                DialogUtil.showNormalDialog(this, "权限提示", "需要访问SD卡权限，去设置吗?", "EVENT_CONFIRM_GO_SET_PERMISSION");
                return;
            }
        }
    }


    /**
     * Reloads the stored user. A null user means not logged in, and reply 235 then calls
     * updateView directly instead of asking for the favourite status first. The EVENT_REFRESH_UI
     * handler calls this again so a fresh login is picked up.
     */
    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        LogsUtil.normal("mUser=" + mUser);
    }

    /**
     * Builds the tab pager and records the app bar's starting screen Y. That value is the
     * baseline for the scroll-distance check in onEventMainThread.
     */
    private void initFragment() {
        app_coordlinear = (CoordinatorLayout) findViewById(R.id.app_coordlinear);
        this.viewPager = (ViewPager) findViewById(R.id.viewPager);
        this.tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        title = getResources().getStringArray(R.array.seller_detail_menu);

        // Assigning adapter here also marks the tabs as built. updateView checks adapter for null
        // so that later calls do not build the banner and tabs again.
        this.viewPager.setAdapter(this.adapter = new FragmentAdapter(getSupportFragmentManager(),
                this, getFragments(), this.title));
        // With three pages, an offscreen limit of 2 keeps the other two pages alive from any
        // position, so switching tabs does not recreate them.
        this.viewPager.setOffscreenPageLimit(2);
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.tabLayout.setTabMode(TabLayout.MODE_FIXED);

        app_barLayout = (AppBarLayout) findViewById(R.id.app_barLayout);
        // mParams belongs to the app bar's first child. onEventMainThread changes its scroll
        // flags, so this line has to run before those events are handled.
        mParams = (AppBarLayout.LayoutParams) app_barLayout.getChildAt(0).getLayoutParams();
        m_screenHeight = DensityUtil.getScreenHeight(this);//屏幕的高度
        m_screenWight = DensityUtil.getScreenWidth(this);//屏幕的宽度

        // The Y position is taken when initFragment runs, which is right after the first
        // updateView. Later events measure how far the bar has moved from this baseline.
        int[] location = new int[2];
        this.app_barLayout.getLocationOnScreen(location);
        m_firstYHeight = location[1]; //控件第一次在y轴的高度

        LogsUtil.normal("getScrollFlags.First=" + mParams.getScrollFlags() + ",m_firstYHeight=" + m_firstYHeight);

    }


    /**
     * The page order must match the title array, because the adapter pairs them by index.
     */
    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new GAFrag());
        fragments.add(new GBFrag());
        fragments.add(new GCFrag());
        return fragments;
    }


    /**
     * Stores the goods id in preferences before sending the detail request. The reply comes back
     * to getResult with the request's type.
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

    String video_url;

    /**
     * Does nothing for null data. It runs on reply 235 when no user is logged in, and on replies
     * 236 and 405, so every favourite check refreshes the texts. The banner and tabs are built
     * only the first time. It reads the description and goods id from mDetailBean, so mDetailBean
     * must already hold the bean whose data is passed.
     */
    private void updateView(GoodsListDetailBean.DataEntity data) {
        if (data != null) {
            mMobile_number = data.getMobile_number();//联系客服手机号码

            // An empty video URL shows the image banner; a video hides the banner and shows the
            // video icon. The download button's text changes to match, and goToDownloadPicture
            // branches on the same video_url.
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

            // The share button shows only when is_share equals "是"; any other value, including
            // null, hides it.
            if ("是".equals(data.getIs_share())) {
                goods_detail_share.setVisibility(View.VISIBLE);
            } else {
                goods_detail_share.setVisibility(View.GONE);
            }
            mShareDes = data.getFeature_labels();

            // Keeps only the first ten characters of create_time for display.
            String time = data.getCreate_time().substring(0, 10);//日期格式
            item_name_tv.setText("发布时间: " + time);
            item_descrip_tv.setText("商品编号: " + data.getText());
            detail_delivery_mode.setText(data.getTitle());
            // Pads a price that ends in ".0" to two decimals: 12.0 becomes "12.0", which splits
            // into "12" and "0" and is shown as "12.00". A price of 12.5 keeps the text "12.5".
            String price = data.getPrice() + "";
            String[] priceString = price.split("\\.");
            if ("0".equals(priceString[1])) {
                price = priceString[0] + ".00";
            }

            detail_price_tv.setText("¥" + price);
            // The mark is turned into text and parsed back to a float for the rating bar, while
            // the text view shows the same mark followed by "分".
            item_ratingbar.setRating(Float.parseFloat(data.getMark() + ""));
            item_ratingbar_tv.setText(data.getMark() + "分");
            item_sale_tv.setText("月售" + data.getMonthly_sales() + "单");
            item_lable_tv.setText("优惠价");
            item_price_tv.setText(data.getPrice() + "");
            item_overdue_tv.setText("专柜价¥" + data.getMarket_price());

            // curNum becomes the upper limit that countAdd enforces on the page's count.
            curNum = data.getRest_num();

            // Image URLs are separated by single spaces. Null images leave bannerList empty.
            bannerList.clear();
            if (data.getImages() != null) {
                String[] picArray = data.getImages().split(" ");
                for (int i = 0; i < picArray.length; i++) {
                    bannerList.add(picArray[i]);
                }
            }
            // This assignment shares the list reference and does not copy it, so a later clear()
            // in this method also empties Constant.goodPhotos.
            Constant.goodPhotos = bannerList;
            PreferenceUtil.putGoodsDetailDesPreference(this, Constant.CONFIG_PREFERENCE_GOODS_DES, mDetailBean.getData().getDescription());
            if (adapter == null) {
                initBanner();

                initFragment();
                // The event carries the goods id as text and is posted only on the first build,
                // after the fragments exist.
                EventBus.getDefault().post(new EventBean("EVENT_GET_GOODS_DETAIL", mDetailBean.getData().getGoods_id() + ""));
            }
        }

    }

    //立刻购买联动：生成下单列表
    private void initData(GoodsListDetailBean.DataEntity data, int count, double sum) {
        // For buy-now, the order list is reset to a single entry built from the detail data,
        // the chosen count and the price. OrderImmediateActivity receives this list.
        selectedBeanList.clear();

        // In the shown caller, sum receives the chosen label's unit price and count receives the
        // quantity. goods_img comes from the intent, not from the detail data.
        ShopCartBean.DataEntity.DatasEntity bean = new ShopCartBean.DataEntity.DatasEntity(
                data.getTitle(),
                sum,
                -1,
                count,
                data.getMarket_price(),
                data.getFeature_labels(),
                data.getId(),
                data.getPrice_label(),
                data.getMark(),
                goods_img,
                data.getFreight()
        );
        selectedBeanList.add(bean);
    }

    /**
     * Each banner page is a GoodsImageHolderView created on demand over bannerList. The two
     * drawables are the indicator's states, aligned to the right edge.
     */
    private void initBanner() {
        convenientBanner.setPages(
                new CBViewHolderCreator<GoodsImageHolderView>() {
                    @Override
                    public GoodsImageHolderView createHolder() {
                        return new GoodsImageHolderView();
                    }
                }, bannerList)
                .setPageIndicator(new int[]{R.drawable.white_point, R.drawable.red_point})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer); //集成特效 ,
    }


    /**
     * Does nothing unless checkLogin passes. The request is chosen from isCollect; replies 237 and
     * 256 then update the flag and the icon.
     */
    @OnClick(R.id.top_collect_rl)
    public void collectClick() {
        if (checkLogin(this)) {
            if (isCollect) {
                postCancelMyFavouritesApi(mUser.getmId(), mUser.getmToken(), goods_id);
            } else {
                postAddMyFavouritesApi(mUser.getmId(), mUser.getmToken(), goods_id);
            }
        }
    }


    /**
     * Sends the attribute request and then sets buyType to 1. Reply 267 reads buyType to open the
     * cart dialog, and reply 238 reads it to show a toast.
     */
    @OnClick(R.id.bottom_addto_shopcar_linear)
    public void addToCarshopClick() {
        if (checkLogin(this)) {
            getGoodAttrInfoApi(mUser.getmId(), mUser.getmToken(), goods_id);
            buyType = 1;

            //是否是限区商品
            SharePreferenceUtils.getInstance(this).getAreaLimited();

        }
    }

    /**
     * Posts a different event depending on whether the screen was opened from search, stores the
     * search flag in that case, and then closes this screen.
     */
    @OnClick(R.id.go_to_shop_car_linear)
    public void goToCarshopClick() {
        if (checkLogin(this)) {
            if (isFromSearch) {
                EventBus.getDefault().post(new EventBean("EVENT_JUMP_TO_SHOPCART_SEARCH", goods_id));
                PreferenceUtil.putBooleanSharePreference(this, Constant.CONFIG_PREFERENCE_IS_SEARCH_DIRECT, true);
            } else {
                EventBus.getDefault().post(new EventBean("EVENT_JUMP_TO_SHOPCART", goods_id));
            }

            finish();
        }
    }

    /**
     * buyType is set to 2 before the attribute request, so reply 267 opens the buy-now dialog.
     */
    @OnClick(R.id.bottom_buy_now_linear)
    public void goToBuyClick() {
        if (checkLogin(this)) {
            buyType = 2;
            getGoodAttrInfoApi(mUser.getmId(), mUser.getmToken(), goods_id);
        }
    }

    /**
     * Downloads only the single video URL into a fixed folder. Without a video it shows a toast
     * and starts no request.
     */
    @OnClick(R.id.goods_detail_download_video)
    public void goToDownloadVideo() {
        String destFileDir = Environment.getExternalStorageDirectory().toString() + "/facial_mask/我的视频/";
        if (TextUtils.isEmpty(video_url)) {
            ToastUtil.DisplayToast(HotCourseDetailActivity.this, "无视频资源");
        } else {
            showUploadDialog();
            List<String> videoList = new ArrayList<String>();
            videoList.add(video_url);
            AppClient.getInstance().downloadImgs(videoList, destFileDir, this, new GetBeanCallBack<ImgBean>() {
                @Override
                public void getResult(ImgBean imgBean, int type) {
                    // Only REQUEST_TYPE_UPLOAD_PICS counts as success. The progress dialog is
                    // closed on that path with a non-null bean, and on any other type.
                    if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                        if (imgBean != null) {
                            closeUploadDialog();
                            ToastUtil.DisplayToast(HotCourseDetailActivity.this, "视频下载成功");
                        }
                    } else {
                        closeUploadDialog();
                        ToastUtil.DisplayToast(HotCourseDetailActivity.this, "下载视频失败，请重试!");
                    }
                }
            });
        }
    }

    /**
     * Collects the local path of every picture downloaded through goToDownloadPicture. Entries are
     * only ever appended.
     */
    List<String> downLoadPicture = new ArrayList<>();

    /**
     * Without a video, all banner images go to one folder and each is added to the gallery. With a
     * video, the single video goes to a subfolder and only its first result path is scanned. An
     * empty bannerList gives a toast and no request.
     */
    @OnClick(R.id.goods_detail_download_picture)
    public void goToDownloadPicture() {
        if (TextUtils.isEmpty(video_url)) {
            String destFileDir = Environment.getExternalStorageDirectory().toString() + "/示例坊/";
            if (bannerList.size() > 0) {
                showUploadDialog();
                AppClient.getInstance().downloadImgs(bannerList, destFileDir, this, new GetBeanCallBack<ImgBean>() {
                    @Override
                    public void getResult(ImgBean imgBean, int type) {
                        if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                            if (imgBean != null) {
                                closeUploadDialog();
                                ToastUtil.DisplayToast(HotCourseDetailActivity.this, "图片下载成功");
                                if (imgBean.getData() != null) {
                                    for (int i = 0; i < imgBean.getData().size(); i++) {
                                        LogsUtil.normal(i + "=>" + imgBean.getData().get(i).getData());
                                        downLoadPicture.add(imgBean.getData().get(i).getData());

                                        // 其次把文件插入到系统图库
                                        try {
                                            // insertImage copies the file into the media store
                                            // under the given title. A missing file is logged and
                                            // the loop continues, and the scan broadcast below is
                                            // still sent.
                                            MediaStore.Images.Media.insertImage(getContentResolver(), imgBean.getData().get(i).getData(), "样本屋", null);
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                        // 最后通知图库更新
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imgBean.getData().get(i).getData())));
                                    }
                                }
                            }
                        } else {
                            closeUploadDialog();
                            ToastUtil.DisplayToast(HotCourseDetailActivity.this, "下载图片失败，请重试!");
                        }
                    }
                });
            } else {
                ToastUtil.DisplayToast(HotCourseDetailActivity.this, "无图片资源");
            }
        } else {
            String destFileDir = Environment.getExternalStorageDirectory().toString() + "/示例坊/我的视频";
            if (TextUtils.isEmpty(video_url)) {
                ToastUtil.DisplayToast(HotCourseDetailActivity.this, "无视频资源");
            } else {
                showUploadDialog();
                List<String> videoList = new ArrayList<String>();
                videoList.add(video_url);
                AppClient.getInstance().downloadImgs(videoList, destFileDir, this, new GetBeanCallBack<ImgBean>() {
                    @Override
                    public void getResult(ImgBean imgBean, int type) {
                        if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                            if (imgBean != null) {
                                closeUploadDialog();
                                ToastUtil.DisplayToast(HotCourseDetailActivity.this, "视频下载成功");
                                // A success with no returned path skips the scan broadcast.
                                if (imgBean.getData() == null || imgBean.getData().isEmpty()) return;
                                // 最后通知图库更新
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imgBean.getData().get(0).getData())));
                            }
                        } else {
                            closeUploadDialog();
                            ToastUtil.DisplayToast(HotCourseDetailActivity.this, "下载图片失败，请重试!");
                        }
                    }
                });
            }
        }
    }


    @OnClick(R.id.good_detail_video_iv)
    public void goToPlayVideo() {
        if (TextUtils.isEmpty(video_url)) {
            ToastUtil.DisplayToast(HotCourseDetailActivity.this, "无视频资源");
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

    @OnClick(R.id.goods_detail_share)
    public void goToShareClick() {
        // Only the first press, or the next one after a failed download, downloads the banner
        // images. isFirstShare is cleared before the download finishes, so later presses share
        // whatever curPhoto holds. A failed download sets it again.
        if (isFirstShare) {
            isFirstShare = false;
            // Share images are downloaded to a different folder from the one used by
            // goToDownloadPicture.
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
                                    // Shares every path collected so far, including paths from
                                    // earlier successful downloads, because curPhoto is only
                                    // appended to.
                                    sharePicsToWXFriendCircle(HotCourseDetailActivity.this, mShareDes, curPhoto);
                                }
                            }
                        } else {
                            closeProcessDialog();
                            isFirstShare = true;
                            ToastUtil.DisplayToast(HotCourseDetailActivity.this, "下载图片失败，请重试!");
                        }
                    }
                });
            } else {
                // With no banner images, the share goes ahead with curPhoto as it is. If that list
                // is empty, sharePicsToWXFriendCircle shows "图片不存在".
                sharePicsToWXFriendCircle(this, mShareDes, curPhoto);
            }
        } else {
            sharePicsToWXFriendCircle(this, mShareDes, curPhoto);
        }

    }

    /**
     * curPhoto holds the local paths to share. sharedImageUris caches the media-store URI for each
     * path, so sharing again does not insert the same image a second time.
     */
    List<String> curPhoto = new ArrayList<>();
    boolean isFirstShare = true;
    HashMap<String, Uri> sharedImageUris = new HashMap<>();

    /**
     * 分享多张图片到微信朋友圈
     */
    public void sharePicsToWXFriendCircle(Context context, String description, List<String> paths) {
        // Shows a toast and stops when the com.tencent.mm package is not installed.
        if (!isInstallWeChart(context)) {
            Toast.makeText(context, "您没有安装微信", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            // An explicit component sends the intent to one activity of that package instead of
            // letting the user choose an app.
            ComponentName componentName =
                    new ComponentName("com.tencent.mm",
                            "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(componentName);
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);

            ArrayList<Uri> imageUris = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                File file = new File(paths.get(i));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        Uri mImageUri = sharedImageUris.get(paths.get(i));
                        if (mImageUri == null) {
                            // insertImage returns null when the insert fails, and that path is
                            // then left out of the list.
                            String inserted = MediaStore.Images.Media.insertImage(context.getContentResolver(), "" + paths.get(i), "", null);
                            if (inserted != null) {
                                mImageUri = Uri.parse(inserted);
                                sharedImageUris.put(paths.get(i), mImageUri);
                            }
                        }
                        if (mImageUri != null) {
                            imageUris.add(mImageUri);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    Uri uri = Uri.fromFile(file);
                    imageUris.add(uri);
                }
                // 插入图库失败时列表比路径短
                if (i < imageUris.size()) {
                    LogsUtil.normal("imageList" + imageUris.get(i).toString());
                }
            }

            // When no path gave a URI, nothing is sent and a toast is shown.
            if (imageUris.size() == 0) {
                Toast.makeText(context, "图片不存在", Toast.LENGTH_SHORT).show();
            } else {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, imageUris);
                // The description is passed under the extra key "Kdescription", together with the
                // image URIs as EXTRA_STREAM.
                intent.putExtra("Kdescription", description);
                context.startActivity(intent);
            }
        }
    }

    /**
     * getPackageInfo throws when the package is absent. Any exception is caught, so the result is
     * false.
     */
    public static boolean isInstallWeChart(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Lowers the count on the page by one but not below 1. For example, 3 becomes 2, while 1 stays
     * 1 and shows a toast. It parses goods_price, so it needs reply 235 to have arrived.
     */
    @OnClick(R.id.item_delete_iv)
    public void countSub() {
        int count = Integer.parseInt(item_count_tv.getText().toString().trim());
        Double unitPriceDouble = Double.valueOf(goods_price);
        Double price = 0.0;
        if (count > 1) {
            count--;
            item_delete_iv.setClickable(true);
        } else {
            count = 1;
            ToastUtil.DisplayToast(this, "数量为1不能再减少");
        }
        price = unitPriceDouble * count;
        item_count_tv.setText(count + "");
    }

    /**
     * Raises the count by one only while the new value is at most curNum. With curNum 5, a count
     * of 4 becomes 5, and a count of 5 shows "商品剩余不足" and stays 5. Before the detail arrives,
     * curNum is 0 and every press is refused.
     */
    @OnClick(R.id.item_add_iv)
    public void countAdd() {
        int count = Integer.parseInt(item_count_tv.getText().toString().trim());
        count++;
        if (count > curNum) {
            ToastUtil.DisplayToast(this, "商品剩余不足");
        } else {
            Double unitPriceDouble = Double.valueOf(goods_price);
            Double price = 0.0;
            price = unitPriceDouble * count;
            item_count_tv.setText(count + "");
            Log.i("TTLS", "购物金额" + price);
        }

    }

    /**
     * Both dialogs store their popup here, so each opening replaces the one before. Reply 238 and
     * the buy-now confirm dismiss whichever popup is current.
     */
    private PopupWindow pop;


    /**
     * The cart dialog dims the window to 0.7 and shows a bottom popup 70% of the screen tall. It
     * lists the course labels, fetches the stock when a label is chosen, keeps the count between 1
     * and that stock, and posts the add-to-cart request on confirm. Reply 238 with buyType 1 then
     * shows a toast and closes the popup.
     */
    private void showAttrSelectDialog(Context context, List<AttrSingleBean.DataEntity> attrs, GoodsListDetailBean dataDetail) {
        setBackgroundAlpha((float) 0.7);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.layout_select_good_attribute, null);

        // The height is 0.7 of the screen height, truncated by intValue; a 1920-pixel screen gives
        // 1344.
        Double popHeight = DensityUtil.getScreenHeight(this) * 0.7;
        pop = new PopupWindow(v,
                ViewGroup.LayoutParams.MATCH_PARENT, popHeight.intValue());
        pop.update();
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setTouchable(true);
        pop.setOutsideTouchable(false);

        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.toastdig); // 需要添加style
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);

        ImageView attr_pic_iv = (ImageView) v.findViewById(R.id.attr_pic_iv);
        ImageView attr_delete_iv = (ImageView) v.findViewById(R.id.attr_delete_iv);
        final TextView attr_price_tv = (TextView) v.findViewById(R.id.attr_price_tv);
        final TextView attr_stock_tv = (TextView) v.findViewById(R.id.attr_stock_tv);
        final TextView attr_descrip_tv = (TextView) v.findViewById(R.id.attr_descrip_tv);
        TextView attr_sub_tv = (TextView) v.findViewById(R.id.attr_sub_tv);
        final TextView attr_count_tv = (TextView) v.findViewById(R.id.attr_count_tv);
        TextView attr_add_tv = (TextView) v.findViewById(R.id.attr_add_tv);
        ListView attr_lv = (ListView) v.findViewById(R.id.attr_lv);
        Button attr_confirm_btn = (Button) v.findViewById(R.id.attr_confirm_btn);

        String descrip = "课时";
        // The first space-separated image URL is shown in the dialog, so the detail's images must
        // not be null here.
        String[] bannerArray = dataDetail.getData().getImages().split(" ");
        ImageLoader.getInstance().displayImage(bannerArray[0], attr_pic_iv);
        // Constant.CURRENT_REST_NUM is shared static state. It starts as the goods stock and is
        // replaced by the stock of the chosen label.
        Constant.CURRENT_REST_NUM = dataDetail.getData().getRest_num();
        attr_price_tv.setText("¥" + dataDetail.getData().getPrice());
        attr_stock_tv.setText("库存" + Constant.CURRENT_REST_NUM + "件");


        ArrayList<HashMap<String, Object>> propertyList = new ArrayList<HashMap<String, Object>>();
        final PropertyAdapter adapter = new PropertyAdapter(this, propertyList);
        // A single property group of type "课时" is built. Its lables are the attribute titles,
        // leaving out any title equal to "1".
        HashMap<String, Object> p1 = new HashMap<String, Object>();
        p1.put("type", "课时");

        ArrayList<String> p1_lables = new ArrayList<String>();
        for (int i = 0; i < attrs.size(); i++) {
            if (!"1".equals(attrs.get(i).getTitle())) {
                p1_lables.add(attrs.get(i).getTitle());
            }
        }
        p1.put("lable", p1_lables);
        propertyList.add(p1);

        adapter.initSelectProMap(propertyList);//初始化选中的数据
        attr_lv.setAdapter(adapter);

        //商品各个价格规格
        specesObject = new HashMap<>();

        // The price map takes every attribute, including any titled "1" that was left out of the
        // labels. A later title that repeats an earlier one overwrites its price.
        for (int i = 0; i < attrs.size(); i++) {
            specesObject.put(attrs.get(i).getTitle(), attrs.get(i).getPrice());
        }

        attr_descrip_tv.setText("请选择 " + descrip);
        adapter.setItemClickListener(new ItemMoreClickListener() {
            @Override
            public void onItemClick(View itemView, int postion) {
            }

            // Goes through the adapter's selection entries. An entry with an empty name adds its
            // id to notSelect; otherwise curSelect takes its name, so the last named entry wins.
            // The price lookup uses the entry's name, and a name that is missing or empty gives
            // the text "null", which shows "价格" alone.
            @Override
            public void onItemSubViewClick(int choice, final int postion) {
                Boolean isGetRest = false;
                //选择属性
                List<LableBean> s_dataList = adapter.getSelectProMap();
                String notSelect = "";
                for (int i = 0; i < s_dataList.size(); i++) {
                    if (TextUtils.isEmpty(s_dataList.get(i).getName())) {
                        //无数据
                        notSelect += s_dataList.get(i).getId() + " ";
                    } else {
                        curSelect = s_dataList.get(i).getName() + " ";
                    }

                    goods_speces_price = String.valueOf(specesObject.get(s_dataList.get(i).getName()));
                    Log.i("ttll", "goods_speces_price" + goods_speces_price);
                    if ("null".equals(goods_speces_price)) {
                        attr_price_tv.setText("价格");
                    } else {
                        attr_price_tv.setText("价格" + goods_speces_price + "元");
                    }

                }

                // Only when no entry is empty does the description show "已选:", which the confirm
                // button checks, and is the stock fetched.
                if (TextUtils.isEmpty(notSelect)) {
                    attr_descrip_tv.setText("已选:" + curSelect);
                    isGetRest = true;
                } else {
                    attr_descrip_tv.setText("请选择 " + notSelect);
                }


                //获取商品库存
                if (isGetRest) {
                    AppClient.getInstance().postAttrGetRestNum(mUser.getmId(), mUser.getmToken(), goods_id, curSelect, new GetResultCallBack() {
                        @Override
                        public void getResult(String result, int type) {
                            LogsUtil.normal("result=" + result);
                            Gson gson = new Gson();
                            ReasultBean bean;
                            // The stock reply's data should be an integer string; anything else
                            // shows a toast. Zero stock sets the count to 0; otherwise the count
                            // restarts at 1.
                            try {
                                bean = gson.fromJson(result, ReasultBean.class);
                                // The stock reply's data is parsed as an int into the shared
                                // static. A parse failure leaves the previous value in place and
                                // returns before the views are updated.
                                Constant.CURRENT_REST_NUM = Integer.parseInt(bean.getData());
                            } catch (Exception e) {
                                ToastUtil.DisplayToast(HotCourseDetailActivity.this, "返回内容异常!");
                                e.printStackTrace();
                                return;
                            }
                            attr_stock_tv.setText("库存" + Constant.CURRENT_REST_NUM + "件");
                            if (Constant.CURRENT_REST_NUM == 0) {
                                attr_count_tv.setText("0");
                            } else {
                                attr_count_tv.setText("1");
                            }
                        }
                    });
                }

            }

            @Override
            public void onItemMulViewClick(int onType, int choice, int postion) {
            }

        });

        attr_delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundAlpha((float) 1.0);
                pop.dismiss();
            }
        });

        attr_sub_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count goes down only while it is above 1. From 0 it stays 0 and shows a
                // toast.
                int count = Integer.parseInt(attr_count_tv.getText().toString());
                if (count > 1) {
                    count--;
                } else {
                    ToastUtil.DisplayToast(context, "数量不能再减了哦~~");
                }
                attr_count_tv.setText(count + "");
            }
        });

        // The count goes up only while it stays within CURRENT_REST_NUM. With a stock of 3, a
        // count of 3 shows "数量超出范围啦~~" and does not change.
        attr_add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentNum = Integer.parseInt(attr_count_tv.getText().toString());
                currentNum++;
                if (currentNum > Constant.CURRENT_REST_NUM) {
                    ToastUtil.DisplayToast(context, "数量超出范围啦~~");
                } else {
                    attr_count_tv.setText("" + currentNum);
                }
            }
        });

        attr_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs the "已选" text and a non-zero stock. The count is then sent to the
                // cart request with the label's price and curSelect; CURRENT_REST_NUM keeps the
                // stock.
                if (!attr_descrip_tv.getText().toString().contains("已选")) {
                    ToastUtil.DisplayToast(context, "请先选择商品属性");
                } else if (Constant.CURRENT_REST_NUM == 0) {
                    ToastUtil.DisplayToast(context, "抱歉,此组合商品已售罄!请重新商品属性", 1);
                } else {
                    if (TextUtils.isEmpty(attr_count_tv.getText().toString())) {
                        ToastUtil.DisplayToast(context, "数量不在指定范围,请重新选择");
                        return;
                    }
                    int count = Integer.parseInt(attr_count_tv.getText().toString());
                    adapter.getSelectProMap();
                    postAddToCarShopApi(mUser.getmId(), mUser.getmToken(), goods_id, goods_speces_price, count + "", curSelect);
                }
            }
        });
        // Dismissing by any route restores full opacity. The delete button also sets 1.0 before
        // dismissing, so the listener sets the same value again.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                setBackgroundAlpha((float) 1.0);
            }
        });
    }


    /**
     * The buy-now dialog lets the user type the count in an EditText and shows the stock as
     * "剩余名额". On confirm it builds the order list locally and opens OrderImmediateActivity at
     * once, without sending a cart request. Like the cart dialog, it dims the window and restores
     * it on dismiss.
     */
    private void showBuyNowAttrDialog(Context context, List<AttrSingleBean.DataEntity> attrs, GoodsListDetailBean dataDetail) {
        setBackgroundAlpha((float) 0.7);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.layout_select_course_attribute, null);

        Double popHeight = DensityUtil.getScreenHeight(this) * 0.7;
        pop = new PopupWindow(v,
                ViewGroup.LayoutParams.MATCH_PARENT, popHeight.intValue());
        pop.update();
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setTouchable(true);
        pop.setOutsideTouchable(false);
        pop.setFocusable(true);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        pop.setAnimationStyle(R.style.toastdig); // 需要添加style

        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(v,
                Gravity.BOTTOM, 0, 0);


        ImageView attr_pic_iv = (ImageView) v.findViewById(R.id.attr_pic_iv);
        ImageView attr_delete_iv = (ImageView) v.findViewById(R.id.attr_delete_iv);
        final TextView attr_price_tv = (TextView) v.findViewById(R.id.attr_price_tv);
        final TextView attr_stock_tv = (TextView) v.findViewById(R.id.attr_stock_tv);
        final TextView attr_descrip_tv = (TextView) v.findViewById(R.id.attr_descrip_tv);
        TextView attr_sub_tv = (TextView) v.findViewById(R.id.attr_sub_tv);
        final EditText attr_count_tv = (EditText) v.findViewById(R.id.attr_count_tv);
        TextView attr_add_tv = (TextView) v.findViewById(R.id.attr_add_tv);

        ListView attr_lv = (ListView) v.findViewById(R.id.attr_lv);
        Button attr_confirm_btn = (Button) v.findViewById(R.id.attr_confirm_btn);

        String descrip = "";


        String[] bannerArray = dataDetail.getData().getImages().split(" ");
        ImageLoader.getInstance().displayImage(bannerArray[0], attr_pic_iv);
        Constant.CURRENT_REST_NUM = dataDetail.getData().getRest_num();
        attr_price_tv.setText("¥" + dataDetail.getData().getPrice());
        attr_stock_tv.setText("剩余名额" + Constant.CURRENT_REST_NUM);


        ArrayList<HashMap<String, Object>> propertyList = new ArrayList<HashMap<String, Object>>();

        final PropertyAdapter adapter = new PropertyAdapter(this, propertyList);
        HashMap<String, Object> p1 = new HashMap<String, Object>();
        descrip = "课时";
        p1.put("type", descrip);

        ArrayList<String> p1_lables = new ArrayList<String>();
        for (int i = 0; i < attrs.size(); i++) {
            if (!"1".equals(attrs.get(i).getTitle())) {
                p1_lables.add(attrs.get(i).getTitle());
            }
        }
        p1.put("lable", p1_lables);
        propertyList.add(p1);

        adapter.initSelectProMap(propertyList);//初始化选中的数据
        attr_lv.setAdapter(adapter);

        //商品各个价格规格
        specesObject = new HashMap<>();

        //最小和最大购买
        mPriceList = new ArrayList<>();
        // Besides the price map, each attribute becomes a LableBean with its id, title, min and
        // max in mPriceList.
        for (int i = 0; i < attrs.size(); i++) {
            specesObject.put(attrs.get(i).getTitle(), attrs.get(i).getPrice());

            LableBean mLablebean = new LableBean(
                    attrs.get(i).getId() + "",
                    attrs.get(i).getTitle(),
                    attrs.get(i).getMin(),
                    attrs.get(i).getMax()
            );
            mPriceList.add(mLablebean);
        }

        attr_descrip_tv.setText("请选择 " + descrip);
        adapter.setItemClickListener(new ItemMoreClickListener() {
            @Override
            public void onItemClick(View itemView, int postion) {
            }

            @Override
            public void onItemSubViewClick(int choice, final int postion) {
                Boolean isGetRest = false;
                //选择属性
                List<LableBean> s_dataList = adapter.getSelectProMap();
                String notSelect = "";
                for (int i = 0; i < s_dataList.size(); i++) {
                    if (TextUtils.isEmpty(s_dataList.get(i).getName())) {
                        //无数据
                        notSelect = notSelect + s_dataList.get(i).getId() + " ";
                    } else {
                        curSelect = s_dataList.get(i).getName() + " ";
                    }
                    // Every selection event resets the bounds to "1" and "100000" and the count to
                    // "1", whatever count was typed before.
                    minPrice = "1";
                    maxPrice = "100000";
                    attr_count_tv.setText(minPrice);
                    LogsUtil.normal("minPrice" + minPrice + "maxPrice" + maxPrice);
                    //单价
                    goods_speces_price = "" + String.valueOf(specesObject.get(s_dataList.get(i).getName()));
                    if ("null".equals(goods_speces_price)) {
                        attr_price_tv.setText("单价");
                    } else {
                        attr_price_tv.setText("单价" + goods_speces_price + "元");
                    }
                }

                if (TextUtils.isEmpty(notSelect)) {
                    attr_descrip_tv.setText("已选:" + curSelect);
                    isGetRest = true;
                } else {
                    attr_descrip_tv.setText("请选择 " + notSelect);
                }


                //获取商品库存
                if (isGetRest) {
                    AppClient.getInstance().postAttrGetRestNum(mUser.getmId(), mUser.getmToken(), goods_id, curSelect, new GetResultCallBack() {
                        @Override
                        public void getResult(String result, int type) {
                            LogsUtil.normal("result=" + result);
                            Gson gson = new Gson();
                            ReasultBean bean;
                            // The reply is parsed outside the try block, and only
                            // NumberFormatException is caught. Non-numeric data is shown as the
                            // toast text and leaves the stock unchanged.
                            bean = gson.fromJson(result, ReasultBean.class);
                            try {
                                Constant.CURRENT_REST_NUM = Integer.parseInt(bean.getData());
                            } catch (NumberFormatException e) {
                                ToastUtil.DisplayToast(HotCourseDetailActivity.this, bean.getData());
                                return;
                            }
                            attr_stock_tv.setText("剩余名额" + Constant.CURRENT_REST_NUM);
                            if (Constant.CURRENT_REST_NUM == 0) {
                                attr_count_tv.setText("0");
                            } else {
                                // When stock remains, the count returns to minPrice, which is "1"
                                // after a selection.
                                attr_count_tv.setText(minPrice);
                            }
                        }
                    });
                }

            }

            @Override
            public void onItemMulViewClick(int onType, int choice, int postion) {
            }

        });

        attr_delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundAlpha((float) 1.0);
                pop.dismiss();
            }
        });

        attr_sub_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any selection in the lifetime of this activity, minPrice is empty and the
                // buttons only show a toast.
                if (TextUtils.isEmpty(minPrice)) {
                    ToastUtil.DisplayToast(context, "请先选择商品属性");
                    return;
                }
                int count = Integer.parseInt(attr_count_tv.getText().toString());
                if (count > Integer.parseInt(minPrice)) {
                    count--;
                } else {
                    ToastUtil.DisplayToast(context, "数量不能再减了哦~~");
                }
                attr_count_tv.setText(count + "");
            }
        });

        attr_add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(maxPrice)) {
                    ToastUtil.DisplayToast(context, "请先选择商品属性");
                    return;
                }
                int currentNum = Integer.parseInt(attr_count_tv.getText().toString());
                currentNum++;
                // The count has to stay within both the fetched stock and maxPrice. With a stock
                // of 2, a count of 2 is refused even though the limit is 100000.
                if (currentNum <= Constant.CURRENT_REST_NUM && currentNum <= Integer.parseInt(maxPrice)) {
                    attr_count_tv.setText("" + currentNum);
                } else {
                    ToastUtil.DisplayToast(context, "数量超出范围啦~~");
                }
            }
        });

        // Confirm requires the "已选" text, a non-empty count and a non-zero stock. After that,
        // CURRENT_REST_NUM is overwritten with the chosen count. A count between minPrice and
        // maxPrice builds the one-entry order with the label's unit price, closes the popup and
        // starts the order screen. For example, a count of 3 passes the 1 to 100000 check.
        attr_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!attr_descrip_tv.getText().toString().contains("已选")) {
                    ToastUtil.DisplayToast(context, "请先选择商品属性");
                } else {
                    if (TextUtils.isEmpty(attr_count_tv.getText().toString())) {
                        ToastUtil.DisplayToast(context, "数量不在指定范围,请重新选择");
                        return;
                    }
                    int count = Integer.parseInt(attr_count_tv.getText().toString());
                    if (Constant.CURRENT_REST_NUM == 0) {
                        ToastUtil.DisplayToast(context, "抱歉,此组合商品已售罄!请重新商品属性", 1);
                    } else {
                        Constant.CURRENT_REST_NUM = count;
                        if (count >= Integer.parseInt(minPrice) && count <= Integer.parseInt(maxPrice)) {
                            lastSelect_to_buy = adapter.getSelectProMap();
                            initData(mDetailBean.getData(), count, Double.valueOf(goods_speces_price));
                            if (pop != null) {
                                pop.dismiss();
                            }

                            Intent intent = new Intent(HotCourseDetailActivity.this, OrderImmediateActivity.class);
                            // The order screen receives the list, the selected labels and fixed
                            // flags for cash back, buy now and voucher use, plus the type text
                            // "热门课程".
                            intent.putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, (Serializable) selectedBeanList);
                            intent.putExtra(Constant.CONFIG_INENT_ORDER_ATTR, (Serializable) lastSelect_to_buy);
                            intent.putExtra(Constant.CONFIG_INENT_IS_CASH_BACK, true);
                            intent.putExtra(Constant.CONFIG_INENT_IS_BUY_NOW, true);
                            intent.putExtra(Constant.CONFIG_INENT_ORDER_STUDENT_TYPE,"热门课程");
                            intent.putExtra(Constant.CONFIG_INENT_USE_VOUCHER, true);

                            startActivityForResult(intent, 133);
                        } else {
                            ToastUtil.DisplayToast(HotCourseDetailActivity.this, "数量不在指定范围,请重新选择");
                        }
                    }
                }
            }
        });
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                setBackgroundAlpha((float) 1.0);
            }
        });
    }

    /**
     * Changes the alpha of the whole window. The dialogs set 0.7 while open, and closing them sets
     * 1.0.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @OnClick(R.id.bottom_customer_service_linear)
    public void jumpToChat() {
        DialogUtil.showDialDialog(this, mMobile_number);
    }

    /**
     * The banner turns pages every 3000 ms while the screen is in the foreground, and onPause
     * stops it.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        convenientBanner.startTurning(3000);
    }

    // 停止自动翻页
    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }


    /**
     * The base class handles the reply first. result1 turns every "{}" into "\"\"", for example
     * {"images":{}} into {"images":""}, and only types 235 and 267 parse it; the other types parse
     * the raw text. The type checks are separate ifs on distinct values, so each reply enters at
     * most one branch.
     */
    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        String result1 = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        if (type == 235) {
            try {
                mDetailBean = gson.fromJson(result1, GoodsListDetailBean.class);
                if (mDetailBean != null) {
                    // With a logged-in user, the view update waits for the favourite reply, type
                    // 236, which calls updateView. Without a user, it happens here.
                    if (mUser != null) {
                        postIsMyFavouritesApi(mUser.getmId(), mUser.getmToken(), goods_id);
                    } else {
                        updateView(mDetailBean.getData());
                    }
                    goods_price = mDetailBean.getData().getPrice() + "";
                } else {
                    ToastUtil.DisplayToast(HotCourseDetailActivity.this, "数据解析异常!");
                }
            } catch (JsonSyntaxException ex) {
                ToastUtil.DisplayToast(HotCourseDetailActivity.this, "错误的返回内容!" + '\n' + ex.getMessage());
                ex.printStackTrace();
            }
        }

        // Refreshes the view from mDetailBean first, then sets the icon: data equal to "未收藏" shows
        // the black icon and clears isCollect, and any other data shows the red icon and sets it.
        if (type == 236) {
            if (mDetailBean != null) {
                updateView(mDetailBean.getData());
            }
            try {
                ReasultBean bean;
                bean = gson.fromJson(result, ReasultBean.class);
                if (bean != null) {
                    Log.i("TTLS", "是否收藏" + bean.getData());
                    if (bean.getData().equals("未收藏")) {
                        top_collect_iv.setImageResource(R.drawable.icon_collect_black);
                        isCollect = false;
                    } else {
                        isCollect = true;
                        top_collect_iv.setImageResource(R.drawable.icon_collect_red);
                    }
                } else {
                    ToastUtil.DisplayToast(HotCourseDetailActivity.this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(HotCourseDetailActivity.this, "返回内容异常!");
                e.printStackTrace();
            }
        }


        // Shows the reply text as a toast and marks the course as favourited with the red icon.
        if (type == 237) {
            try {
                ReasultBean bean;
                bean = gson.fromJson(result, ReasultBean.class);
                if (bean != null) {
                    ToastUtil.DisplayToast(HotCourseDetailActivity.this, bean.getData());
                    isCollect = true;
                    top_collect_iv.setImageResource(R.drawable.icon_collect_red);
                } else {
                    ToastUtil.DisplayToast(HotCourseDetailActivity.this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(HotCourseDetailActivity.this, "返回内容异常!");
                e.printStackTrace();
            }
        }

        // Shows the reply text and marks the course as not favourited. Exceptions here are only
        // logged.
        if (type == 256) {
            try {
                ReasultBean bean;
                bean = gson.fromJson(result, ReasultBean.class);
                if (bean != null) {
                    ToastUtil.DisplayToast(HotCourseDetailActivity.this, bean.getData());
                    isCollect = false;
                    top_collect_iv.setImageResource(R.drawable.icon_collect_black);
                } else {
                    ToastUtil.DisplayToast(HotCourseDetailActivity.this, "数据解析异常!");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A "000" code requests the attributes again, so reply 267 opens the dialog for the
        // current buyType. Any other code shows the reply data as a toast.
        if (type == 259) {
            try {
                ReasultBean bean;
                bean = gson.fromJson(result, ReasultBean.class);
                if (bean != null && bean.getCode().equals("000")) {
                    getGoodAttrInfoApi(mUser.getmId(), mUser.getmToken(), goods_id);
                } else {
                    ToastUtil.DisplayToast(HotCourseDetailActivity.this, bean.getData());
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(HotCourseDetailActivity.this, "返回内容异常!");
                e.printStackTrace();
            }
        }

        // With buyType 1 the reply text is shown. With buyType 2 the order screen opens, with the
        // first entry's price as the total. The popup is closed in both cases.
        if (type == 238) {
            try {
                ReasultBean bean;
                bean = gson.fromJson(result, ReasultBean.class);
                if (bean != null) {
                    if (buyType == 1) {
                        ToastUtil.DisplayToast(HotCourseDetailActivity.this, bean.getData());
                    } else if (buyType == 2) {
                        Intent intent = new Intent(HotCourseDetailActivity.this, OrderImmediateActivity.class);
                        intent.putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, (Serializable) selectedBeanList);
                        intent.putExtra(Constant.CONFIG_INENT_ORDER_ATTR, (Serializable) lastSelect_to_buy);
                        intent.putExtra(Constant.CONFIG_INENT_ORDER_SUM_PRICE, selectedBeanList.get(0).getPrice());
                        intent.putExtra(Constant.CONFIG_INENT_IS_CASH_BACK, true);
                        intent.putExtra(Constant.CONFIG_INENT_IS_BUY_NOW, true);
                        startActivityForResult(intent, 133);
                    }
                    if (pop != null) {
                        pop.dismiss();
                    }
                } else {
                    ToastUtil.DisplayToast(HotCourseDetailActivity.this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(HotCourseDetailActivity.this, "返回内容异常!");
                e.printStackTrace();
            }
        }


        // Refreshes the view and then reads the code. With "999", the data "未收藏" clears the
        // favourite and any other data is shown as a toast. Other codes show a failure dialog with
        // the data. Exceptions are only logged.
        if (type == 405) {
            try {
                updateView(mDetailBean.getData());
                ReasultBean bean;
                bean = gson.fromJson(result, ReasultBean.class);
                if (bean != null && bean.getCode().equals("999")) {
                    if (bean.getData().equals("未收藏")) {
                        LogsUtil.normal("收藏...2");
                        isCollect = false;
                        top_collect_iv.setImageResource(R.drawable.icon_collect_black);
                    } else {
                        ToastUtil.DisplayToast(HotCourseDetailActivity.this, "" + bean.getData());
                    }
                } else {
                    DialogUtil.showFailureDialog(HotCourseDetailActivity.this, bean.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A "000" code opens the dial dialog with the number in the reply data; any other code
        // shows a failure dialog.
        if (type == 273) {
            try {
                CustomeMobileBean bean;
                bean = gson.fromJson(result, CustomeMobileBean.class);
                if (bean != null && bean.getCode().equals("000")) {
                    DialogUtil.showDialDialog(HotCourseDetailActivity.this, bean.getData());
                } else {
                    DialogUtil.showFailureDialog(HotCourseDetailActivity.this, "获取失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Takes the first entry's rest_num and writes it into both the count text and the stock
        // text; for example, 4 shows "4" and "库存还剩4份".
        if (type == 266) {
            try {
                GoodsResetNumberBean bean;
                bean = gson.fromJson(result, GoodsResetNumberBean.class);
                if (bean != null) {
                    int goodsResetNumber = bean.getData().get(0).getRest_num();
                    item_count_tv.setText(goodsResetNumber+"");
                    detail_stock_tv.setText("库存还剩"+ goodsResetNumber+"份");
                } else {
                    ToastUtil.DisplayToast(HotCourseDetailActivity.this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(HotCourseDetailActivity.this, "返回内容异常!");
                e.printStackTrace();
            }
        }

        // The attribute list comes from result1, so empty objects have already become empty
        // strings. buyType picks the cart or buy-now dialog, and any other value opens neither.
        if (type == 267) {
            try {
                AttrSingleBean bean = gson.fromJson(result1, AttrSingleBean.class);
                if (bean != null) {
                    if (buyType == 1) {
                        showAttrSelectDialog(this, bean.getData(), mDetailBean);
                    } else if (buyType == 2) {
                        showBuyNowAttrDialog(this, bean.getData(), mDetailBean);
                    }

                } else {
                    ToastUtil.DisplayToast(HotCourseDetailActivity.this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(HotCourseDetailActivity.this, "返回内容异常!");
                e.printStackTrace();
            }
        }

    }


    /**
     * The back icon also runs goToPlayVideoFinish, which has already called finish(). Here the
     * origin flags decide whether the goods list or the search screen is started before this
     * screen finishes again.
     */
    @OnClick(R.id.top_back_iv)
    public void jumpToBack() {
        if (isBackToList) {
            Intent intent = new Intent(this, GoodsListActivity.class);
            startActivity(intent);
            this.finish();
        } else {
            if (isFromSearch) {
                Intent intent = new Intent(this, SearchGoodsActivity.class);
                intent.putExtra(Constant.CONFIG_PREFERENCE_IS_SEARCH_DIRECT, true);
                startActivity(intent);
                this.finish();
            } else {
                this.finish();
            }
        }
    }

    //返回键处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    break;
                }
                if (isBackToList) {
                    Intent intent = new Intent(this, GoodsListActivity.class);
                    startActivity(intent);
                    this.finish();
                    handled = true;
                    break;
                } else {
                    if (isFromSearch) {
                        Intent intent = new Intent(this, SearchGoodsActivity.class);
                        intent.putExtra(Constant.CONFIG_PREFERENCE_IS_SEARCH_DIRECT, true);
                        startActivity(intent);
                        this.finish();
                        handled = true;
                        break;
                    }
                }
            default:
                break;
        }
        return handled || super.onKeyDown(keyCode, event);
    }

    /**
     * EventBus calls this method on the main thread. A UI refresh reloads the user and, when one
     * is logged in, asks for the favourite status again, whose reply also refreshes the view. The
     * two scroll events use mParams and app_barLayout, so they rely on initFragment having run.
     */
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_REFRESH_UI")) {
            initView();
            if (mUser != null) {
                postIsMyFavouritesApi(mUser.getmId(), mUser.getmToken(), goods_id);
            }
        }

        if (bean.getAction().equals("EVENT_ENABLE_ROLL")) {
            int curFlag = mParams.getScrollFlags();
            // 5 is SCROLL_FLAG_SCROLL (1) combined with SCROLL_FLAG_ENTER_ALWAYS (4), the value
            // the next line sets, so the flags are written only when they differ.
            if (curFlag != 5) {
                mParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
            }
        }
        if (bean.getAction().equals("EVENT_ENABLE_DISTANCE")) {
            int[] location = new int[2];
            this.app_barLayout.getLocationOnScreen(location);
            int y = location[1]; //控件当前在y轴的位置
            // The distance moved is compared with the screen width. For example, a start Y of 300
            // and a current Y of -600 give 900, and 900/1080 ≈ 0.833 is above 0.804, so the flags
            // switch.
            int diff = m_firstYHeight - y; //第一次位置 - 最后位置 ，差距
            Double divide = diff * 1.0 / (m_screenWight * 1.0);

            int curFlag = mParams.getScrollFlags();

            // 9 is SCROLL_FLAG_SCROLL (1) combined with SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED (8),
            // the value set below.
            if (curFlag != 9 && (divide > 0.804)) {
                mParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);
            }
        }
    }

    /**
     * Unregistering matches the register call in onCreate, so the bus stops delivering events to
     * this destroyed activity and no longer holds a reference to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
