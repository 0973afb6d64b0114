/*
 * Shows one goods item and drives favouriting, the cart and buy-now flows from it. loadIntent
 * takes the item id from the Intent and passes it to getGoodsListDetailInfoApi, and getResult then
 * handles reply strings tagged with an int type, parsing them with Gson into views, favourite
 * state or the next step of a purchase. The first time updateView runs with data, while adapter is
 * still null, it builds the image banner and the tab pager; later calls only refresh the texts.
 * Adding to the cart and buying both fetch attributes first, then open a bottom PopupWindow to
 * choose a spec and quantity, with stock held in the static Constant.CURRENT_REST_NUM. EventBus
 * events refresh the favourite state and switch the app bar's scroll flags.
 */
package com.jalvevex.pilot_education.activity.goods;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import com.jalvevex.pilot_education.activity.ShopCarSimpleActivity;
import com.jalvevex.pilot_education.activity.base.BaseFragmentActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.interfaces.GetBeanCallBack;
import com.jalvevex.pilot_education.activity.interfaces.GetResultCallBack;
import com.jalvevex.pilot_education.activity.interfaces.ItemMoreClickListener;
import com.jalvevex.pilot_education.activity.order.BookOrderImmediateActivity;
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

public class GoodsDetailActivity extends BaseFragmentActivity {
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
    private CoordinatorLayout app_coordlinear;
    private AppBarLayout app_barLayout;
    private AppBarLayout.LayoutParams mParams;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String[] title;//存放标签页的标题
    private FragmentAdapter adapter;
    /**
     * Holds the image URLs split from the item's images string. The banner, the download and share
     * actions all read it, and updateView also assigns this same list object to
     * Constant.goodPhotos.
     */
    private ArrayList<String> bannerList = new ArrayList<String>();
    private PopupWindow pop;
    private Double unitPrice = 0.00;
    public FragmentPagerAdapter mAdapter;
    public List<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Matches the icon state last applied from a reply, and collectClick uses it to choose between
     * the cancel and add requests.
     */
    private boolean isCollect = false;
    /**
     * Set from the Intent. Together with isFromSearch it decides where the back button and the
     * back key lead.
     */
    private boolean isBackToList = false;
    private String goods_id;
    private Boolean isFromSearch = false;
    private SearchBean bean;
    /**
     * Stock taken from the detail data in updateView. countAdd refuses to raise the count above
     * this value.
     */
    private int curNum = 0;
    private String mMobilenumber;
    private String qq;
    /**
     * Last parsed type 235 reply, null before one arrives. updateView, initData and both attribute
     * dialogs read its data.
     */
    private GoodsListDetailBean mDetailBean = null;
    /**
     * Read from SharePreferenceUtils and may be null. Code paths that use the id and token either
     * check for null or run after checkLogin.
     */
    private User mUser;
    /**
     * m_screenHeight, m_screenWight and m_firstYHeight are captured once in initFragment.
     * EVENT_ENABLE_DISTANCE measures the app bar's movement against this baseline.
     */
    private int m_screenHeight = 0;
    private int m_screenWight = 0;
    private int m_firstYHeight = 0;
    private Boolean isChange = true;
    /**
     * Set before the attribute request is sent. The type 267 reply uses it to pick which dialog
     * opens, and the type 238 reply uses it to pick the outcome.
     */
    public int buyType = 0;//1: 加入购物车, 2: 立即购买
    Context mContext;
    /**
     * After initData runs it holds exactly one entry, and that list is passed to the order
     * screens.
     */
    private List<ShopCartBean.DataEntity.DatasEntity> selectedBeanList = new ArrayList<>();
    /**
     * Last chosen label from a dialog, with a trailing space. It is sent as the spec to the stock
     * request and the cart request.
     */
    String curSelect = " ";
    /**
     * Price for the chosen label, taken as String.valueOf of the specesObject lookup, so a label
     * missing from the map gives the four-letter text null.
     */
    String goods_speces_price = "";
    int rest_number;
    private String mShareDes;
    /**
     * goods_img comes from the Intent and goes into the order entry. goods_price is set from the
     * type 235 reply and parsed by countAdd and countSub.
     */
    private String goods_img, goods_price;
    List<LableBean> lastSelect_to_buy; //传值给动态布局属性
    /**
     * Null or empty means the item has no video. In that case updateView shows the banner, and the
     * download button fetches images instead of a video.
     */
    String video_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.inject(this);
        // Registered here and unregistered in onDestroy. onEventMainThread receives every
        // EventBean posted on the default bus, including the one updateView posts.
        EventBus.getDefault().register(this);
        initView();
        // initView runs before loadIntent, so mUser is already loaded when the detail reply
        // decides whether to query the favourite state.
        loadIntent();
        mContext = this;
        // From API 23 on, the storage read permission is requested with request code 200. When it
        // is not granted yet, a dialog is shown that carries the event name
        // EVENT_CONFIRM_GO_SET_PERMISSION.
        if (Build.VERSION.SDK_INT >= 23) {
            LogsUtil.normal("6.0系统。。。");
            new PermissionUtils(this);

            if (!PermissionUtils.requestReadSDCardPermissions(200)) {
                DialogUtil.showNormalDialog(this, "权限提示", "需要访问SD卡权限，去设置吗?", "EVENT_CONFIRM_GO_SET_PERMISSION");
            }
        }
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        LogsUtil.normal("mUser=" + mUser);

    }

    /**
     * Called once, from the first updateView with data. It wires the tabs to the pager, keeps the
     * app bar child's layout params for later flag changes, and records the bar's starting y.
     */
    private void initFragment() {
        app_coordlinear = (CoordinatorLayout) findViewById(R.id.app_coordlinear);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        //标签页的标题
        title = getResources().getStringArray(R.array.seller_detail_menu);
        //设置适配器
        viewPager.setAdapter(adapter = new FragmentAdapter(getSupportFragmentManager(), this, getFragments(), title));
        // With three pages, a limit of two keeps both neighbours alive from any page, so all three
        // fragments stay created while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        app_barLayout = (AppBarLayout) findViewById(R.id.app_barLayout);
        // The first child's params are kept so that onEventMainThread can change their scroll
        // flags later without looking them up again.
        mParams = (AppBarLayout.LayoutParams) app_barLayout.getChildAt(0).getLayoutParams();
        m_screenHeight = DensityUtil.getScreenHeight(this);
        m_screenWight = DensityUtil.getScreenWidth(this);
        int location[] = new int[2];
        // location[1] is the bar's top y on screen at this moment. EVENT_ENABLE_DISTANCE later
        // subtracts the current y from it to see how far the bar has moved up.
        app_barLayout.getLocationOnScreen(location);  //获取在当前屏幕内的绝对坐标
        m_firstYHeight = location[1];
        LogsUtil.normal("getScrollFlags.First=" + mParams.getScrollFlags() + ",m_firstYHeight=" + m_firstYHeight);
    }

    /**
     * Detail, sales records and reviews, in the order of the tab titles array.
     */
    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new GAFrag());
        fragments.add(new GBFrag());
        fragments.add(new GCFrag());
        return fragments;
    }

    private void loadIntent() {
        goods_id = getIntent().getStringExtra(Constant.CONFIG_INTENT_ID);
        isBackToList = getIntent().getBooleanExtra(Constant.CONFIG_IS_BACKTO_LIST, false);
        isFromSearch = getIntent().getBooleanExtra(Constant.CONFIG_INTENT_IS_FROM_SEARCH, false);
        goods_img = getIntent().getStringExtra(Constant.CONFIG_INTENT_IMG);
        Log.i("TTLS", "商品ID" + goods_id + ",isBackToList=" + isBackToList);
        // The id is also stored under CONFIG_PREFERENCE_GOODS_ID before the detail request is
        // made, so it can be read back from preferences.
        PreferenceUtil.putGoodsIDPreference(this, Constant.CONFIG_PREFERENCE_GOODS_ID, goods_id);
        getGoodsListDetailInfoApi(goods_id);
    }

    /**
     * Can run more than once for the same item, from the type 235, 236 or 405 replies. The banner
     * is fed from bannerList, which this method refills.
     */
    private void updateView(GoodsListDetailBean.DataEntity data) {
        if (data != null) {
            mMobilenumber = data.getMobile_number();
            qq = data.getQq();
            video_url = data.getVideo();
            // The same empty test is used in goToDownloadPicture, so the button label set here
            // matches the branch that the button click takes.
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
            String time = data.getCreate_time().substring(0, 10);
            item_name_tv.setText("发布时间: " + time);
            item_descrip_tv.setText("运费: " + data.getFreight());
            detail_delivery_mode.setText(data.getTitle());
            // If the price text ends in .0, it is padded to two decimals. For example, 12.0 splits
            // on the dot into 12 and 0 and is shown as 12.00, while 12.5 keeps its text.
            String price = "" + data.getPrice();
            String[] priceString = price.split("\\.");
            if ("0".equals(priceString[1])) {
                price = priceString[0] + ".00";
            }
            detail_price_tv.setText(  "\u00A5" + price);
            // The mark is converted through its text, so setRating gets a float whatever numeric
            // type the getter returns.
            item_ratingbar.setRating(Float.parseFloat("" + data.getMark()));
            item_ratingbar_tv.setText(data.getMark() + "分");
            item_sale_tv.setText("月售" + data.getMonthly_sales() + "单");
            item_lable_tv.setText("优惠价");
            item_price_tv.setText("" + data.getPrice());
            item_overdue_tv.setText("专柜价\u00A5" + data.getMarket_price());
            curNum = data.getRest_num();
            // The list is cleared and refilled in place, so Constant.goodPhotos, which holds this
            // same object, sees the new URLs. Splitting on single spaces turns a.jpg b.jpg into
            // two entries, while two spaces in a row produce an empty entry.
            bannerList.clear();
            if (data.getImages() != null) {
                String[] pic_array = data.getImages().split(" ");
                for (int i = 0; i < pic_array.length; i++) {
                    bannerList.add(pic_array[i]);
                }
            }
            Constant.goodPhotos = bannerList;
            // Reads mDetailBean rather than data. Every call site shown passes
            // mDetailBean.getData(), so both refer to the same item.
            PreferenceUtil.putGoodsDetailDesPreference(this, Constant.CONFIG_PREFERENCE_GOODS_DES, mDetailBean.getData().getDescription());
            // adapter is assigned only in initFragment, so this block runs at most once. It builds
            // the banner and tabs and then posts the goods id to listeners, and later calls skip
            // it.
            if (adapter == null) {
                initBanner();
                initFragment();
                EventBus.getDefault().post(new EventBean("EVENT_GET_GOODS_DETAIL", "" + mDetailBean.getData().getGoods_id()));
            }
        }
    }

    /**
     * Clears the list and adds one entry, so selectedBeanList holds exactly one entry afterwards.
     * The entry combines the item data with the chosen count and spec price and is used for the
     * buy-now path.
     */
    private void initData(GoodsListDetailBean.DataEntity data, int count, double price) {
        selectedBeanList.clear();
        ShopCartBean.DataEntity.DatasEntity bean = new ShopCartBean.DataEntity.DatasEntity(data.getTitle(), price, -1, count
                , data.getMarket_price(), data.getFeature_labels(), data.getId(), data.getPrice_label(), data.getMark(),goods_img,data.getFreight());
        selectedBeanList.add(bean);
    }

    /**
     * Called once from updateView, after bannerList has been filled. startTurning in onResume and
     * stopTurning in onPause then page the banner automatically.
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
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
    }


    @OnClick({R.id.top_collect_rl})
    public void collectClick() {
        // checkLogin is defined in the base activity, and nothing is sent when it returns false.
        // The reply handlers then update isCollect and the icon.
        if (checkLogin(GoodsDetailActivity.this)) {
            if (isCollect) {
                postCancelMyFavouritesApi(mUser.getmId(), mUser.getmToken(), goods_id);
            } else {
                postAddMyFavouritesApi(mUser.getmId(), mUser.getmToken(), goods_id);
            }
        }
    }

    @OnClick(R.id.bottom_addto_shopcar_linear)
    public void addToCarshopClick() {
        if (checkLogin(GoodsDetailActivity.this)) {
            // buyType 1 makes the attribute reply open the cart dialog, and makes the type 238
            // reply end in a toast.
            getGoodAttrInfoApi(mUser.getmId(), mUser.getmToken(), goods_id);
            buyType = 1;
            SharePreferenceUtils.getInstance(this).getAreaLimited();
        }
    }

    @OnClick(R.id.go_to_shop_car_linear)
    public void goToCarshopClick() {
        Intent intent = new Intent(this, ShopCarSimpleActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.bottom_buy_now_linear)
    public void goToBuyClick() {
        if (checkLogin(GoodsDetailActivity.this)) {
            // buyType 2 makes the attribute reply open showBuyNowAttrDialog instead of the cart
            // dialog.
            buyType = 2;
            getGoodAttrInfoApi(mUser.getmId(), mUser.getmToken(), goods_id);
        }
    }

    /**
     * Writes to a fixed folder on external storage. Only a reply of type REQUEST_TYPE_UPLOAD_PICS
     * with a non-null bean counts as success, and every reply closes the dialog.
     */
    @OnClick(R.id.goods_detail_download_video)
    public void goToDownloadVideo() {
        // Wraps the one video URL in a list because downloadImgs takes a list of URLs.
        String destFileDir = Environment.getExternalStorageDirectory().toString() + "/facial_mask/我的视频/";
        if (TextUtils.isEmpty(video_url)) {
            ToastUtil.DisplayToast(GoodsDetailActivity.this, "无视频资源");
        } else {
            showUploadDialog();
            List<String> paths = new ArrayList<>();
            paths.add(video_url);
            AppClient.getInstance().downloadImgs(paths, destFileDir, GoodsDetailActivity.this, new GetBeanCallBack<ImgBean>() {
                @Override
                public void getResult(ImgBean imgBean, int type) {
                    closeUploadDialog();
                    if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                        if (imgBean != null) {
                            ToastUtil.DisplayToast(GoodsDetailActivity.this, "视频下载成功");
                        }
                    } else {
                        ToastUtil.DisplayToast(GoodsDetailActivity.this, "下载图片失败，请重试!");
                    }
                }
            });
        }
    }

    @OnClick(R.id.goods_detail_download_picture)
    public void goToDownloadPicture() {
        // Uses the same test as updateView, so the branch taken matches the button text, which
        // reads either as pictures or as video.
        if (TextUtils.isEmpty(video_url)) {
            //无视频时下载图片
            final String destFileDir = Environment.getExternalStorageDirectory().toString() + "/示例小铺/";
            // An empty bannerList means no images string was received, so the toast is shown and
            // no request is made.
            if (bannerList.size() > 0) {
                showUploadDialog();

                AppClient.getInstance().downloadImgs(bannerList, destFileDir, GoodsDetailActivity.this, new GetBeanCallBack<ImgBean>() {
                    @Override
                    public void getResult(ImgBean imgBean, int type) {
                        closeUploadDialog();
                        if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                            if (imgBean != null) {
                                ToastUtil.DisplayToast(GoodsDetailActivity.this, "图片下载成功");
                                if (imgBean.getData() != null) {
                                    for (int i = 0; i < imgBean.getData().size(); i++) {
                                        LogsUtil.normal(i + "=>" + imgBean.getData().get(i).getData());
                                        // downLoadPicture only grows; each successful download
                                        // adds every saved path to it.
                                        downLoadPicture.add((imgBean.getData().get(i).getData()));
                                        //插入系统相册
                                        try {
                                            // Adds a copy of the saved file to the gallery. A
                                            // missing file only prints the stack trace, and the
                                            // loop goes on with the next path.
                                            MediaStore.Images.Media.insertImage(getContentResolver(), imgBean.getData().get(i).getData(), "示例图库", null);
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                        //刷新相册
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imgBean.getData().get(i).getData())));
                                    }
                                }
                            }
                        } else {
                            ToastUtil.DisplayToast(GoodsDetailActivity.this, "下载图片失败，请重试!");
                        }
                    }
                });
            } else {
                ToastUtil.DisplayToast(this, "无图片资源");
            }
        } else {
            final String destFileDir = Environment.getExternalStorageDirectory().toString() + "/示例小铺/我的视频";
            if (TextUtils.isEmpty(video_url)) {
                ToastUtil.DisplayToast(GoodsDetailActivity.this, "无视频资源");
            } else {
                showUploadDialog();
                List<String> paths = new ArrayList<>();
                paths.add(video_url);
                AppClient.getInstance().downloadImgs(paths, destFileDir, GoodsDetailActivity.this, new GetBeanCallBack<ImgBean>() {
                    @Override
                    public void getResult(ImgBean imgBean, int type) {
                        closeUploadDialog();
                        if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                            if (imgBean != null) {
                                ToastUtil.DisplayToast(GoodsDetailActivity.this, "视频下载成功");
                                //刷新相册
                                if (imgBean.getData() != null && imgBean.getData().size() > 0) {
                                    // Only the first returned path is scanned, because a single
                                    // URL was requested.
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imgBean.getData().get(0).getData())));
                                }
                            }
                        } else {
                            ToastUtil.DisplayToast(GoodsDetailActivity.this, "下载图片失败，请重试!");
                        }
                    }
                });

            }
        }
    }

    @OnClick(R.id.top_back_iv)
    public void goToPlayVideoFinish() {
        // Shares top_back_iv with jumpToBack. The injector calls this one first, so finish has
        // already run when jumpToBack chooses a destination.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.good_detail_video_iv)
    public void goToPlayVideo() {
        if (TextUtils.isEmpty(video_url)) {
            ToastUtil.DisplayToast(GoodsDetailActivity.this, "无视频资源");
        }
    }

    /**
     * The first share click downloads the banner images into curPhoto, and later clicks reuse
     * curPhoto without downloading again. The flag is cleared before the download finishes and is
     * set again when the download fails, so a later click retries. An empty curPhoto
     * ends in the "图片不存在" toast.
     */
    boolean isFirstShare = true;
    List<String> curPhoto = new ArrayList<>();
    List<String> downLoadPicture = new ArrayList<>();
    /**
     * Maps each local path to the gallery URI made for it on API 24 and up. Sharing the same
     * photos again reuses these URIs instead of inserting new gallery entries.
     */
    private HashMap<String, Uri> sharedImageUris = new HashMap<>();

    @OnClick(R.id.goods_detail_share)
    public void goToShareClick() {
        if (isFirstShare) {
            isFirstShare = false;
            // Downloads the banner images into their own folder and then shares the paths returned
            // for them.
            String destFileDir = Environment.getExternalStorageDirectory().toString() + "/facial_mask/";
            if (bannerList.size() > 0) {
                showProcessDialog();
                AppClient.getInstance().downloadImgs(bannerList, destFileDir, GoodsDetailActivity.this, new GetBeanCallBack<ImgBean>() {
                    @Override
                    public void getResult(ImgBean imgBean, int type) {
                        closeProcessDialog();
                        if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                            if (imgBean != null) {
                                LogsUtil.normal("图片_下载成功");
                                if (imgBean.getData() != null) {
                                    for (int i = 0; i < imgBean.getData().size(); i++) {
                                        LogsUtil.normal(i + "=>" + imgBean.getData().get(i).getData());
                                        // curPhoto is appended to and never cleared here. It is
                                        // filled only by this successful first download, and later
                                        // clicks share it as it is.
                                        curPhoto.add((imgBean.getData().get(i).getData()));
                                    }
                                    sharePicsToWXFriendCircle(GoodsDetailActivity.this, mShareDes, curPhoto);
                                }
                            } else {
                                isFirstShare = true;
                            }
                        } else {
                            isFirstShare = true;
                            ToastUtil.DisplayToast(GoodsDetailActivity.this, "下载图片失败，请重试!");
                        }
                    }
                });
            } else {
                // With no banner images, isFirstShare stays false, so every later click takes the
                // last branch and shares the same curPhoto list.
                sharePicsToWXFriendCircle(GoodsDetailActivity.this, mShareDes, curPhoto);
            }
        } else {
            sharePicsToWXFriendCircle(GoodsDetailActivity.this, mShareDes, curPhoto);
        }

    }


    /**
     * Sends the images straight to WeChat's timeline share screen through an explicit component.
     * On API 24 and up, each path is turned into a MediaStore content URI, because file URIs
     * cannot be handed to other apps there; on older versions a file URI is used. Paths whose
     * gallery insert fails are dropped, and if none are left, the toast is shown instead of
     * starting the screen.
     */
    public void sharePicsToWXFriendCircle(Context context, String description, List<String> paths) {
        if (!isInstallWeChart(context)) {
            Toast.makeText(context, "您没有安装微信", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            ArrayList<Uri> imageList = new ArrayList<Uri>();
            for (int i = 0; i < paths.size(); i++) {
                File file = new File(paths.get(i));
                if (Build.VERSION.SDK_INT >= 24) { //适配android 7.0
                    try {
                        Uri imageUri = sharedImageUris.get(paths.get(i));
                        if (imageUri == null) {
                            String inserted = MediaStore.Images.Media.insertImage(context.getContentResolver(), paths.get(i) + "", "", null);
                            if (inserted != null) {
                                imageUri = Uri.parse(inserted);
                                sharedImageUris.put(paths.get(i), imageUri);
                            }
                        }
                        if (imageUri != null) {
                            imageList.add(imageUri);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    imageList.add(Uri.fromFile(file));
                }

                // imageList can be shorter than paths when inserts fail. The index check keeps the
                // log call from reading past its end.
                if (i < imageList.size()) {
                    LogsUtil.normal("imageList" + imageList.get(i).toString());
                }
            }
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

    /**
     * Any exception from the lookup, including NameNotFoundException when WeChat is absent, leaves
     * packageInfo null, so the method returns false.
     */
    public static boolean isInstallWeChart(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    @OnClick(R.id.item_delete_iv)
    public void countSub() {
        // The count is read from the text view, so that view must hold an integer. goods_price is
        // set only by the type 235 reply.
        int count = Integer.parseInt(item_count_tv.getText().toString().trim());
        Double unitPrice = Double.valueOf(goods_price);
        Double totalPrice = 0.00;
        // The count never goes below 1. At 1 the toast is shown and the text is written back as 1.
        if (count > 1) {
            count--;
            item_delete_iv.setClickable(true);
        } else {
            count = 1;
            ToastUtil.DisplayToast(GoodsDetailActivity.this, "数量为1不能再减少");
        }
        totalPrice = unitPrice * count;
        item_count_tv.setText("" + count);
    }

    @OnClick(R.id.item_add_iv)
    public void countAdd() {
        int count = Integer.parseInt(item_count_tv.getText().toString().trim());
        count++;
        // For example, with curNum 3 and a shown count of 3, the new value 4 is above 3, so the
        // toast is shown and the text stays 3.
        if (count > curNum) {
            ToastUtil.DisplayToast(GoodsDetailActivity.this, "商品剩余不足");
        } else {
            Double totalPrice = 0.00;
            Double unitPrice = Double.valueOf(goods_price);
            totalPrice = unitPrice * count;
            item_count_tv.setText("" + count);
            Log.i("TTLS", "购物金额" + totalPrice);
        }

    }

    /**
     * 属性选择器
     */
    private void showAttrSelectDialog(final Context context, List<AttrSingleBean.DataEntity> dataEntities, GoodsListDetailBean detailBean) {
        // Dims the window behind the popup. The close button and the dismiss listener both restore
        // alpha 1.
        setBackgroundAlpha(0.7f);
        // 选择属性和数量布局
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.layout_select_good_attribute, null);
        // The popup is 70 percent of the screen height. For example, 1920 px gives a height of
        // 1344.
        Double popupHeigth = DensityUtil.getScreenHeight(this) * 0.70;
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, popupHeigth.intValue());
        pop.update();
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);// 需要时弹出输入法
        pop.setTouchable(true);
        pop.setOutsideTouchable(false);// 设置点击除了PopupWindow以外的区域是否消失
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.toastdig);
        pop.setBackgroundDrawable(new BitmapDrawable());// 使返回键可用
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        ImageView attr_pic_iv = (ImageView) view.findViewById(R.id.attr_pic_iv);
        ImageView attr_delete_iv = (ImageView) view.findViewById(R.id.attr_delete_iv);
        TextView attr_price_tv = (TextView) view.findViewById(R.id.attr_price_tv);
        TextView attr_stock_tv = (TextView) view.findViewById(R.id.attr_stock_tv);
        TextView attr_descrip_tv = (TextView) view.findViewById(R.id.attr_descrip_tv);
        TextView attr_sub_tv = (TextView) view.findViewById(R.id.attr_sub_tv);
        final EditText attr_count_tv = (EditText) view.findViewById(R.id.attr_count_tv);
        TextView attr_add_tv = (TextView) view.findViewById(R.id.attr_add_tv);
        ListView attr_lv = (ListView) view.findViewById(R.id.attr_lv);
        Button attr_confirm_btn = (Button) view.findViewById(R.id.attr_confirm_btn);
        // Only the first space-separated image URL is shown as the thumbnail.
        String[] pic_array = detailBean.getData().getImages().split(" ");
        ImageLoader.getInstance().displayImage(pic_array[0], attr_pic_iv);
        // Sets the shared stock to the whole item's stock until a spec is chosen. The + button and
        // the confirm button both check against this value.
        Constant.CURRENT_REST_NUM = detailBean.getData().getRest_num();
        attr_price_tv.setText("\u00A5" + detailBean.getData().getPrice());
        attr_stock_tv.setText("库存" + Constant.CURRENT_REST_NUM + "件");
        String descrip = "选择数量";

        ArrayList<HashMap<String, Object>> hashList = new ArrayList<HashMap<String, Object>>();
        PropertyAdapter adapter = new PropertyAdapter(this, hashList);

        // The adapter gets a single group whose labels are the attribute titles, leaving out any
        // titled "1". For example, the titles 1, red and blue give the labels red and blue.
        HashMap<String, Object> object = new HashMap<>();
        object.put("type", "选择数量");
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
        // A new map is made for each dialog, mapping title to price. If a title repeats, the later
        // price wins.
        specesObject = new HashMap<>();
        for (int i = 0; i < dataEntities.size(); i++) {
            specesObject.put(dataEntities.get(i).getTitle(), dataEntities.get(i).getPrice());
        }
        attr_descrip_tv.setText("请选择 " + descrip);

        adapter.setItemClickListener(new ItemMoreClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {
                Boolean isGetRest = false;
                List<LableBean> getSelect = adapter.getSelectProMap();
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
                // The stock for curSelect is requested only when no entry is missing a name.
                if (isGetRest) {
                    //获取选择的商品库存
                    AppClient.getInstance().postAttrGetRestNum(mUser.getmId(), mUser.getmToken(), goods_id, curSelect, new GetResultCallBack() {
                        @Override
                        public void getResult(String result, int type) {
                            LogsUtil.normal("result=" + result);
                            Gson gson = new Gson();
                            // The reply's data is the stock count as text. If it is not a number,
                            // it is shown as a toast and the stock and count stay unchanged.
                            ReasultBean data = gson.fromJson(result, ReasultBean.class);
                            try {
                                Constant.CURRENT_REST_NUM = Integer.parseInt(data.getData());
                            } catch (NumberFormatException e) {
                                ToastUtil.DisplayToast(GoodsDetailActivity.this, data.getData());
                                return;
                            }
                            attr_stock_tv.setText("库存" + Constant.CURRENT_REST_NUM + "件");

                            // Zero stock sets the count to 0, so confirm refuses to go on;
                            // otherwise the count restarts at 1.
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
                // readCount returns 0 for unreadable text. Then num is not above 1, so the toast
                // is shown and the field is rewritten as 0.
                int num = readCount(attr_count_tv);
                if (num > 1) {
                    num--;
                } else {
                    ToastUtil.DisplayToast(context, "数量不能再减了哦~~");
                }
                attr_count_tv.setText("" + num);
            }
        });
        attr_add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = readCount(attr_count_tv);
                num++;
                // For example, with stock 5 and count 5, the new value 6 is above 5, so the toast
                // is shown and the field stays 5.
                if (num > Constant.CURRENT_REST_NUM) {
                    ToastUtil.DisplayToast(context, "数量超出范围啦~~");
                } else {
                    attr_count_tv.setText("" + num);
                }
            }
        });
        attr_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whether a selection is complete is read back from the label text, which contains
                // 已选 only after the selection step set it.
                if (!attr_descrip_tv.getText().toString().contains("已选")) {
                    ToastUtil.DisplayToast(context, "请先选择商品属性");
                } else {
                    if (Constant.CURRENT_REST_NUM == 0) {
                        ToastUtil.DisplayToast(context, "抱歉,此组合商品已售罄!请重新商品属性",1);
                    } else {
                        int num = readCount(attr_count_tv);
                        // Rejects 0 from unreadable or empty text as well as any count above the
                        // stock.
                        if (num < 1 || num > Constant.CURRENT_REST_NUM) {
                            ToastUtil.DisplayToast(context, "数量超出范围啦~~");
                        } else {
                            // The chosen quantity is sent as the count; the static value keeps the
                            // stock.
                            adapter.getSelectProMap();
                            postAddToCarShopApi(mUser.getmId(), mUser.getmToken(), goods_id, goods_speces_price, "" + num, curSelect);
                        }
                    }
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
     * 立即购买弹出属性选择框
     */
    private void showBuyNowAttrDialog(final Context context, List<AttrSingleBean.DataEntity> dataEntities, GoodsListDetailBean detailBean) {
        setBackgroundAlpha(0.7f);
        // 选择属性和数量布局
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.layout_select_good_attribute, null);
        Double popupHeigth = DensityUtil.getScreenHeight(this) * 0.70;
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, popupHeigth.intValue());
        pop.update();
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);// 需要时弹出输入法
        pop.setTouchable(true);
        pop.setOutsideTouchable(false);// 设置点击除了PopupWindow以外的区域是否消失
        pop.setFocusable(true);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setAnimationStyle(R.style.toastdig);
        pop.setBackgroundDrawable(new BitmapDrawable());// 使返回键可用
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        ImageView attr_pic_iv = (ImageView) view.findViewById(R.id.attr_pic_iv);
        ImageView attr_delete_iv = (ImageView) view.findViewById(R.id.attr_delete_iv);
        TextView attr_price_tv = (TextView) view.findViewById(R.id.attr_price_tv);
        TextView attr_stock_tv = (TextView) view.findViewById(R.id.attr_stock_tv);
        TextView attr_descrip_tv = (TextView) view.findViewById(R.id.attr_descrip_tv);
        TextView attr_sub_tv = (TextView) view.findViewById(R.id.attr_sub_tv);
        final EditText attr_count_tv = (EditText) view.findViewById(R.id.attr_count_tv);
        TextView attr_add_tv = (TextView) view.findViewById(R.id.attr_add_tv);
        ListView attr_lv = (ListView) view.findViewById(R.id.attr_lv);
        Button attr_confirm_btn = (Button) view.findViewById(R.id.attr_confirm_btn);
        String[] pic_array = detailBean.getData().getImages().split(" ");
        ImageLoader.getInstance().displayImage(pic_array[0], attr_pic_iv);
        Constant.CURRENT_REST_NUM = detailBean.getData().getRest_num();
        attr_price_tv.setText("\u00A5" + detailBean.getData().getPrice());
        attr_stock_tv.setText("库存" + Constant.CURRENT_REST_NUM + "件");
        String descrip = "选择数量";

        ArrayList<HashMap<String, Object>> hashList = new ArrayList<HashMap<String, Object>>();
        PropertyAdapter adapter = new PropertyAdapter(this, hashList);

        HashMap<String, Object> object = new HashMap<>();
        object.put("type", "选择数量");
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
        attr_descrip_tv.setText("请选择 " + descrip);

        adapter.setItemClickListener(new ItemMoreClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {
                Boolean isGetRest = false;
                List<LableBean> getSelect = adapter.getSelectProMap();
                String notSelect = "";
                for (int i = 0; i < getSelect.size(); i++) {
                    if (TextUtils.isEmpty(getSelect.get(i).getName())) {
                        notSelect += getSelect.get(i).getId() + " ";
                    } else {
                        curSelect = getSelect.get(i).getName() + " ";
                    }
                    goods_speces_price = "" + String.valueOf(specesObject.get(getSelect.get(i).getName()));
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
                    //获取选择的商品库存
                    AppClient.getInstance().postAttrGetRestNum(mUser.getmId(), mUser.getmToken(), goods_id, curSelect, new GetResultCallBack() {
                        @Override
                        public void getResult(String result, int type) {
                            LogsUtil.normal("result=" + result);
                            Gson gson = new Gson();
                            ReasultBean data = gson.fromJson(result, ReasultBean.class);
                            try {
                                Constant.CURRENT_REST_NUM = Integer.parseInt(data.getData());
                            } catch (NumberFormatException e) {
                                ToastUtil.DisplayToast(GoodsDetailActivity.this, data.getData());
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
                int num = readCount(attr_count_tv);
                if (num > 1) {
                    num--;
                } else {
                    ToastUtil.DisplayToast(context, "数量不能再减了哦~~");
                }
                attr_count_tv.setText("" + num);
            }
        });

        attr_add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = readCount(attr_count_tv);

                num++;
                if (num > Constant.CURRENT_REST_NUM) {
                    ToastUtil.DisplayToast(context, "数量超出范围啦~~");
                } else {
                    attr_count_tv.setText("" + num);
                }
            }
        });

        attr_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!attr_descrip_tv.getText().toString().contains("已选")) {
                    ToastUtil.DisplayToast(context, "请先选择商品属性");
                } else {
                    if (Constant.CURRENT_REST_NUM == 0) {
                        ToastUtil.DisplayToast(context, "抱歉,此组合商品已售罄!请重新商品属性", 1);
                    } else {
                        int num_last = readCount(attr_count_tv);
                        if (num_last < 1 || num_last > Constant.CURRENT_REST_NUM) {
                            ToastUtil.DisplayToast(context, "数量超出范围啦~~");
                        } else {
                            // Writes the chosen quantity into the shared stock value before
                            // leaving. Anything that reads CURRENT_REST_NUM afterwards sees this
                            // count, not the stock.
                            Constant.CURRENT_REST_NUM = num_last;
                            lastSelect_to_buy = adapter.getSelectProMap();
                            // Double.valueOf needs goods_speces_price to hold a number. That value
                            // was set by the last label tap before confirm.
                            initData(mDetailBean.getData(), num_last, Double.valueOf(goods_speces_price));
                            if (pop != null) {
                                pop.dismiss();
                            }
                            Intent intent = new Intent(GoodsDetailActivity.this, BookOrderImmediateActivity.class);
                            intent.putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, (Serializable) selectedBeanList);
                            intent.putExtra(Constant.CONFIG_INENT_ORDER_ATTR, (Serializable) lastSelect_to_buy);
                            intent.putExtra(Constant.CONFIG_INENT_IS_CASH_BACK, true);
                            intent.putExtra(Constant.CONFIG_INENT_IS_BUY_NOW, true);
                            startActivityForResult(intent, 133);
                        }
                    }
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
     * Title-to-price map of the dialog opened last, null until a dialog opens. Both dialogs
     * replace it.
     */
    HashMap<String, Double> specesObject;

    /**
     * Empty or non-numeric text, for example an empty field, gives 0, which every caller treats as
     * below the minimum of 1.
     */
    private int readCount(EditText countView) {
        try {
            return Integer.parseInt(countView.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // 设置添加屏幕的背景透明度
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole window, for example 0.7 while a popup is shown and 1 to
        // restore it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @OnClick(R.id.bottom_customer_service_linear)
    public void jumpToChat() {
        // mMobilenumber is filled by updateView, so it is null until the first detail data has
        // been drawn.
        DialogUtil.showDialDialog(this, mMobilenumber);
    }

    @OnClick(R.id.bottom_qq_service_linear)
    public void jumpToQQChat() {
        try {
            boolean ifExist = checkApkExist(this, "com.tencent.mobileqq");

            if (ifExist) {
                // Opens a QQ chat through the mqqwpa scheme with the number taken in updateView.
                // If starting it throws, the catch shows the failure toast.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1")));

            } else {
                Toast.makeText(this, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();

            }

        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            e.printStackTrace();
            Toast.makeText(this, "打开失败", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param packageName：应用包名
     */
    public boolean checkApkExist(Context context, String packageName) {
        // A null or empty name returns false before PackageManager is asked.
        // GET_UNINSTALLED_PACKAGES also matches packages that were removed with their data kept.
        if (packageName == null || "".equals(packageName))
            return false;

        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns the banner page every 3000 ms while the screen is in the foreground.
        convenientBanner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止翻页
        convenientBanner.stopTurning();
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Every {} becomes "" before the 235 and 267 replies are parsed. For example, "images":{}
        // becomes "images":"", so an empty object parses as an empty string.
        String result1 = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        if (type == 235) {
            try {
                mDetailBean = gson.fromJson(result1, GoodsListDetailBean.class);
                // When a user is logged in, the favourite query is sent first and its reply draws
                // the page; otherwise the page is drawn here.
                if (mDetailBean != null) {
                    if (mUser != null) {
                        postIsMyFavouritesApi(mUser.getmId(), mUser.getmToken(), goods_id);
                    } else {
                        updateView(mDetailBean.getData());
                    }
                    // Kept as text for countAdd and countSub, which parse it back to a Double.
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
            // Runs before the reply is parsed, so the page is drawn even when the favourite state
            // cannot be read. Nothing is drawn while mDetailBean lacks the type 235 result.
            if (mDetailBean != null) {
                updateView(mDetailBean.getData());
            }
            try {
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                if (data != null) {
                    Log.i("TTLS", "是否收藏" + data.getData());
                    // Any data other than 未收藏 counts as favourited and turns the icon red.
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
        // Shows the server message and marks the item as favourited, without checking a response
        // code.
        if (type == 237) {
            try {
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                if (data != null) {
                    ToastUtil.DisplayToast(this, data.getData());
                    //收藏成功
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
        // The opposite of 237: shows the message, clears isCollect and turns the icon black.
        if (type == 256) {
            try {
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                if (data != null) {
                    ToastUtil.DisplayToast(this, data.getData());
                    isCollect = false;
                    top_collect_iv.setImageResource(R.drawable.icon_collect_black);
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Code 000 repeats the attribute request; any other code shows the server message.
        if (type == 259) {
            try {
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                if (data != null && data.getCode().equals("000")) {
                    getGoodAttrInfoApi(mUser.getmId(), mUser.getmToken(), goods_id);
                } else {
                    ToastUtil.DisplayToast(this, data.getData());
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }

        }

        // buyType 1 only shows a toast. buyType 2 opens OrderImmediateActivity with the single
        // entry built by initData, passing that entry's price as the sum. In both cases the popup
        // is then dismissed.
        if (type == 238) {
            try {
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                if (data != null) {
                    if (buyType == 1) {
                        ToastUtil.DisplayToast(this, data.getData());
                    } else if (buyType == 2) {
                        Intent intent = new Intent(this, OrderImmediateActivity.class);
                        intent.putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, (Serializable) selectedBeanList);
                        intent.putExtra(Constant.CONFIG_INENT_ORDER_ATTR, (Serializable) lastSelect_to_buy);
                        intent.putExtra(Constant.CONFIG_INENT_ORDER_SUM_PRICE, selectedBeanList.get(0).getPrice());
                        intent.putExtra(Constant.CONFIG_INENT_IS_CASH_BACK, true);
                        intent.putExtra(Constant.CONFIG_INENT_IS_BUY_NOW, true);
                        intent.putExtra(Constant.CONFIG_INENT_USE_VOUCHER, true);
                        startActivityForResult(intent, 133);
                    }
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
        // Draws the page first. Code 999 with data 未收藏 resets the icon, other data with code 999
        // is shown as a toast, and any other code shows a failure dialog.
        if (type == 405) {
            try {
                updateView(mDetailBean.getData());
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                if (data != null && data.getCode().equals("999")) {
                    if (data.getData().equals("未收藏")) {
                        LogsUtil.normal("收藏...2");
                        isCollect = false;
                        top_collect_iv.setImageResource(R.drawable.icon_collect_black);
                    } else {
                        ToastUtil.DisplayToast(GoodsDetailActivity.this, "" + data.getData());
                    }
                } else {
                    DialogUtil.showFailureDialog(this, data.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (type == 273) {
            try {
                CustomeMobileBean data = gson.fromJson(result, CustomeMobileBean.class);
                if (data != null && data.getCode().equals("000")) {
                    DialogUtil.showDialDialog(this, data.getData());
                } else {
                    DialogUtil.showFailureDialog(this, "获取失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Takes rest_num from the first entry and shows it both as the count and in the stock
        // text.
        if (type == 266) {  //获取商品库存
            try {
                GoodsResetNumberBean data = gson.fromJson(result, GoodsResetNumberBean.class);
                if (data != null) {
                    int num = data.getData().get(0).getRest_num();
                    item_count_tv.setText("" + num);
                    detail_stock_tv.setText("库存还剩" + num + "份");
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
        // Parsed from result1, so empty objects already read as strings. buyType picks which
        // dialog opens, and a value of 0 opens neither.
        if (type == 267) {  //动态属性
            try {
                AttrSingleBean data = gson.fromJson(result1, AttrSingleBean.class);
                if (data != null) {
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

    }

    @OnClick(R.id.top_back_iv)
    public void jumpToBack() {
        // Checked in order: the list flag first, then the search flag, otherwise the screen only
        // finishes.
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

    /**
     * Only the back key triggers the navigation while either flag is set. Otherwise the default
     * handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isBackToList) {
                Intent intent = new Intent(this, GoodsListActivity.class);
                startActivity(intent);
                finish();
                return true;
            }
            if (isFromSearch) {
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
     * Runs on the main thread for each EventBean posted. The three actions are compared
     * separately, so each event runs only the branch whose name it carries.
     */
    public void onEventMainThread(EventBean bean) {
        // Reloads mUser, for example after a login elsewhere, and asks for the favourite state
        // again when a user is now present.
        if (bean.getAction().equals("EVENT_REFRESH_UI")) {
            initView();
            if (mUser != null) {
                postIsMyFavouritesApi(mUser.getmId(), mUser.getmToken(), goods_id);
            }
        }
        if (bean.getAction().equals("EVENT_ENABLE_ROLL")) {
            // Puts back scroll plus enterAlways, unless those flags are already set.
            int curFlag = mParams.getScrollFlags();
            if (curFlag != (AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL)) {
                mParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
            }
        }
        if (bean.getAction().equals("EVENT_ENABLE_DISTANCE")) {
            // diff is how far the bar has moved up from m_firstYHeight, and it is divided by the
            // screen width. For example, with a width of 1080, a move of 900 px gives 0.833, which
            // is above 0.804, so the flags switch to enterAlwaysCollapsed plus scroll.
            int location[] = new int[2];
            app_barLayout.getLocationOnScreen(location);
            int y = location[1];
            int diff = m_firstYHeight - y;
            Double percent = (diff * 1.0 / (m_screenWight * 1.0));
            int curFlag = mParams.getScrollFlags();
            if (curFlag != (AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL)
                    && percent > 0.804) {
                mParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops delivering events to this
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
