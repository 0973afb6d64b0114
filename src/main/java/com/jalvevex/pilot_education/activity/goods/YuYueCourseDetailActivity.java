/*
 * Shows one bookable course item. The item's goods id comes from the launching Intent, its detail
 * is requested, and the reply fills the banner, labels, price and a three-fragment pager. Every
 * network reply comes back through getResult, which picks a branch by the integer type tag and may
 * start a further request; for example, the detail reply with a logged-in user triggers the
 * favourite check, and that reply then draws the page. Taps on favourite, cart, buy, share,
 * download and service start such requests or open other screens. The add-to-cart and buy-now
 * popups share goods_speces_price, curSelect, specesObject, pop and the global
 * Constant.CURRENT_REST_NUM. EventBus events refresh the login state and switch the app bar's
 * scroll flags; registration happens in onCreate and ends in onDestroy.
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
import com.jalvevex.pilot_education.activity.order.archives.SaveStudentArchivesOrderActivity;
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

public class YuYueCourseDetailActivity extends BaseFragmentActivity {
    private User mUser;
    Context mContext;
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
    @InjectView(R.id.detail_rl)
    RelativeLayout detail_rl;
    @InjectView(R.id.frame_layout)
    FrameLayout frame_layout;
    @InjectView(R.id.goods_detail_share)
    TextView goods_detail_share;
    @InjectView(R.id.goods_detail_download_picture)
    TextView goods_detail_download_picture;
    public FragmentPagerAdapter mAdapter;
    /**
     * Image URLs of the current item, parsed from the detail's space-separated images string. The
     * same list object is handed to the banner in initBanner and stored in Constant.goodPhotos, so
     * clearing and refilling it in updateView changes what both see. It is also the download list
     * for sharing and saving pictures.
     */
    private ArrayList<String> bannerList = new ArrayList<String>();
    /**
     * The detail's feature labels, passed on as the text of a share.
     */
    private String mShareDes;
    /**
     * Item id read from the Intent. Every request made here, and the shop-cart events, carry it.
     */
    private String goods_id;
    /**
     * True while the last favourite reply said the item is a favourite. collectClick reads it to
     * choose between cancelling and adding. The 236, 237, 256 and 405 branches of getResult set it
     * together with the heart icon.
     */
    private boolean isCollect = false;
    /**
     * Both this flag and isFromSearch come from the Intent and decide where back goes, in
     * jumpToBack and in onKeyDown. isBackToList is tested first, so it wins when both are set.
     */
    private boolean isBackToList = false;
    private Boolean isChange = true;
    /**
     * Screen size captured in initFragment. The width is the divisor in the EVENT_ENABLE_DISTANCE
     * check.
     */
    private int m_screenHeight, m_screenWight;
    /**
     * On-screen Y of the app bar when initFragment ran. Later positions are compared with it to
     * measure how far the bar has moved up.
     */
    private int m_firstYHeight;
    /**
     * Besides routing back, this flag picks which shop-cart event goToCarshopClick posts.
     */
    private Boolean isFromSearch = false;
    /**
     * Layout params of the app bar's first child. Its scroll flags are rewritten by the EventBus
     * handlers, and it stays null until initFragment has run.
     */
    private AppBarLayout.LayoutParams mParams;
    private AppBarLayout app_barLayout;
    private CoordinatorLayout app_coordlinear;

    private String[] title;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    public List<Fragment> mFragments = new ArrayList<Fragment>();
    private FragmentAdapter adapter;
    /**
     * Price of the chosen attribute as text, looked up in specesObject. When the chosen name has
     * no entry, String.valueOf receives a null Double and this field holds the literal text
     * "null".
     */
    String goods_speces_price = "";
    private SearchBean bean;
    /**
     * Selections captured when buy-now is confirmed. The field is null until then and is sent as
     * the order's attribute extra.
     */
    List<LableBean> lastSelect_to_buy;
    private Double unitPrice = 0.0;
    /**
     * Upper bound for countAdd, copied from the detail's rest_num in updateView.
     */
    private int curNum = 0;
    /**
     * Parsed reply of type 235. updateView, both popups and the 405 branch read it, so all of them
     * depend on that reply having arrived.
     */
    private GoodsListDetailBean mDetailBean = null;
    String video_url;
    private String goods_img;
    /**
     * Holds at most the one entry built by initData and is sent as the order bean list.
     */
    private List<ShopCartBean.DataEntity.DatasEntity> selectedBeanList = new ArrayList<ShopCartBean.DataEntity.DatasEntity>();
    /**
     * 购买类型
     * 0:默认状态
     * 1：表示直接加入购物车
     * 2：表示直接下单购买
     */
    public int buyType = 0;
    /**
     * Popup of whichever attribute dialog was opened last. Each dialog replaces it; the 238 reply
     * and the buy-now confirm dismiss it.
     */
    private PopupWindow pop;
    /**
     * Maps every attribute title to its price, including the title that is left out of the
     * selectable list.
     */
    HashMap<String, Double> specesObject;
    /**
     * Last chosen attribute name followed by one space; a name N is stored as "N ". It is sent as
     * the attribute in the stock and add-to-cart requests.
     */
    String curSelect = " ";
    int rest_number;
    /**
     * Unit price as text, set from the 235 reply. countSub and countAdd parse it with
     * Double.valueOf.
     */
    private String goods_price;
    /**
     * Local paths of the downloaded share pictures. The list is filled on the first successful
     * share download and reused on later taps.
     */
    List<String> curPhoto = new ArrayList<>();
    /**
     * Local paths of every picture saved through goToDownloadPicture. Entries are only added,
     * never removed.
     */
    List<String> downLoadPicture = new ArrayList<>();
    boolean isFirstShare = true;


    /*判断是否安装了微信*/
    public static boolean isInstallWeChart(Context context) {
        // getPackageInfo throws when the package is absent, and the catch turns that into null.
        // The result is therefore true only when the lookup succeeds.
        boolean flag = false;
        PackageInfo packageInfo = null;
        try {
            //获取微信应用包的信息
            packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (Exception e) {
            // 抛异常说明没有安装
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo != null) {
            flag = true;
        }
        return flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. setContentView must come before ButterKnife.inject so the ids exist,
        // and inject must come before loadIntent, whose reply writes into the injected views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_yuyue_detail);
        ButterKnife.inject(this);
        // Registered before any request is sent, so onEventMainThread can receive events;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
        loadIntent();
        mContext = YuYueCourseDetailActivity.this;

        /**
         * 检查权限，当系统为6.0以上时，需要申请权限
         */
        if (Build.VERSION.SDK_INT >= 23) {
            LogsUtil.normal("6.0系统。。。");
            new PermissionUtils(YuYueCourseDetailActivity.this);
            //请求读取SD卡权限
            if (!PermissionUtils.requestReadSDCardPermissions(200)) {
                // The dialog's confirm carries the tag EVENT_CONFIRM_GO_SET_PERMISSION.
                // onEventMainThread in this class does not match that tag.
                DialogUtil.showNormalDialog(YuYueCourseDetailActivity.this, "权限提示", "需要访问SD卡权限，去设置吗?", "EVENT_CONFIRM_GO_SET_PERMISSION");
            }
        }
    }

    private void initView() {
        // The stored user may be null when nobody is logged in. EVENT_REFRESH_UI calls this method
        // again, so a login made on another screen takes effect here.
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        LogsUtil.normal("mUser=" + mUser);
    }


    private void initFragment() {
        // Runs once, from updateView while adapter is still null. The app bar's on-screen position
        // read at the end becomes the baseline m_firstYHeight for EVENT_ENABLE_DISTANCE.
        app_coordlinear = (CoordinatorLayout) findViewById(R.id.app_coordlinear);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        title = getResources().getStringArray(R.array.seller_detail_menu);
        adapter = new FragmentAdapter(getSupportFragmentManager(), this, getFragments(), title);
        viewPager.setAdapter(adapter);
        // Keeps all three pages alive, so a tab first shown by a tap already has its view.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //获取标题栏
        app_barLayout = (AppBarLayout) findViewById(R.id.app_barLayout);
        //获取标题栏参数，用于判断和控制滑动方式
        mParams = (AppBarLayout.LayoutParams) app_barLayout.getChildAt(0).getLayoutParams();
        m_screenHeight = DensityUtil.getScreenHeight(this);
        m_screenWight = DensityUtil.getScreenWidth(this);
        int[] location = new int[2];
        app_barLayout.getLocationOnScreen(location);
        m_firstYHeight = location[1]; //获取控件初始展示在屏幕里面的Y轴坐标
        LogsUtil.normal("getScrollFlags.First=" + mParams.getScrollFlags() + ",m_firstYHeight=" + m_firstYHeight);
    }

    /**
     * 根据项目进行添加
     */

    private ArrayList<Fragment> getFragments() {

        // Creates a new instance of each page on every call; initFragment calls it once.
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        GAFrag gaFrag = new GAFrag();
        fragments.add(gaFrag);
        fragments.add(new GBFrag());
        fragments.add(new GCFrag());
        return fragments;

    }

    private void loadIntent() {
        // goods_id is null when the extra is absent. It is still stored in preferences and used
        // for the detail request.
        goods_id = getIntent().getStringExtra(Constant.CONFIG_INTENT_ID);
        isBackToList = getIntent().getBooleanExtra(Constant.CONFIG_IS_BACKTO_LIST, false);
        isFromSearch = getIntent().getBooleanExtra(Constant.CONFIG_INTENT_IS_FROM_SEARCH, false);
        goods_img = getIntent().getStringExtra(Constant.CONFIG_INTENT_IMG);
        Log.i("TTLS", "商品ID" + goods_id + ",isBackToList=" + isBackToList);
        // Saved under CONFIG_PREFERENCE_GOODS_ID before the request, so code that reads this
        // preference sees the id of the item now open.
        PreferenceUtil.putGoodsIDPreference(this, Constant.CONFIG_PREFERENCE_GOODS_ID, goods_id);
        getGoodsListDetailInfoApi(goods_id);
    }

    /**
     * Fills the page from one detail entry. It is called from several replies (235 without a user,
     * 236 and 405), so it must be safe to repeat. Texts and banner URLs are rewritten on each
     * call, but the banner, the pager and the EVENT_GET_GOODS_DETAIL post happen only on the first
     * call, guarded by adapter being null.
     */
    private void updateView(GoodsListDetailBean.DataEntity data) {
        if (data != null) {
            video_url = data.getVideo();/*保存短视频地址*/
            /**
             * 根据短视频是否存在判断是下载图片还是下载视频
             */
            if (TextUtils.isEmpty(video_url)) {
                goods_detail_download_picture.setText("下载图片");
                good_detail_video_iv.setVisibility(View.GONE);
                convenientBanner.setVisibility(View.VISIBLE);
            } else {
                goods_detail_download_picture.setText("下载视频");
                good_detail_video_iv.setVisibility(View.VISIBLE);
                convenientBanner.setVisibility(View.GONE);
            }

            /**
             * 根据是否允许分享显示分享按钮
             */
            if ("是".equals(data.getIs_share())) {
                goods_detail_share.setVisibility(View.VISIBLE);
            } else {
                goods_detail_share.setVisibility(View.GONE);
            }
            mShareDes = data.getFeature_labels();
            // substring(0, 10) keeps the first ten characters of create_time and needs the string
            // to have at least ten.
            String time = data.getCreate_time().substring(0, 10);
            item_name_tv.setText("发布时间" + ": " + time);
            item_descrip_tv.setText("商品编号" + ": " + data.getText());
            detail_delivery_mode.setText(data.getTitle());
            // Pads a zero fraction to two digits. A price that prints as 12.0 splits into "12" and
            // "0" and becomes 12.00, while 12.5 stays 12.5. The split needs a dot in the printed
            // value, or index 1 does not exist.
            String price = data.getPrice() + "";
            String[] priceString = price.split("\\.");
            if ("0".equals(priceString[1])) {
                price = priceString[0] + ".00";
            }
            detail_price_tv.setText("¥" + price);
            // The mark is printed and then parsed back as a float for the rating bar; 4.5 gives
            // four and a half stars.
            item_ratingbar.setRating(Float.parseFloat(data.getMark() + ""));
            item_ratingbar_tv.setText(data.getMark() + "分");
            item_sale_tv.setText("月售" + data.getMonthly_sales() + "单");
            item_lable_tv.setText("优惠价");
            item_price_tv.setText(data.getPrice() + "");

            item_overdue_tv.setText("专柜价" + "¥" + data.getMarket_price());
            curNum = data.getRest_num();
            //商品轮播图
            bannerList.clear();
            if (data.getImages() != null) {
                // Splits on single spaces: "a.jpg b.jpg" gives two URLs, and two spaces in a row
                // add an empty entry.
                String[] picArray = data.getImages().split(" ");
                for (int i = 0; i < picArray.length; i++) {
                    bannerList.add(picArray[i]);
                }
            }
            /**
             * 保存banner 图片
             */
            Constant.goodPhotos = bannerList;
            // Reads the description from mDetailBean rather than from data. Every caller passes
            // mDetailBean.getData(), so both come from the same reply.
            PreferenceUtil.putGoodsDetailDesPreference(this, Constant.CONFIG_PREFERENCE_GOODS_DES, mDetailBean.getData().getDescription());

            // Later calls leave the banner and pager in place. They rely on bannerList having been
            // refilled in the same list object the banner already holds.
            if (adapter == null) {
                initBanner();
                initFragment();
                // This is posted after initFragment has built the pager and its fragments.
                EventBus.getDefault().post(new EventBean("EVENT_GET_GOODS_DETAIL", "" + mDetailBean.getData().getGoods_id()));
            }
        }
    }

    /**
     * Rebuilds selectedBeanList as a single entry. The count and unit price come from the
     * arguments and the other values from the detail. The buy-now confirm calls it with count 1
     * and the chosen attribute's price.
     */
    private void initData(GoodsListDetailBean.DataEntity data, int count, double price) {
        selectedBeanList.clear();
        ShopCartBean.DataEntity.DatasEntity bean = new ShopCartBean.DataEntity.DatasEntity(data.getTitle(), price, -1, count, data.getMarket_price(), data.getFeature_labels(), data.getId(), data.getPrice_label(), data.getMark(), goods_img, data.getFreight());
        selectedBeanList.add(bean);
    }

    /**
     * 轮播图初始化
     */
    private void initBanner() {
        // The banner keeps a reference to bannerList, so the list must hold the URLs before this
        // runs; updateView fills it first. Each page is drawn by a new GoodsImageHolderView.
        convenientBanner.setPages(new CBViewHolderCreator<GoodsImageHolderView>() {
            @Override
            public GoodsImageHolderView createHolder() {
                return new GoodsImageHolderView();
            }
        }, bannerList)
                //设置指示器
                .setPageIndicator(new int[]{R.drawable.white_point, R.drawable.red_point})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
    }


    /**
     * 点击收藏
     */
    @OnClick(R.id.top_collect_rl)
    public void collectClick() {
        // Nothing is sent unless checkLogin passes. The reply arrives in getResult, whose add and
        // cancel branches flip isCollect and the icon.
        if (checkLogin(this)) {
            if (isCollect) {
                postCancelMyFavouritesApi(mUser.getmId(), mUser.getmToken(), goods_id);
            } else {
                postAddMyFavouritesApi(mUser.getmId(), mUser.getmToken(), goods_id);
            }
        }
    }


    /**
     * 点击加入购物车
     */
    @OnClick(R.id.bottom_addto_shopcar_linear)
    public void addToCarshopClick() {
        if (checkLogin(this)) {
            // buyType is set right after the attribute request. The 267 reply reads it to open the
            // add-to-cart popup rather than the buy-now one.
            getGoodAttrInfoApi(mUser.getmId(), mUser.getmToken(), goods_id);
            buyType = 1;
            SharePreferenceUtils.getInstance(this).getAreaLimited();
        }
    }

    /**
     * 点击前去购物车
     */
    @OnClick(R.id.go_to_shop_car_linear)
    public void goToCarshopClick() {
        if (checkLogin(this)) {
            // Coming from search, the search variant of the cart event is posted and a preference
            // flag is stored. In both cases an event carrying goods_id is posted and this screen
            // closes.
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
     * 点击立即购买
     */
    @OnClick(R.id.bottom_buy_now_linear)
    public void goToBuyClick() {
        if (!checkLogin(this)) {
            return;
        }
        Intent intent = new Intent(this, SaveStudentArchivesOrderActivity.class);
        // The fields are sent as they stand. selectedBeanList is empty and lastSelect_to_buy is
        // null unless the confirm in showBuyNowAttrDialog has already run.
        intent.putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, (Serializable) selectedBeanList);
        intent.putExtra(Constant.CONFIG_INENT_ORDER_ATTR, (Serializable) lastSelect_to_buy);
        intent.putExtra(Constant.CONFIG_INENT_IS_CASH_BACK, true);
        intent.putExtra(Constant.CONFIG_INENT_IS_BUY_NOW, true);
        intent.putExtra(Constant.CONFIG_INTENT_GOODS_ID, goods_id);
        intent.putExtra(Constant.CONFIG_INENT_ORDER_STUDENT_TYPE, "免费试听");
        startActivityForResult(intent, 133);
    }


    /*下载视频*/
    @OnClick(R.id.goods_detail_download_video)
    public void goToDownloadVideo() {
        // Saves into a folder under external storage. The callback treats type
        // REQUEST_TYPE_UPLOAD_PICS as success and any other type as failure. The progress dialog
        // is closed first in both cases.
        String destFileDir = Environment.getExternalStorageDirectory().toString() + "/facial_mask/我的视频/";
        if (TextUtils.isEmpty(video_url)) {
            ToastUtil.DisplayToast(this, "无视频资源");
        } else {
            showUploadDialog();
            List<String> videoList = new ArrayList<>();
            videoList.add(video_url);
            AppClient.getInstance().downloadImgs(videoList, destFileDir, this, new GetBeanCallBack<ImgBean>() {
                @Override
                public void getResult(ImgBean imgBean, int type) {
                    closeUploadDialog();
                    if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                        if (imgBean != null) {
                            ToastUtil.DisplayToast(YuYueCourseDetailActivity.this, "视频下载成功");
                        }
                    } else {
                        ToastUtil.DisplayToast(YuYueCourseDetailActivity.this, "下载图片失败，请重试!");
                    }
                }
            });
        }
    }


    @OnClick(R.id.goods_detail_download_picture)
    public void goToDownloadPicture() {
        /**
         * 1. 如果短视频存在，则保存短视频。
         * 2. 如果短视频不存在，则保存静态图片。
         * 3. 将新文件下载到系统本地相册
         */
        if (TextUtils.isEmpty(video_url)) {
            /**  短视频不存在，则保存静态图片。 */
            String destFileDir = Environment.getExternalStorageDirectory().toString() + "/示例商城/";
            // Downloads every banner URL into the folder. An empty bannerList only shows a toast.
            if (bannerList.size() > 0) {
                showUploadDialog();
                AppClient.getInstance().downloadImgs(bannerList, destFileDir, this, new GetBeanCallBack<ImgBean>() {
                    @Override
                    public void getResult(ImgBean imgBean, int type) {
                        closeUploadDialog();
                        if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                            if (imgBean != null) {
                                ToastUtil.DisplayToast(YuYueCourseDetailActivity.this, "图片下载成功");

                                if (imgBean.getData() != null) {
                                    /**
                                     *  将新文件下载到系统本地相册
                                     */
                                    for (int i = 0; i < imgBean.getData().size(); i++) {
                                        LogsUtil.normal(i + "=>" + imgBean.getData().get(i).getData());
                                        //得到新生成的图片路径
                                        downLoadPicture.add(imgBean.getData().get(i).getData());
                                        //将图片保存到相册
                                        try {
                                            // 其次把文件插入到系统图库   第一个参数：系统的路径， 第二个参数：本地存放的路径   第三个参数：图片的名字， 第四个参数：图片的描述
                                            MediaStore.Images.Media.insertImage(getContentResolver(), imgBean.getData().get(i).getData(), "演示图库", null);
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                        // 最后通知图库更新新增的文件
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imgBean.getData().get(i).getData())));
                                    }
                                }

                            }
                        } else {
                            ToastUtil.DisplayToast(YuYueCourseDetailActivity.this, "下载图片失败，请重试!");
                        }
                    }
                });

            } else {
                ToastUtil.DisplayToast(this, "无图片资源");
            }
        } else {
            /**  短视频存在，则保存短视频。 */
            String destFileDir = Environment.getExternalStorageDirectory().toString() + "/示例商城/我的视频";
            if (TextUtils.isEmpty(video_url)) {
                ToastUtil.DisplayToast(this, "无视频资源");
            } else {
                showUploadDialog();
                List<String> videoList = new ArrayList<>();
                videoList.add(video_url);
                AppClient.getInstance().downloadImgs(videoList, destFileDir, this, new GetBeanCallBack<ImgBean>() {
                    @Override
                    public void getResult(ImgBean imgBean, int type) {
                        closeUploadDialog();
                        if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                            if (imgBean != null) {
                                ToastUtil.DisplayToast(YuYueCourseDetailActivity.this, "视频下载成功");
                                // Only the first returned path is announced to the media scanner,
                                // since a single video was requested.
                                if (imgBean.getData() == null || imgBean.getData().isEmpty()) return;
                                /**
                                 *  将新文件下载到系统本地相册
                                 */
                                // 最后通知图库更新新增的文件
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imgBean.getData().get(0).getData())));

                            }
                        } else {
                            ToastUtil.DisplayToast(YuYueCourseDetailActivity.this, "下载图片失败，请重试!");
                        }
                    }
                });
            }
        }
    }


    @OnClick({R.id.good_detail_video_iv})
    public void goToPlayVideo() {
        if (TextUtils.isEmpty(video_url)) {
            ToastUtil.DisplayToast(this, "无视频资源");
        }

    }

    /**
     * Bound to the same view as jumpToBack. The injector runs this method first, so finish() has
     * already been requested when jumpToBack may start another screen.
     */
    @OnClick({R.id.top_back_iv})
    public void goToPlayVideoFinish() {
        finish();
    }

    @OnClick(R.id.top_back_iv)
    public void jumpToBack() {
        // isBackToList is checked before isFromSearch. With neither set, the screen just closes.
        if (isBackToList) {
            Intent intent = new Intent(this, GoodsListActivity.class);
            startActivity(intent);
            finish();
        } else if (isFromSearch) {
            Intent intent = new Intent(this, SearchGoodsActivity.class);
            intent.putExtra(Constant.CONFIG_PREFERENCE_IS_SEARCH_DIRECT, true);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 点击分享
     */
    @OnClick(R.id.goods_detail_share)
    public void goToShareClick() {
        /**
         * 首先要将网络图片先下载到本地，
         * 所以分享的图片需要 保存并下载到本地，然后以图片指定分享类型Intent进行分享。
         */
        if (isFirstShare) {
            // The flag is cleared once the download succeeds. Every later tap then reuses curPhoto
            // without downloading.
            String destFileDir = Environment.getExternalStorageDirectory().toString() + "/facial_mask/";
            // With no banner images, nothing is downloaded and the still-empty curPhoto is passed
            // on. sharePicsToWXFriendCircle then ends in its empty-list toast.
            if (bannerList.size() > 0) {
                showProcessDialog();
                AppClient.getInstance().downloadImgs(bannerList, destFileDir, this, new GetBeanCallBack<ImgBean>() {
                    @Override
                    public void getResult(ImgBean imgBean, int type) {
                        // The dialog closes before the result is checked. A null imgBean or null
                        // data leaves isFirstShare true, so the next tap downloads again.
                        closeProcessDialog();
                        if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                            if (imgBean != null) {
                                LogsUtil.normal("图片_下载成功");
                                if (imgBean.getData() != null) {
                                    isFirstShare = false;
                                    for (int i = 0; i < imgBean.getData().size(); i++) {
                                        LogsUtil.normal(i + "=>" + imgBean.getData().get(i).getData());
                                        // Paths are appended, so curPhoto gains one entry per
                                        // downloaded picture.
                                        curPhoto.add(imgBean.getData().get(i).getData());
                                    }
                                    sharePicsToWXFriendCircle(YuYueCourseDetailActivity.this, mShareDes, curPhoto);
                                }

                            }
                        } else {
                            ToastUtil.DisplayToast(YuYueCourseDetailActivity.this, "下载图片失败，请重试!");
                        }
                    }
                });

            } else {
                sharePicsToWXFriendCircle(this, mShareDes, curPhoto);
            }
        } else {
            sharePicsToWXFriendCircle(this, mShareDes, curPhoto);
        }

    }

    /**
     * 分享图片 至 微信朋友圈
     * 多图分享
     */
    public void sharePicsToWXFriendCircle(Context context, String description, List<String> paths) {
        if (!isInstallWeChart(context)) {
            Toast.makeText(context, "您没有安装微信", Toast.LENGTH_SHORT).show();
        } else {
            // The Intent targets the share-to-timeline component of the package tested by
            // isInstallWeChart and carries ACTION_SEND_MULTIPLE. The second setAction sets the
            // same constant again.
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            intent.setAction("android.intent.action.SEND_MULTIPLE");
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            ArrayList<Uri> imageList = new ArrayList<Uri>();
            Uri uri;
            for (int i = 0; i < paths.size(); i++) {
                File file = new File(paths.get(i));
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        String insertedUri = MediaStore.Images.Media.insertImage(context.getContentResolver(), "" + paths.get(i), "", null);
                        // insertImage returns null when the insert fails. That picture is then
                        // left out, so imageList can be shorter than paths.
                        if (insertedUri != null)
                            imageList.add(Uri.parse(insertedUri));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    uri = Uri.fromFile(file);
                    imageList.add(uri);
                }
                // 插入失败的图片不会加入列表，只在存在时打印
                if (imageList.size() > i) {
                    LogsUtil.normal("imageList" + imageList.get(i).toString());
                }
            }

            // An empty list, from no paths or from every insert failing, shows a toast instead of
            // launching the share.
            if (imageList.size() == 0) {
                Toast.makeText(context, "图片不存在", Toast.LENGTH_SHORT).show();
            } else {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, imageList);
                intent.putExtra("Kdescription", description);
                context.startActivity(intent);
            }
        }
    }

    @OnClick(R.id.item_delete_iv)
    public void countSub() {
        // Reads the current count back from the label, so the label must hold an integer. For
        // example, 3 becomes 2, while 1 stays 1 and a toast appears.
        int count = Integer.parseInt(item_count_tv.getText().toString().trim());
        Double curPrice = Double.valueOf(goods_price);
        Double totalPrice = 0.0;
        if (count > 1) {
            count--;
            item_delete_iv.setClickable(true);
        } else {
            count = 1;
            ToastUtil.DisplayToast(this, "数量为1不能再减少");
        }
        totalPrice = curPrice * count;
        item_count_tv.setText(count + "");
    }

    @OnClick(R.id.item_add_iv)
    public void countAdd() {
        // Increments first and then checks against curNum. With curNum 5 and a label of 5, the new
        // value 6 is over the limit, so the toast shows and the label stays 5; on success the
        // total is only logged.
        int count = Integer.parseInt(item_count_tv.getText().toString().trim());
        count++;
        if (count > curNum) {
            ToastUtil.DisplayToast(this, "商品剩余不足");
        } else {
            Double curPrice = Double.valueOf(goods_price);
            Double totalPrice = 0.0;
            totalPrice = curPrice * count;
            item_count_tv.setText(count + "");
            Log.i("TTLS", "购物金额" + totalPrice);
        }
    }

    /**
     * 展示选择商品的属性信息
     */
    private void showAttrSelectDialog(Context context, List<AttrSingleBean.DataEntity> dataEntities, GoodsListDetailBean detailBean) {
        // Dims the activity to alpha 0.7 and shows the attribute popup at the bottom with 70% of
        // the screen height, for example 1344 for a height of 1920. The dismiss listener at the
        // end restores full alpha.
        setBackgroundAlpha(0.7f);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_select_good_attribute, null);
        Double popHeight = DensityUtil.getScreenHeight(this) * 0.7d;
        pop = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, popHeight.intValue());
        pop.update();
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setTouchable(true);
        pop.setOutsideTouchable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.toastdig);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //创建包含控件
        ImageView attr_pic_iv = (ImageView) view.findViewById(R.id.attr_pic_iv);
        ImageView attr_delete_iv = (ImageView) view.findViewById(R.id.attr_delete_iv);
        TextView attr_price_tv = (TextView) view.findViewById(R.id.attr_price_tv);
        TextView attr_stock_tv = (TextView) view.findViewById(R.id.attr_stock_tv);
        TextView attr_descrip_tv = (TextView) view.findViewById(R.id.attr_descrip_tv);
        TextView attr_sub_tv = (TextView) view.findViewById(R.id.attr_sub_tv);
        TextView attr_count_tv = (TextView) view.findViewById(R.id.attr_count_tv);
        TextView attr_add_tv = (TextView) view.findViewById(R.id.attr_add_tv);
        ListView attr_lv = (ListView) view.findViewById(R.id.attr_lv);
        Button attr_confirm_btn = (Button) view.findViewById(R.id.attr_confirm_btn);
        /**
         * 数据初始化
         */
        String[] bannerArray = detailBean.getData().getImages().split(" ");//得到商品的轮播图
        ImageLoader.getInstance().displayImage(bannerArray[0], attr_pic_iv);
        // CURRENT_REST_NUM is a global shared by both popups. It starts at the item's total stock
        // and is replaced by the stock of a specific attribute once a choice is made.
        Constant.CURRENT_REST_NUM = detailBean.getData().getRest_num();
        attr_price_tv.setText("¥" + detailBean.getData().getPrice());
        attr_stock_tv.setText("库存" + Constant.CURRENT_REST_NUM + "件");
        /**
         * 规格属性初始化
         */
        ArrayList<HashMap<String, Object>> hashList = new ArrayList<>();
        //创建适配器
        PropertyAdapter adapter = new PropertyAdapter(this, hashList);
        // The popup offers one attribute group labelled 课时. Its choices are the attribute titles
        // except "1", while specesObject below still maps every title, "1" included, to its price.
        String descrip = "课时";

        HashMap<String, Object> object = new HashMap<>();
        //设置属性类型
        object.put("type", descrip);
        //设置属性内容
        ArrayList<String> lables = new ArrayList<>();
        for (int j = 0; j < dataEntities.size(); j++) {
            if (!"1".equals(dataEntities.get(j).getTitle())) {
                lables.add(dataEntities.get(j).getTitle());
            }
        }
        object.put("lable", lables);
        hashList.add(object);
        adapter.initSelectProMap(hashList);

        attr_lv.setAdapter(adapter);
        specesObject = new HashMap<>();
        for (int i = 0; i < dataEntities.size(); i++) {
            specesObject.put(dataEntities.get(i).getTitle(), dataEntities.get(i).getPrice());
        }

        //设置属性类型
        attr_descrip_tv.setText("请选择 " + descrip);


        adapter.setItemClickListener(new ItemMoreClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {
                Boolean isGetRest = false;
                List<LableBean> getSelect;
                getSelect = adapter.getSelectProMap();
                String notSelect = "";
                for (int i = 0; i < getSelect.size(); i++) {
                    if (TextUtils.isEmpty(getSelect.get(i).getName())) {
                        notSelect += getSelect.get(i).getId() + " ";
                    } else {
                        curSelect = getSelect.get(i).getName() + " ";
                    }

                    goods_speces_price = String.valueOf(specesObject.get(getSelect.get(i).getName()));
                    Log.i("ttll", "goods_speces_price" + goods_speces_price);
                    if ("null".equals(goods_speces_price)) {
                        attr_price_tv.setText("价格");
                    } else {
                        attr_price_tv.setText("价格" + goods_speces_price + "元");
                    }

                }

                if (TextUtils.isEmpty(notSelect)) {
                    attr_descrip_tv.setText("已选:" + curSelect);
                    isGetRest = true;
                } else {
                    attr_descrip_tv.setText("请选择 " + notSelect);
                }
                // Stock is requested only when every group has a name. The reply updates
                // CURRENT_REST_NUM, the stock label and the count shown.
                if (isGetRest) {
                    //设置请求参数，请求所选属性的库存
                    AppClient.getInstance();
                    AppClient.postAttrGetRestNum(mUser.getmId(), mUser.getmToken(), goods_id, curSelect, new GetResultCallBack() {
                        @Override
                        public void getResult(String result, int type) {
                            LogsUtil.normal("result=" + result);
                            Gson gson = new Gson();
                            ReasultBean data = gson.fromJson(result, ReasultBean.class);
                            try {
                                // A non-numeric data field shows a toast and keeps the previous
                                // stock and count. Only NumberFormatException is caught around
                                // this parse.
                                Constant.CURRENT_REST_NUM = Integer.parseInt(data.getData());
                            } catch (NumberFormatException e) {
                                ToastUtil.DisplayToast(YuYueCourseDetailActivity.this, "返回内容异常!");
                                return;
                            }
                            attr_stock_tv.setText("库存" + Constant.CURRENT_REST_NUM + "件");
                            //当库存为0 时，数量栏显示为0，否则显示为1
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
            public void onItemMulViewClick(int type, int choice, int postion) {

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
                // Tapping cannot take the count below 1: 2 becomes 1, and 1 stays 1 with a toast.
                // A 0 shown after a sold-out reply also stays 0.
                int numCount = Integer.parseInt(attr_count_tv.getText().toString());
                if (numCount > 1) {
                    numCount--;
                } else {
                    ToastUtil.DisplayToast(context, "数量不能再减了哦~~");
                }
                attr_count_tv.setText("" + numCount);
            }
        });
        attr_add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the incremented count against CURRENT_REST_NUM. With stock 3 and a count
                // of 3, the value 4 is refused and the label stays 3.
                int numCount = Integer.parseInt(attr_count_tv.getText().toString());
                numCount++;
                if (numCount > Constant.CURRENT_REST_NUM) {
                    ToastUtil.DisplayToast(context, "数量超出范围啦~~");
                } else {
                    attr_count_tv.setText("" + numCount);
                }
            }
        });
        attr_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label contains 已选 only after a tap has left no group without a name, so this
                // is the test that a full choice was made. A stock of 0 from the last stock reply
                // also blocks the confirm.
                if (!attr_descrip_tv.getText().toString().contains("已选")) {
                    ToastUtil.DisplayToast(context, "请先选择商品属性");
                } else if (Constant.CURRENT_REST_NUM == 0) {
                    ToastUtil.DisplayToast(context, "抱歉,此组合商品已售罄!请重新商品属性", Toast.LENGTH_LONG);
                } else {
                    // Integer.parseInt below needs the count label to hold a number, so an empty
                    // label is refused first.
                    if (TextUtils.isEmpty(attr_count_tv.getText().toString())) {
                        ToastUtil.DisplayToast(context, "数量不在指定范围,请重新选择");
                        return;
                    }
                    //发送参数至后台服务器
                    int curCount = Integer.parseInt(attr_count_tv.getText().toString());
                    // The chosen quantity is sent as the count; CURRENT_REST_NUM keeps the stock.
                    adapter.getSelectProMap();

                    // The reply comes back as type 238. With buyType 1, it shows the server's
                    // message and dismisses the popup.
                    postAddToCarShopApi(mUser.getmId(), mUser.getmToken(), goods_id, goods_speces_price, curCount + "", curSelect);
                }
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
     * 展示选择商品的属性信息（直接购买）
     * 显示界面与加入购物车界面一致
     * 区别：确定事件中，不同点击事件下的相应逻辑不同
     * 类型表示标示为 buyType
     */
    private void showBuyNowAttrDialog(Context context, List<AttrSingleBean.DataEntity> dataEntities, GoodsListDetailBean detailBean) {
        // Builds the same popup as showAttrSelectDialog but hides the quantity row, and initData
        // is later called with count 1. The confirm opens the order screen directly instead of
        // sending a request.
        setBackgroundAlpha(0.7f);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_select_good_attribute, null);
        Double popHeight = DensityUtil.getScreenHeight(this) * 0.7d;
        pop = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, popHeight.intValue());
        pop.update();
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setTouchable(true);
        pop.setOutsideTouchable(false);
        pop.setFocusable(true);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setAnimationStyle(R.style.toastdig);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //创建包含控件
        ImageView attr_pic_iv = (ImageView) view.findViewById(R.id.attr_pic_iv);
        ImageView attr_delete_iv = (ImageView) view.findViewById(R.id.attr_delete_iv);
        TextView attr_price_tv = (TextView) view.findViewById(R.id.attr_price_tv);
        TextView attr_stock_tv = (TextView) view.findViewById(R.id.attr_stock_tv);
        TextView attr_descrip_tv = (TextView) view.findViewById(R.id.attr_descrip_tv);
        TextView attr_buy_num_tip = (TextView) view.findViewById(R.id.attr_buy_num_tip);
        attr_buy_num_tip.setVisibility(View.GONE);
        TextView attr_sub_tv = (TextView) view.findViewById(R.id.attr_sub_tv);
        attr_sub_tv.setVisibility(View.GONE);
        TextView attr_count_tv = (TextView) view.findViewById(R.id.attr_count_tv);
        attr_count_tv.setVisibility(View.GONE);
        TextView attr_add_tv = (TextView) view.findViewById(R.id.attr_add_tv);
        attr_add_tv.setVisibility(View.GONE);
        ListView attr_lv = (ListView) view.findViewById(R.id.attr_lv);
        Button attr_confirm_btn = (Button) view.findViewById(R.id.attr_confirm_btn);
        /**
         * 数据初始化
         */
        String[] bannerArray = detailBean.getData().getImages().split(" ");
        ImageLoader.getInstance().displayImage(bannerArray[0], attr_pic_iv);
        Constant.CURRENT_REST_NUM = detailBean.getData().getRest_num();
        attr_price_tv.setText("¥" + detailBean.getData().getPrice());
        attr_stock_tv.setText("库存" + Constant.CURRENT_REST_NUM + "件");
        /**
         * 规格属性初始化
         */
        ArrayList<HashMap<String, Object>> hashList = new ArrayList<>();
        //创建适配器
        PropertyAdapter adapter = new PropertyAdapter(this, hashList);
        String descrip = "课时";
        HashMap<String, Object> object = new HashMap<>();
        //设置属性类型
        object.put("type", descrip);
        //设置属性内容
        ArrayList<String> lables = new ArrayList<>();
        for (int j = 0; j < dataEntities.size(); j++) {
            if (!"1".equals(dataEntities.get(j).getTitle())) {
                lables.add(dataEntities.get(j).getTitle());
            }
        }
        object.put("lable", lables);
        hashList.add(object);
        adapter.initSelectProMap(hashList);

        attr_lv.setAdapter(adapter);
        specesObject = new HashMap<>();
        for (int i = 0; i < dataEntities.size(); i++) {
            specesObject.put(dataEntities.get(i).getTitle(), dataEntities.get(i).getPrice());
        }

        //设置属性类型
        attr_descrip_tv.setText("请选择 " + descrip);

        adapter.setItemClickListener(new ItemMoreClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {
                Boolean isGetRest = false;
                List<LableBean> getSelect;
                getSelect = adapter.getSelectProMap();
                String notSelect = "";
                for (int i = 0; i < getSelect.size(); i++) {
                    if (TextUtils.isEmpty(getSelect.get(i).getName())) {
                        notSelect += getSelect.get(i).getId() + " ";
                    } else {
                        curSelect = getSelect.get(i).getName() + " ";
                    }

                    goods_speces_price = String.valueOf(specesObject.get(getSelect.get(i).getName()));
                    if ("null".equals(goods_speces_price)) {
                        attr_price_tv.setText("价格");
                    } else {
                        attr_price_tv.setText("价格" + goods_speces_price + "元");
                    }
                }

                if (TextUtils.isEmpty(notSelect)) {
                    attr_descrip_tv.setText("已选:" + curSelect);
                    isGetRest = true;
                } else {
                    attr_descrip_tv.setText("请选择 " + notSelect);
                }
                if (isGetRest) {
                    //设置请求参数，请求所选属性的库存
                    AppClient.getInstance();
                    AppClient.postAttrGetRestNum(mUser.getmId(), mUser.getmToken(), goods_id, curSelect, new GetResultCallBack() {
                        @Override
                        public void getResult(String result, int type) {
                            LogsUtil.normal("result=" + result);
                            Gson gson = new Gson();
                            ReasultBean data = gson.fromJson(result, ReasultBean.class);
                            try {
                                Constant.CURRENT_REST_NUM = Integer.parseInt(data.getData());
                            } catch (NumberFormatException e) {
                                // Unlike in the cart popup, the non-numeric data text itself is
                                // shown in the toast.
                                ToastUtil.DisplayToast(YuYueCourseDetailActivity.this, data.getData());
                                return;
                            }
                            attr_stock_tv.setText("库存" + Constant.CURRENT_REST_NUM + "件");
                            //当库存为0 时，数量栏显示为0，否则显示为1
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
            public void onItemMulViewClick(int type, int choice, int postion) {

            }
        });

        attr_delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundAlpha(1f);
                pop.dismiss();
            }
        });

        /**
         * 当点击减号时，数量减一
         */
        attr_sub_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int numCount = Integer.parseInt(attr_count_tv.getText().toString());
                if (numCount > 1) {
                    numCount--;
                } else {
                    ToastUtil.DisplayToast(context, "数量不能再减了哦~~");
                }
                attr_count_tv.setText("" + numCount);
            }
        });
        /**
         * 当点击加号时，提示直接购买
         */
        attr_add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.DisplayToast(context, "亲,请直接购买~~");
            }
        });
        attr_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!attr_descrip_tv.getText().toString().contains("已选")) {
                    ToastUtil.DisplayToast(context, "请先选择商品属性");
                } else if (Constant.CURRENT_REST_NUM == 0) {
                    ToastUtil.DisplayToast(context, "抱歉,此组合商品已售罄!请重新商品属性", Toast.LENGTH_LONG);
                } else {
                    int curCount = Integer.parseInt(attr_count_tv.getText().toString());
                    // CURRENT_REST_NUM is overwritten with the hidden count label's value, so
                    // after this point it no longer holds the stock.
                    Constant.CURRENT_REST_NUM = curCount;

                    lastSelect_to_buy = adapter.getSelectProMap();
                    // Double.valueOf needs goods_speces_price to be a number. It holds the price
                    // found for the name chosen on the last tap.
                    initData(mDetailBean.getData(), 1, Double.valueOf(goods_speces_price));
                    /**
                     * 关闭 pop
                     */
                    if (pop != null) {
                        pop.dismiss();
                    }

                    // This order screen gets the type 热门课程 and no goods id extra. goToBuyClick, by
                    // contrast, adds the goods id and sends 免费试听.
                    Intent intent = new Intent(YuYueCourseDetailActivity.this, SaveStudentArchivesOrderActivity.class);
                    intent.putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, (Serializable) selectedBeanList);
                    intent.putExtra(Constant.CONFIG_INENT_ORDER_ATTR, (Serializable) lastSelect_to_buy);
                    intent.putExtra(Constant.CONFIG_INENT_IS_CASH_BACK, true);
                    intent.putExtra(Constant.CONFIG_INENT_IS_BUY_NOW, true);
                    intent.putExtra(Constant.CONFIG_INENT_ORDER_STUDENT_TYPE, "热门课程");
                    startActivityForResult(intent, 133);
                }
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
     * Window alpha 0.7 dims the screen behind a popup, and 1 restores it. Both popups call this on
     * open and on dismiss.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @OnClick(R.id.bottom_customer_service_linear)
    public void jumpToChat() {
        // Only requests the service number. The 273 reply opens the dial dialog or a failure
        // dialog.
        getCustomeMobileInfoApi();
    }

    @Override
    public void onResume() {
        super.onResume();

        /**
         * 开始轮播
         */
        convenientBanner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        /**
         * 停止轮播
         */
        convenientBanner.stopTurning();
    }

    /**
     * Handles one reply, chosen by its type tag. result1 replaces each {} with two double quotes,
     * turning an empty JSON object into an empty string, e.g. "video":{} becomes "video":"". Only
     * the 235 and 267 parses use result1; the other branches parse the raw result.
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
                    // With a logged-in user, the page is drawn only after the favourite check
                    // returns as type 236. Without a user, it is drawn now.
                    if (mUser != null) {
                        postIsMyFavouritesApi(mUser.getmId(), mUser.getmToken(), goods_id);
                    } else {
                        updateView(mDetailBean.getData());
                    }
                    // Set regardless of the user branch above. countAdd and countSub parse this
                    // value.
                    goods_price = mDetailBean.getData().getPrice() + "";
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (JsonSyntaxException e) {
                ToastUtil.DisplayToast(this, "错误的返回内容!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
        /*查询属性列表*/
        if (type == 267) {
            try {
                AttrSingleBean data = gson.fromJson(result1, AttrSingleBean.class);
                if (data != null) {
                    // With buyType 0, no popup opens; only 1 and 2 select one.
                    if (buyType == 1) {
                        showAttrSelectDialog(this, data.getData(), mDetailBean);
                    } else if (buyType == 2) {
                        showBuyNowAttrDialog(this, data.getData(), mDetailBean);
                    }
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
        if (type == 266) {
            try {
                GoodsResetNumberBean data = gson.fromJson(result, GoodsResetNumberBean.class);
                if (data != null) {
                    // Takes the first entry's rest_num and writes it to both the count label and
                    // the stock label. An empty list throws and lands in the catch.
                    int goodsResetNumber = data.getData().get(0).getRest_num();
                    item_count_tv.setText(goodsResetNumber + "");
                    detail_stock_tv.setText("库存还剩" + goodsResetNumber + "份");
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }

        }
        if (type == 238) {
            try {
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                if (data != null) {
                    // buyType 1 just shows the server's message. buyType 2 opens
                    // OrderImmediateActivity with the first entry's price as the sum. The popup is
                    // dismissed in both cases.
                    if (buyType == 1) {
                        ToastUtil.DisplayToast(this, data.getData());
                    } else if (buyType == 2) {
                        Intent intent = new Intent(this, OrderImmediateActivity.class);
                        intent.putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, (Serializable) selectedBeanList);
                        intent.putExtra(Constant.CONFIG_INENT_ORDER_ATTR, (Serializable) lastSelect_to_buy);
                        intent.putExtra(Constant.CONFIG_INENT_ORDER_SUM_PRICE, selectedBeanList.get(0).getPrice());
                        intent.putExtra(Constant.CONFIG_INENT_IS_CASH_BACK, true);
                        intent.putExtra(Constant.CONFIG_INENT_IS_BUY_NOW, true);
                        startActivityForResult(intent, 133);
                    }

                    /**
                     * 关闭 pop
                     */
                    if (pop != null) {
                        pop.dismiss();
                    }
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }

        }

        /**
         * 添加收藏
         */
        if (type == 237) {
            try {
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                if (data != null) {
                    ToastUtil.DisplayToast(this, data.getData());
                    // Marks the item as a favourite and turns the icon red after showing the
                    // server's text.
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
        if (type == 256) {
            try {
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                if (data != null) {
                    ToastUtil.DisplayToast(this, data.getData());
                    // Clears isCollect and restores the black icon. A parse error here is only
                    // printed, with no toast.
                    isCollect = false;
                    top_collect_iv.setImageResource(R.drawable.icon_collect_black);
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (type == 236) {
            // The detail is drawn before the favourite reply is parsed, so a bad reply still
            // leaves the detail on screen. Nothing is drawn while mDetailBean lacks the 235 response.
            if (mDetailBean != null) {
                updateView(mDetailBean.getData());
            }
            try {
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                if (data != null) {
                    Log.i("TTLS", "是否收藏" + data.getData());
                    if (data.getData().equals("未收藏")) {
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

        if(type==405){
            try {
                // updateView runs before the parse and needs mDetailBean; if that is null, the
                // NullPointerException lands in the catch. Code 999 with 未收藏 resets the favourite
                // state, code 999 with any other text only shows it, and any other code shows a
                // failure dialog.
                updateView(mDetailBean.getData());
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                if (data != null) {
                    if(data.getCode().equals("999")){
                        if (data.getData().equals("未收藏")) {
                            LogsUtil.normal("收藏...2");
                            isCollect = false;
                            top_collect_iv.setImageResource(R.drawable.icon_collect_black);
                        } else {
                            ToastUtil.DisplayToast(this, ""+data.getData());
                        }
                    }else{
                        DialogUtil.showFailureDialog(this,data.getData());
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        /**
         * 获取联系客服
         */
        if (type == 273) {
            try {
                CustomeMobileBean data = gson.fromJson(result, CustomeMobileBean.class);
                // Code 000 opens the dial dialog with the returned data. Anything else, including
                // a null parse, shows the failure dialog.
                if (data != null && data.getCode().equals("000")) {
                    DialogUtil.showDialDialog(this, data.getData());
                } else {
                    DialogUtil.showFailureDialog(this, "获取失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (type == 259) {
            try {
                ReasultBean bean = gson.fromJson(result, ReasultBean.class);
                // On code 000 the attribute list is requested. Its reply arrives as type 267 and
                // opens the popup chosen by buyType.
                if (bean != null && bean.getCode().equals("000")) {
                    //执行获取属性
                    getGoodAttrInfoApi(mUser.getmId(), mUser.getmToken(), goods_id);
                } else {
                    ToastUtil.DisplayToast(this, bean.getData());
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When either flag is set, the back key reroutes to the list or search screen; otherwise
        // the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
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
     * EventBus delivers events to methods named onEventMainThread on the main thread, so these
     * handlers can touch views. Each action string is compared in turn.
     */
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_REFRESH_UI")) {
            //刷新界面UI
            initView();
            if (mUser != null) {
                postIsMyFavouritesApi(mUser.getmId(), mUser.getmToken(), goods_id);
            }
        }
        if (bean.getAction().equals("EVENT_ENABLE_ROLL")) {
            // Needs mParams from initFragment; this event arriving before the pager exists would
            // hit a null.
            int curFlag = mParams.getScrollFlags();
            if (curFlag != 5) {
                //5：scroll | enterAlways
                mParams.setScrollFlags(5);
            }

        }
        if (bean.getAction().equals("EVENT_ENABLE_DISTANCE")) {
            int[] location = new int[2];
            app_barLayout.getLocationOnScreen(location);
            int y = location[1];
            // diff is how far the bar has moved up since initFragment, divided by the screen
            // width. With a width of 1080, moving up 870 gives about 0.806, which passes 0.804 and
            // switches the flags.
            int diff = m_firstYHeight - y;
            Double divide = ((diff * 1.0) / (m_screenWight * 1.0));
            int curFlag = mParams.getScrollFlags();
            if (curFlag != 9 && divide > 0.804) {
                //9：scroll | enterAlwaysCollapsed
                mParams.setScrollFlags(9);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }


}
