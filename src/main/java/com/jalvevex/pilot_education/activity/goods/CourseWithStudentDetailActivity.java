/*
 * Shows one course item's detail screen. It reads the goods id and navigation flags from the
 * launching intent, requests the detail, and routes every server reply through getResult by its
 * type code. The detail reply fills mDetailBean and goods_price. updateView then renders the
 * header and, on its first run, builds the banner and the three-page tab pager and posts the goods
 * id on the event bus. Favourite, cart and buy-now taps need checkLogin and mUser. Attribute
 * popups collect a selection and check stock before a cart post or an order screen, and they share
 * curSelect, goods_speces_price and Constant.CURRENT_REST_NUM between their callbacks.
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
import com.jalvevex.pilot_education.activity.order.archives.ApplyArtSpecialistOrderActivity;
import com.jalvevex.pilot_education.activity.order.archives.ApplyEducationOrderActivity;
import com.jalvevex.pilot_education.activity.order.archives.ApplySkillOrderActivity;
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

public class CourseWithStudentDetailActivity extends BaseFragmentActivity {

    /**
     * Image URLs for the banner, rebuilt by updateView. Constant.goodPhotos points to this same
     * list object, and the share and picture-download taps pass it to downloadImgs.
     */
    private ArrayList<String> bannerList = new ArrayList<>();
    @InjectView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;//顶部广告栏控件
    @InjectView(R.id.item_name_tv)
    TextView      item_name_tv;
    @InjectView(R.id.item_descrip_tv)
    TextView      item_descrip_tv;
    @InjectView(R.id.detail_delivery_mode)
    TextView     detail_delivery_mode;
    @InjectView(R.id.detail_price_tv)
    TextView      detail_price_tv;
    @InjectView(R.id.item_ratingbar)
    RatingBar item_ratingbar;
    @InjectView(R.id.item_ratingbar_tv)
    TextView  item_ratingbar_tv;
    @InjectView(R.id.item_sale_tv)
    TextView      item_sale_tv;
    @InjectView(R.id.item_lable_tv)
    TextView      item_lable_tv;
    @InjectView(R.id.item_price_tv)
    TextView      item_price_tv;
    @InjectView(R.id.item_overdue_tv)
    TextView      item_overdue_tv;//专柜价格
    @InjectView(R.id.item_count_tv)
    TextView      item_count_tv;
    @InjectView(R.id.item_total_sale_tv)
    TextView      item_total_sale_tv;
    @InjectView(R.id.detail_stock_tv)
    TextView      detail_stock_tv;
    @InjectView(R.id.bottom_deliver_tv)
    TextView   bottom_deliver_tv;
    @InjectView(R.id.bottom_price_tv)
    TextView   bottom_price_tv;
    @InjectView(R.id.top_collect_iv)
    ImageView  top_collect_iv;
    @InjectView(R.id.good_detail_video_iv)
    ImageView  good_detail_video_iv;
    @InjectView(R.id.item_add_iv)
    LinearLayout item_add_iv;
    @InjectView(R.id.item_delete_iv)
    LinearLayout item_delete_iv;
    private CoordinatorLayout app_coordlinear;
    private ViewPager         viewPager;
    private TabLayout         tabLayout;
    @InjectView(R.id.detail_rl)
    RelativeLayout detail_rl;
    private AppBarLayout app_barLayout;
    private AppBarLayout.LayoutParams mParams;
    @InjectView(R.id.frame_layout)
    FrameLayout frame_layout;
    private String   title[]; //导航lable文字
    private Double unitPrice = 0.0;
    @InjectView(R.id.goods_detail_share)
    TextView goods_detail_share;
    @InjectView(R.id.goods_detail_download_picture)
    TextView goods_detail_download_picture;
    @InjectView(R.id.course_detail_buy_tv)
    TextView   course_detail_buy_tv;

    public FragmentPagerAdapter mAdapter;
    public List<Fragment> mFragments = new ArrayList<>();
    private   FragmentAdapter    adapter;
    Context mContext;
    List<LableBean> lastSelect_to_buy;//用户选中的值//用于购买
    Intent mIntent;
    /**
     * Mirrors the server's favourite state. Replies 236, 237, 256 and 405 set it, and collectClick
     * reads it to choose between the add request and the cancel request.
     */
    private boolean isCollect = false;
    /**
     * Read from the launching intent. When it is true, both the back button and the back key open
     * GoodsListActivity instead of only finishing.
     */
    private boolean isBackToList = false;
    private Boolean isFromSearch = false;
    /**
     * Upper bound for countAdd. updateView copies it from the detail's rest_num.
     */
    private int curNum = 0;
    private String goods_id;
    private String goods_img;
    private GoodsListDetailBean mDetailBean = null;
    /**
     * The attribute popup shown last. Each dialog method replaces it, and the buy reply (type 238)
     * and the buy-now confirm dismiss it.
     */
    private PopupWindow   pop;
    /**
     * Screen size and the app bar's first y position are captured in initFragment and feed the
     * scroll-ratio check for EVENT_ENABLE_DISTANCE.
     */
    private int     m_screenHeight = 0;
    private int     m_screenWight  = 0;
    private int     m_firstYHeight = 0;
    private Boolean isChange   = true;
    private SearchBean      bean;
    public  int       buyType = 0;//1为 加入购物车，2为直接购买
    /**
     * Holds at most one cart entry, which initData rebuilds each time. It is passed to the order
     * screens as a Serializable extra.
     */
    private List<ShopCartBean.DataEntity.DatasEntity> selectedBeanList = new ArrayList<>();
    HashMap<String, Double> specesObject;    // 记录 选中的商品的属性和对于相应的属性的价格
    /**
     * Only the last non-empty selected name survives, with one trailing space, because each pass
     * of the selection loop overwrites it.
     */
    String curSelect =" ";                    // 已选择的属性值   返回给后台查询库存
    private String goods_price ;                    //商品的现价格
    /**
     * Holds the text "null" when the selected name has no entry in specesObject, because string
     * concatenation turns a missing value into that text.
     */
    String goods_speces_price ="";             //商品的属性价格
    private String mCorseCategory;
    private String mMobile_number;             //客服联系方式
    private User mUser;
    int rest_number;
    /**
     * Feature labels from the detail, sent as the message when sharing.
     */
    private String mShareDes;
    /**
     * Null or empty means the item has no video. updateView, both download buttons and
     * goToPlayVideo branch on this.
     */
    String video_url;
    /**
     * Local paths of images downloaded for sharing. It is only ever appended to, so paths from an
     * earlier download stay in it for later shares.
     */
    List<String> curPhoto = new ArrayList<>();
    List<String> downLoadPicture = new ArrayList<>();
    /**
     * Cleared on the first share tap, and set again when that download fails. Later taps, once no
     * download is running, share whatever curPhoto holds at that moment, even if it is empty.
     */
    boolean isFirstShare = true;
    /**
     * True while the share download runs. Share taps during that time return at once, until the
     * callback clears it.
     */
    private boolean isShareDownloading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.inject must come after setContentView, because it looks the views up in the
        // content that was just set.
        setContentView(R.layout.activity_course_detail);
        ButterKnife.inject(this);
        // Registered before any request is made, so onEventMainThread receives events from the
        // start. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // mUser is loaded before the detail request, because the detail reply reads mUser to
        // choose between the favourites check and an immediate updateView.
        initView();
        loadIntent();
        mContext = this;
        //android 6.0的系统判断
        if (Build.VERSION.SDK_INT >= 23) {
            LogsUtil.normal("6.0系统。。。");
            PermissionUtils permissionUtils=new PermissionUtils(this);
            // When the permission helper returns false, a dialog offers to open settings. Its
            // confirm is tagged with the event text EVENT_CONFIRM_GO_SET_PERMISSION, and 200 is
            // the request code passed along.
            if (!permissionUtils.requestReadSDCardPermissions(200)){
                DialogUtil.showNormalDialog(this,"权限提示","需要访问SD卡权限，去设置吗?", "EVENT_CONFIRM_GO_SET_PERMISSION");
            }
        }
    }

    /**
     * Reloads the stored user. EVENT_REFRESH_UI calls it again, so a login made elsewhere is
     * picked up. mUser stays null when no user is stored, and the detail reply then skips the
     * favourites check.
     */
    private void initView() {
        mUser=SharePreferenceUtils.getInstance(this).getUser();
        LogsUtil.normal("mUser="+mUser);
    }


    /**
     * Builds the pager and tabs and records measurements for scroll handling. It runs once, from
     * the first updateView, so the views it finds must already be in the layout by then.
     */
    private void initFragment() {
        app_coordlinear = (CoordinatorLayout) findViewById(R.id.app_coordlinear);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        title = getResources().getStringArray(R.array.seller_detail_menu);
        adapter =  new FragmentAdapter(getSupportFragmentManager(),this,getFragments(),title);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive whichever tab is shown.
        viewPager.setOffscreenPageLimit(2);//设置缓存页面数
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        app_barLayout = (AppBarLayout) findViewById(R.id.app_barLayout);
        // These are the scroll flags of the app bar's first child, which the EVENT_ENABLE_ROLL and
        // EVENT_ENABLE_DISTANCE handlers switch later.
        mParams = (AppBarLayout.LayoutParams) app_barLayout.getChildAt(0).getLayoutParams();
        m_screenHeight = DensityUtil.getScreenHeight(this);
        m_screenWight = DensityUtil.getScreenWidth(this);
        //第一次获取实时距离
        int[] location = new int[2];
        // This y position is the baseline for the later scroll ratio. It is taken when the first
        // detail reply is rendered, not in onCreate.
        app_barLayout.getLocationOnScreen(location);
        m_firstYHeight=location[1];
        LogsUtil.normal("getScrollFlags.First="+mParams.getScrollFlags()+",m_firstYHeight="+m_firstYHeight);
    }

    /**
     * The adapter receives this list together with the title array, so the number and order of
     * pages here should match R.array.seller_detail_menu.
     */
    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new GAFrag());
        fragments.add(new GBFrag());
        fragments.add(new GCFrag());
        return fragments;
    }

    /**
     * Reads the course category and the intent extras, then starts the detail request for
     * goods_id.
     */
    private void loadIntent() {
        //标记 到底是 技能专科还是 成人继续教育
        mCorseCategory= PreferenceUtil.getCourseCategoryPreference(CourseWithStudentDetailActivity.this,Constant.CONFIG_PREFERENCE_COURSE_CATEGORY);
        goods_id = getIntent().getStringExtra(Constant.CONFIG_INTENT_ID);
        isBackToList = getIntent().getBooleanExtra(Constant.CONFIG_IS_BACKTO_LIST, false);
        isFromSearch = getIntent().getBooleanExtra(Constant.CONFIG_INTENT_IS_FROM_SEARCH, false);
        goods_img = getIntent().getStringExtra(Constant.CONFIG_INTENT_IMG);//用于加入购物车将图片传过去
        //把id放在全局中为了各个部件获取用
        PreferenceUtil.putGoodsIDPreference(this, Constant.CONFIG_PREFERENCE_GOODS_ID, goods_id);
        // The detail reply is handled in getResult's type 235 branch, which parses it as
        // GoodsListDetailBean.
        getGoodsListDetailInfoApi(goods_id);
    }

    /**
     * Fills the header from the detail data, then, on the first call only, sets up the banner and
     * fragments and posts "EVENT_GET_GOODS_DETAIL" with the goods id. It does nothing when
     * dataEntity is null. It also reads mDetailBean directly, so mDetailBean must already be parsed.
     */
    private void updateView(GoodsListDetailBean.DataEntity dataEntity) {
        if (dataEntity != null) {
            mMobile_number = dataEntity.getMobile_number();
            video_url = dataEntity.getVideo();
            // With no video, the banner is shown and the download button is labelled for pictures.
            // With a video, the video icon replaces the banner and the same button downloads the
            // video.
            if (TextUtils.isEmpty(video_url)){
                goods_detail_download_picture.setText("下载图片");
                good_detail_video_iv.setVisibility(View.GONE);
                convenientBanner.setVisibility(View.VISIBLE);
            }else{
                goods_detail_download_picture.setText("下载视频");
                good_detail_video_iv.setVisibility(View.VISIBLE);
                convenientBanner.setVisibility(View.GONE);
            }
            // The share button is shown only when is_share equals the exact text 是.
            if ("是".equals(dataEntity.getIs_share())) goods_detail_share.setVisibility(View.VISIBLE);
            else goods_detail_share.setVisibility(View.GONE);
            mShareDes=dataEntity.getFeature_labels();
            // Keeps the first ten characters of create_time, so that string must be at least ten
            // characters long or substring throws.
            String time=dataEntity.getCreate_time().substring(0,10);
            item_name_tv.setText("发布时间: "+time);
            item_descrip_tv.setText("商品编号: "+dataEntity.getText());
            detail_delivery_mode.setText(dataEntity.getTitle());
            String price = dataEntity.getPrice() + "";
            // The price's string form is split on the dot, and a Double's string form always has
            // one, so index 1 exists. For example, 120.0 splits into 120 and 0 and becomes 120.00,
            // while 99.5 stays 99.5.
            String[] price_value = price.split("\\.");
            if ("0".equals(price_value[1]))
                price = price_value[0] + ".00";
            detail_price_tv.setText("¥" + price);
            // The mark's string form is parsed back into a float for the rating bar.
            item_ratingbar.setRating(Float.parseFloat(dataEntity.getMark() + ""));
            item_ratingbar_tv.setText(dataEntity.getMark() + "分");
            item_sale_tv.setText("月售" + dataEntity.getMonthly_sales() + "单");
            item_lable_tv.setText("优惠价");
            item_price_tv.setText(dataEntity.getPrice() + "");
            item_overdue_tv.setText("专柜价¥" + dataEntity.getMarket_price());
            curNum = dataEntity.getRest_num();
            // The list is cleared in place, so Constant.goodPhotos, which points to the same
            // object, sees the new images as well.
            bannerList.clear();
            if (dataEntity.getImages() != null) {
                // Images arrive as one space-separated string; they replace the earlier pages.
                String[] getNets = dataEntity.getImages().split(" ");
                for (int i = 0; i < getNets.length; i++) {
                    bannerList.add(getNets[i]);
                }
            }
            Constant.goodPhotos = bannerList;
            // This reads mDetailBean, not dataEntity, so the description stored is the one from
            // the last parsed detail.
            PreferenceUtil.putGoodsDetailDesPreference(this, Constant.CONFIG_PREFERENCE_GOODS_DES, mDetailBean.getData().getDescription());
            // initFragment assigns adapter, and that is what stops this block from running again.
            // Later calls only refresh the texts and bannerList.
            if (adapter == null) {
                initBanner();
                initFragment();
                EventBus.getDefault().post(new EventBean("EVENT_GET_GOODS_DETAIL", mDetailBean.getData().getGoods_id() + ""));
            }
        }
    }

    /**
     * Replaces selectedBeanList with one cart entry built from the detail, the given quantity and
     * the given price. goods_img from the intent and -1 are passed straight into the bean.
     */
    private void initData(GoodsListDetailBean.DataEntity datas,int nums,double price) {
        selectedBeanList.clear();
        ShopCartBean.DataEntity.DatasEntity beanCart = new ShopCartBean.DataEntity.DatasEntity(datas.getTitle(), price, -1, nums, datas.getMarket_price(), datas.getFeature_labels(), datas.getId(), datas.getPrice_label(), datas.getMark(),goods_img,datas.getFreight());
        selectedBeanList.add(beanCart);
    }

    /**
     * Creates banner pages from bannerList with GoodsImageHolderView and two indicator drawables
     * aligned to the right. Turning starts in onResume.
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
                        //设置翻页的效果
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
    }

    /**
     * Toggles the favourite through the add or cancel request, depending on the current isCollect.
     */
    @OnClick(R.id.top_collect_rl)
    public void collectClick() {
        // The add and cancel replies come back as types 237 and 256, which set isCollect and
        // switch the icon.
        if (checkLogin(this)) {
            if (isCollect) {
                postCancelMyFavouritesApi(mUser.getmId(), mUser.getmToken(), goods_id);
            } else {
                postAddMyFavouritesApi(mUser.getmId(), mUser.getmToken(), goods_id);
            }
        }
    }

    /**
     * Requests the attribute list and sets buyType to 1, so the type 267 reply opens the cart
     * popup. buyType only has to be 1 by the time that reply is handled.
     */
    @OnClick(R.id.bottom_addto_shopcar_linear)
    public void addToCarshopClick() {
        if (checkLogin(this)) {
            getGoodAttrInfoApi(mUser.getmId(), mUser.getmToken(), goods_id);//加入购物车
            buyType=1;
            SharePreferenceUtils.getInstance(this).getAreaLimited();
        }
    }

    /**
     * Posts a jump event carrying goods_id and closes this screen. From search, it posts the
     * search variant of the event and stores the search-direct flag.
     */
    @OnClick(R.id.go_to_shop_car_linear)
    public void goToCarshopClick() {
        if (checkLogin(this)) {
            if(isFromSearch){
                EventBus.getDefault().post(new EventBean("EVENT_JUMP_TO_SHOPCART_SEARCH", goods_id));
                PreferenceUtil.putBooleanSharePreference(this,Constant.CONFIG_PREFERENCE_IS_SEARCH_DIRECT,true);
            }else{
                EventBus.getDefault().post(new EventBean("EVENT_JUMP_TO_SHOPCART", goods_id));
            }
            finish();
        }

    }

    @OnClick(R.id.bottom_buy_now_linear)
    public void goToBuyClick() {
        if (checkLogin(this)) {
            // For the category 艺术培训 the purchase goes through the attribute popup with buyType 2.
            // Any other category skips attributes and builds a one-item order at the detail price.
            if ("艺术培训".equals(mCorseCategory)){
                buyType=2;
                getGoodAttrInfoApi(mUser.getmId(),mUser.getmToken(),goods_id);
            }else{
                // Quantity is fixed at 1, and mDetailBean must already be parsed.
                initData(mDetailBean.getData(),1, mDetailBean.getData().getPrice());
                // The order screen follows the category text: 技能专科 opens the skill form, and
                // 成人继续教育 or 学历深造 opens the education form.
                if ("技能专科".equals(mCorseCategory)){
                    mIntent =new Intent(this, ApplySkillOrderActivity.class);
                }else if ("成人继续教育".equals(mCorseCategory) || "学历深造".equals(mCorseCategory)){
                    mIntent =new Intent(this, ApplyEducationOrderActivity.class);
                }
            mIntent.putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, (Serializable) selectedBeanList);
                lastSelect_to_buy =new ArrayList<>();
                // This path shows no popup, so the attribute extra is a one-entry list whose four
                // fields are single spaces.
                LableBean lableBean=new LableBean(" ", " ", " "," ");
                lastSelect_to_buy.add(lableBean);
                mIntent.putExtra(Constant.CONFIG_INENT_ORDER_ATTR, (Serializable) lastSelect_to_buy);
                mIntent.putExtra(Constant.CONFIG_INENT_IS_CASH_BACK, true);
                mIntent.putExtra(Constant.CONFIG_INENT_IS_BUY_NOW, true);
                // Every order launch from this screen uses request code 133.
                startActivityForResult(mIntent, 133);
            }
        }
    }

    @OnClick(R.id.goods_detail_download_video)
    public void goToDownloadVideo(){
        String destFileDir= Environment.getExternalStorageDirectory().toString()+"/facial_mask/我的视频/";
            if (TextUtils.isEmpty(video_url)){
                ToastUtil.DisplayToast(this,"无视频资源");
            }else{
                showUploadDialog();
                final List<String> localUp=new ArrayList<>();
                localUp.add(video_url);
                AppClient.getInstance().downloadImgs(localUp, destFileDir, this, new GetBeanCallBack<ImgBean>() {
                    @Override
                    public void getResult(ImgBean result, int type) {
                        // Only a reply of type REQUEST_TYPE_UPLOAD_PICS with a result counts as
                        // success. Any other type closes the dialog and shows a failure toast.
                        if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                            if (result != null) {
                                closeUploadDialog();
                                ToastUtil.DisplayToast(CourseWithStudentDetailActivity.this,"视频下载成功");
                            }
                        } else {
                            closeUploadDialog();
                            ToastUtil.DisplayToast(CourseWithStudentDetailActivity.this, "下载图片失败，请重试!");
                        }
                    }
                });
            }
    }

    @OnClick(R.id.goods_detail_download_picture)
    public void goToDownloadPicture(){
        //第一个判断是否是图片记录
        if (TextUtils.isEmpty(video_url)) {
            String destFileDir = Environment.getExternalStorageDirectory().toString() + "/样例馆/";
            if (bannerList.size() > 0) {
                showUploadDialog();
                // All banner URLs go in one call. Each returned local path is recorded, inserted
                // into the media store, and announced with a scan broadcast so that galleries list
                // it.
                AppClient.getInstance().downloadImgs(bannerList, destFileDir, this, new GetBeanCallBack<ImgBean>() {
                    @Override
                    public void getResult(ImgBean result, int type) {
                        if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                            if (result != null) {
                                closeUploadDialog();
                                ToastUtil.DisplayToast(CourseWithStudentDetailActivity.this, "图片下载成功");
                                if (result.getData() != null) {
                                    for (int i = 0; i < result.getData().size(); i++) {
                                        LogsUtil.normal(i + "=>" + result.getData().get(i).getData());
                                        downLoadPicture.add(result.getData().get(i).getData());
                                        // 最后通知图库更新
                                        try {
                                            // A FileNotFoundException here is only logged, and the
                                            // scan broadcast is still sent for that path.
                                            MediaStore.Images.Media.insertImage(getContentResolver(), result.getData().get(i).getData(), "示例图库", null);
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + result.getData().get(i).getData())));
                                    }
                                }
                            }
                        } else {
                            closeUploadDialog();
                            ToastUtil.DisplayToast(CourseWithStudentDetailActivity.this, "下载图片失败，请重试!");
                        }
                    }
                });
            } else {
                ToastUtil.DisplayToast(this, "无图片资源");
            }
        } else {
            String destFileDir = Environment.getExternalStorageDirectory().toString() + "/样例馆/我的视频";
            if (TextUtils.isEmpty(video_url)) {
                ToastUtil.DisplayToast(this, "无视频资源");
            } else {

                showUploadDialog();
                final List<String> localUp=new ArrayList<>();
                localUp.add(video_url);
                AppClient.getInstance().downloadImgs(localUp, destFileDir, this, new GetBeanCallBack<ImgBean>() {
                    @Override
                    public void getResult(ImgBean result, int type) {
                        if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                            if (result != null) {
                                closeUploadDialog();
                                ToastUtil.DisplayToast(CourseWithStudentDetailActivity.this, "视频下载成功");
                                // Only the first returned path is scanned, because only one URL
                                // was sent.
                                if (result.getData() == null || result.getData().isEmpty()) return;
                                // 最后通知图库更新
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + result.getData().get(0).getData())));
                            }
                        } else {
                            closeUploadDialog();
                            ToastUtil.DisplayToast(CourseWithStudentDetailActivity.this, "下载图片失败，请重试!");
                        }
                    }
                });
            }
        }
    }
    @OnClick(R.id.good_detail_video_iv)
    public void goToPlayVideo(){
        if (TextUtils.isEmpty(video_url)){
            ToastUtil.DisplayToast(this,"无视频资源");
        }
    }

    @OnClick(R.id.top_back_iv)
    public void goToPlayVideoFinish(){
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /***
     * 分享功能实现
     */
    @OnClick(R.id.goods_detail_share)
    public void goToShareClick(){
        if (isFirstShare){
            isFirstShare=false;
            String destFileDir= Environment.getExternalStorageDirectory().toString()+ "/facial_mask/";
            if (bannerList.size()>0){
                showProcessDialog();
                isShareDownloading=true;
                AppClient.getInstance().downloadImgs(bannerList, destFileDir, this, new GetBeanCallBack<ImgBean>() {
                    @Override
                    public void getResult(ImgBean result, int type) {
                        if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                            if (result != null) {
                                closeProcessDialog();
                                isShareDownloading=false;
                                LogsUtil.normal("图片_下载成功");
                                if (result.getData()!=null){
                                    for (int i = 0; i <result.getData().size(); i++) {
                                        LogsUtil.normal(i+"=>"+result.getData().get(i).getData());
                                        curPhoto.add(result.getData().get(i).getData());
                                    }
                                    // The share is sent from the callback with the whole curPhoto
                                    // list, including any paths kept from an earlier download.
                                    sharePicsToWXFriendCircle(CourseWithStudentDetailActivity.this,mShareDes,curPhoto);
                                }
                            }
                        } else {
                            closeProcessDialog();
                            isShareDownloading=false;
                            // Setting isFirstShare back to true lets the next tap try the download
                            // again.
                            isFirstShare=true;
                            ToastUtil.DisplayToast(CourseWithStudentDetailActivity.this, "下载图片失败，请重试!");
                        }
                    }
                });
            } else {
                sharePicsToWXFriendCircle(this,mShareDes,curPhoto);
            }

        }else {//不需要在下载
            if (isShareDownloading) return;
            sharePicsToWXFriendCircle(this,mShareDes,curPhoto);
        }
    }



    //跳转到微信朋友圈分享
    //message表示要发的信息
    //uriString要发的图片路径集合
    public void  sharePicsToWXFriendCircle(Context context,String message,List<String> uriString){
        // Checks the hard-coded package through isInstallWeChart before building an intent aimed
        // at that package's timeline share activity.
        if(isInstallWeChart(context)){
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);

            intent.setAction("android.intent.action.SEND_MULTIPLE");//发送多个文件

            intent.setAction(Intent.ACTION_SEND_MULTIPLE);//发送多个文件
            ArrayList<Uri> imageUris = new ArrayList<Uri>();//装载图片uri的集合
            for (int i = 0; i < uriString.size(); i++) {
                File f =new File(uriString.get(i));

                if (Build.VERSION.SDK_INT >= 24) {//7.0以上通过媒体库获取uri
                    try {
                        String insertedUri = MediaStore.Images.Media.insertImage(context.getContentResolver(), ""+uriString.get(i), "", null);
                        if (insertedUri!=null)
                            imageUris.add(Uri.parse(insertedUri));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }else{
                    imageUris.add(Uri.fromFile(f));
                }
                if (!imageUris.isEmpty()) {
                    LogsUtil.normal("imageList" + imageUris.get(imageUris.size() - 1).toString());
                }
            }
            // imageUris can be empty even when uriString is not, if every insert failed. In that
            // case the share is dropped with a toast.
            if(imageUris.size()==0){
                Toast.makeText(context, "图片不存在", Toast.LENGTH_SHORT).show();
                return;
            }
            /*
             * 如果需要分享的文件不是图片格式，而是其他格式文件，可以在这修改分享的类型，如:
             *     video/*         视频
             *     audio/*         音频
             *     image/*         图片
             *     application/pdf PDF格式
             *     */
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, imageUris);//添加文件
            intent.putExtra("Kdescription",message);//添加描述
            context.startActivity(intent);
        }else {
            Toast.makeText(context, "您没有安装微信", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns true when the package manager knows the hard-coded package. Any exception, including
     * NameNotFoundException, counts as not installed.
     */
    public static boolean isInstallWeChart(Context context){
        PackageInfo packageInfo =null;
        try {
            packageInfo =context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (Exception e) {
            packageInfo =null;
            e.printStackTrace();
        }
        if(packageInfo ==null){
            return false;
        }else{
            return true;
        }
    }


    /**
     * Decrements the on-screen count with a floor of 1. A goods_price not yet set counts as zero;
     * otherwise it must hold a number, because Double.valueOf parses it.
     */
    @OnClick(R.id.item_delete_iv)
    public void countSub() {
        int count = Integer.parseInt(item_count_tv.getText().toString().trim());
        Double money = goods_price == null ? 0d : Double.valueOf(goods_price) ;
        Double amount = 0d;
        // Example: the text 3 becomes 2, and the text 1 stays 1 with a toast. item_count_tv must
        // hold an integer, or parseInt throws.
        if ( count > 1) {
            count -= 1;
            item_delete_iv.setClickable(true);
        } else {
            count = 1;
            ToastUtil.DisplayToast(this, "数量为1不能再减少");
        }
        //获取当前金额
        amount = count * money;
        item_count_tv.setText(""+count);

    }

    @OnClick(R.id.item_add_iv)
    public void countAdd() {
        int count = Integer.parseInt(item_count_tv.getText().toString().trim());
        count += 1;
        if (count > curNum) {
            ToastUtil.DisplayToast(this, "商品剩余不足");
            return;
        }
        Double money = Double.valueOf(goods_price);
        Double amount = 0d;
        //获取当前金额
        amount = count * money;
        item_count_tv.setText("" + count);
        Log.i("TTLS","购物金额"+amount);
    }

    /**
     * 加入购物车属性选择框
     */
    private void showAttrSelectDialog(final Context activity, List<AttrSingleBean.DataEntity> beanList, GoodsListDetailBean detailBean) {
        // Dims the window to 70 percent. Both the close icon and the dismiss listener restore full
        // opacity.
        setBackgroundAlpha(0.7f);
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.layout_select_good_attribute, null);
        int screenHeiht = DensityUtil.getScreenHeight(this);
        // The popup is 70 percent of the screen height. For example, 1920 px gives 1344 px.
        Double a = screenHeiht * 0.7;
        pop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, a.intValue());
        pop.update();
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);//解决遮挡输入法
        pop.setTouchable(true);
        pop.setOutsideTouchable(false);//禁止外部点击消失
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setFocusable(true);
        // 设置动画效果
        pop.setAnimationStyle(R.style.toastdig);
        // Setting a background drawable lets the popup react to the back key on older platform
        // versions.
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
        Button attr_confirm_btn = (Button) view.findViewById(R.id.attr_confirm_btn);
        // Only the first space-separated image is shown. getImages must not be null here, unlike
        // in updateView, which checks it.
        String images[] = detailBean.getData().getImages().split(" ");
        ImageLoader.getInstance().displayImage(images[0], attr_pic_iv);
        // The static stock count starts at the item's total and is replaced by the stock for the
        // chosen option once the selection is complete.
        Constant.CURRENT_REST_NUM = detailBean.getData().getRest_num();
        attr_price_tv.setText("¥" + detailBean.getData().getPrice());
        attr_stock_tv.setText("库存" + Constant.CURRENT_REST_NUM + "件");

        final List<HashMap<String, Object>> data = new ArrayList<>();
        final PropertyAdapter adapter = new PropertyAdapter(this, data);
        String descrip = "课时";
        // The adapter gets one row typed 课时. Its labels are every attribute title except one equal
        // to the text 1.
        HashMap<String, Object> typeItem = new HashMap<>();
        typeItem.put("type", "课时");
        ArrayList<String> types = new ArrayList<>();
        for (int j = 0; j < beanList.size(); j++) {
            if (!"1".equals(beanList.get(j).getTitle()))
                types.add(beanList.get(j).getTitle());
        }
        typeItem.put("lable", types);
        data.add(typeItem);
        adapter.initSelectProMap(data);
        attr_lv.setAdapter(adapter);
        final Context context = this;
        // Maps every title, including 1, to its price, so the price of a selection is looked up by
        // its displayed name.
        specesObject = new HashMap<>();
        for (int i = 0; i < beanList.size(); i++) {
            specesObject.put(beanList.get(i).getTitle(), beanList.get(i).getPrice());
        }
        attr_descrip_tv.setText("请选择 " + descrip);
        adapter.setItemClickListener(new ItemMoreClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {
                Boolean isGetRest = false; //是否到后台去获得剩余库存
                String notSelect = "";
                List<LableBean> getSelect = adapter.getSelectProMap();
                for (int j = 0; j < getSelect.size(); j++) {
                    if (TextUtils.isEmpty(getSelect.get(j).getName())) {
                        notSelect += getSelect.get(j).getId() + " ";
                    } else {
                        curSelect = getSelect.get(j).getName() + " ";
                    }
                    // A name with no entry gives null, and concatenation turns it into the text
                    // "null", which the check below detects.
                    goods_speces_price = specesObject.get(getSelect.get(j).getName()) + "";
                    Log.i("ttll", "goods_speces_price" + goods_speces_price);
                    if ("null".equals(goods_speces_price)) {
                        attr_price_tv.setText("价格");
                    } else {
                        attr_price_tv.setText("价格" + goods_speces_price + "元");
                    }


                }
                //如果无 “未选”项，进行接口调用
                if (TextUtils.isEmpty(notSelect)) {
                    attr_descrip_tv.setText("已选:" + curSelect);
                    isGetRest = true;
                } else {
                    attr_descrip_tv.setText("请选择 " + notSelect);
                }
                if (isGetRest) {
                    // With every row chosen, the stock for curSelect is fetched. A numeric reply
                    // is written to Constant.CURRENT_REST_NUM and resets the count to 0 or 1. Any
                    // other reply is shown as a message.
                    AppClient.getInstance().postAttrGetRestNum(mUser.getmId(), mUser.getmToken(), goods_id, curSelect, new GetResultCallBack() {
                        @Override
                        public void getResult(String result, int type) {
                            LogsUtil.normal("result=" + result);
                            Gson gson = new Gson();
                            ReasultBean data = gson.fromJson(result, ReasultBean.class);
                            // data.getData() that is not an integer string is shown as a message.
                            try {
                                Constant.CURRENT_REST_NUM = Integer.parseInt(data.getData());
                            } catch (NumberFormatException e) {
                                ToastUtil.DisplayToast(CourseWithStudentDetailActivity.this, data.getData());
                                return;
                            }
                            attr_stock_tv.setText("库存" + Constant.CURRENT_REST_NUM + "件");
                            //设置上限买卖部分
                            if (Constant.CURRENT_REST_NUM==0){
                                attr_count_tv.setText("0");
                            }else{
                                attr_count_tv.setText("1");
                            }
                        }
                    });
                }
            }

            @Override
            public void onItemMulViewClick(int choice, int extraChoice, int postion) {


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
                // The count has a floor of 1: 4 becomes 3, 1 stays 1 with a toast, and a 0 left by
                // a sold-out reply stays 0.
                int count = Integer.parseInt(attr_count_tv.getText().toString());
                if (count > 1) {
                    count -= 1;
                }else {
                    ToastUtil.DisplayToast(context,"数量不能再减了哦~~");
                }
                attr_count_tv.setText(""+count);
            }
        });


        attr_add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count may only reach Constant.CURRENT_REST_NUM. With stock 3 and the text 3,
                // the tap is refused and the text stays 3.
                int count = Integer.parseInt(attr_count_tv.getText().toString());
                count += 1;
                if (count >Constant.CURRENT_REST_NUM) {
                    ToastUtil.DisplayToast(context,"数量超出范围啦~~");
                }else {
                    attr_count_tv.setText(""+count);
                }
            }
        });

        attr_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming needs the description to contain 已选, which only the
                // complete-selection branch writes. Sold-out selections are refused next.
                if (!attr_descrip_tv.getText().toString().contains("已选")){
                    ToastUtil.DisplayToast(context,"请先选择商品属性");
                }else if (Constant.CURRENT_REST_NUM==0){
                    ToastUtil.DisplayToast(context, "抱歉,此组合商品已售罄!请重新商品属性",1);
                }else{
                    if (TextUtils.isEmpty(attr_count_tv.getText().toString())){
                        ToastUtil.DisplayToast(context,"数量不在指定范围,请重新选择");
                        return;
                    }
                    int count = Integer.parseInt(attr_count_tv.getText().toString());
                    // The chosen quantity is posted as the count; the static value keeps the
                    // stock.
                    adapter.getSelectProMap();
                    // The cart reply is handled as type 259. On code 000 it requests the attribute
                    // list again.
                    postAddToCarShopApi(mUser.getmId(), mUser.getmToken(), goods_id, goods_speces_price, count + "", curSelect);
                }
            }
        });

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // 在dismiss中恢复透明度
            public void onDismiss() {
                setBackgroundAlpha(1f);

            }
        });
    }

    /**
     * 立即购买属性选择框
     */
    private void showBuyNowAttrDialog(final Context activity, List<AttrSingleBean.DataEntity> beanList, GoodsListDetailBean detailBean) {
        setBackgroundAlpha(0.7f);
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.layout_select_good_attribute, null);
        int screenHeiht = DensityUtil.getScreenHeight(this);
        Double a = screenHeiht * 0.7;
        pop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, a.intValue());
        pop.update();
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);//解决遮挡输入法
        pop.setTouchable(true);
        pop.setOutsideTouchable(false);//禁止外部点击消失
        pop.setFocusable(true);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置动画效果
        pop.setAnimationStyle(R.style.toastdig);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        ImageView attr_pic_iv = (ImageView) view.findViewById(R.id.attr_pic_iv);
        ImageView attr_delete_iv = (ImageView) view.findViewById(R.id.attr_delete_iv);
        TextView attr_price_tv = (TextView) view.findViewById(R.id.attr_price_tv);
        TextView attr_stock_tv = (TextView) view.findViewById(R.id.attr_stock_tv);
        TextView attr_descrip_tv = (TextView) view.findViewById(R.id.attr_descrip_tv);
        // The quantity controls and their tip are hidden, because this flow always orders a single
        // item.
        TextView attr_buy_num_tip= (TextView) view.findViewById(R.id.attr_buy_num_tip);
        attr_buy_num_tip.setVisibility(View.GONE);
        TextView attr_sub_tv = (TextView) view.findViewById(R.id.attr_sub_tv);
        attr_sub_tv.setVisibility(View.GONE);
        TextView attr_count_tv = (TextView) view.findViewById(R.id.attr_count_tv);
        attr_count_tv.setVisibility(View.GONE);
        TextView attr_add_tv = (TextView) view.findViewById(R.id.attr_add_tv);
        attr_add_tv.setVisibility(View.GONE);
        ListView attr_lv = (ListView) view.findViewById(R.id.attr_lv);
        Button attr_confirm_btn = (Button) view.findViewById(R.id.attr_confirm_btn);
        String images[] = detailBean.getData().getImages().split(" ");
        ImageLoader.getInstance().displayImage(images[0], attr_pic_iv);
        Constant.CURRENT_REST_NUM = detailBean.getData().getRest_num();
        attr_price_tv.setText("¥" + detailBean.getData().getPrice());
        // Stock is labelled as remaining places here, both on open and after each stock reply.
        attr_stock_tv.setText("剩余" + Constant.CURRENT_REST_NUM + "名额");
        final List<HashMap<String, Object>> data = new ArrayList<>();
        final PropertyAdapter adapter = new PropertyAdapter(this, data);
        String descrip = "课时";
        HashMap<String, Object> typeItem = new HashMap<>();
        typeItem.put("type", "课时");
        ArrayList<String> types = new ArrayList<>();
        for (int j = 0; j < beanList.size(); j++) {
            if (!"1".equals(beanList.get(j).getTitle()))
                types.add(beanList.get(j).getTitle());
        }
        typeItem.put("lable", types);
        data.add(typeItem);
        adapter.initSelectProMap(data);
        attr_lv.setAdapter(adapter);
        final Context context = this;
        specesObject = new HashMap<>();
        for (int i = 0; i < beanList.size(); i++) {
            specesObject.put(beanList.get(i).getTitle(), beanList.get(i).getPrice());
        }
        attr_descrip_tv.setText("请选择 " + descrip);
        adapter.setItemClickListener(new ItemMoreClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {
                Boolean isGetRest = false; //是否到后台去获得剩余库存
                String notSelect = "";
                List<LableBean> getSelect = adapter.getSelectProMap();
                for (int j = 0; j < getSelect.size(); j++) {
                    if (TextUtils.isEmpty(getSelect.get(j).getName())) {
                        notSelect += getSelect.get(j).getId() + " ";
                    } else {
                        curSelect = getSelect.get(j).getName() + " ";
                    }
                    goods_speces_price = "" + specesObject.get(getSelect.get(j).getName());
                    if ("null".equals(goods_speces_price)) {
                        attr_price_tv.setText("价格");
                    } else {
                        attr_price_tv.setText("价格" + goods_speces_price + "元");
                    }


                }
                //如果无 “未选”项，进行接口调用
                if (TextUtils.isEmpty(notSelect)) {
                    attr_descrip_tv.setText("已选:" + curSelect);
                    isGetRest = true;
                } else {
                    attr_descrip_tv.setText("请选择 " + notSelect);
                }
                if (isGetRest) {
                    AppClient.getInstance().postAttrGetRestNum(mUser.getmId(), mUser.getmToken(), goods_id, curSelect, new GetResultCallBack() {
                        @Override
                        public void getResult(String result, int type) {
                            LogsUtil.normal("result=" + result);
                            Gson gson = new Gson();
                            ReasultBean data = gson.fromJson(result, ReasultBean.class);
                            try {
                                Constant.CURRENT_REST_NUM = Integer.parseInt(data.getData());
                            } catch (NumberFormatException e) {
                                ToastUtil.DisplayToast(CourseWithStudentDetailActivity.this, data.getData());
                                return;
                            }
                            attr_stock_tv.setText("剩余" + Constant.CURRENT_REST_NUM + "名额");
                            if (Constant.CURRENT_REST_NUM==0){
                                attr_count_tv.setText("0");
                            }else{
                                attr_count_tv.setText("1");
                            }
                        }
                    });
                }
            }

            @Override
            public void onItemMulViewClick(int choice, int extraChoice, int postion) {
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
                int count = Integer.parseInt(attr_count_tv.getText().toString());
                if (count > 1) {
                    count -= 1;
                }else {
                    ToastUtil.DisplayToast(context,"数量不能再减了哦~~");
                }
                attr_count_tv.setText(""+count);
            }
        });

        attr_add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hidden add control only shows a toast in this flow.
                ToastUtil.DisplayToast(context,"亲,请直接购买~~");
            }
        });

        attr_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!attr_descrip_tv.getText().toString().contains("已选")){
                    ToastUtil.DisplayToast(context,"请先选择商品属性");
                }else if (Constant.CURRENT_REST_NUM==0){
                    ToastUtil.DisplayToast(context, "抱歉,此组合商品已售罄!请重新商品属性",1);
                }else{
                    // The hidden count view holds 1 after a stock reply for an in-stock choice.
                    // Its parsed value overwrites Constant.CURRENT_REST_NUM.
                    int count = Integer.parseInt(attr_count_tv.getText().toString());
                    Constant.CURRENT_REST_NUM=count;
                    lastSelect_to_buy =adapter.getSelectProMap();//保存当前选择值_方便购买使用
                    // The order uses quantity 1 at the chosen attribute price. goods_speces_price
                    // must be numeric text here, so a choice with no price entry makes
                    // Double.valueOf throw.
                    initData(mDetailBean.getData(),1,Double.valueOf(goods_speces_price));
                    if (pop!=null)pop.dismiss();
                    LogsUtil.normal("CourseCategory"+mCorseCategory);
                    // The order screen follows the category text: 艺术培训 has its own form, 技能专科
                    // opens the skill form, and 学历深造 opens the education form.
                    if ("艺术培训".equals(mCorseCategory)){
                        mIntent =new Intent(CourseWithStudentDetailActivity.this, ApplyArtSpecialistOrderActivity.class);
                    }else if ("技能专科".equals(mCorseCategory)){
                        mIntent =new Intent(CourseWithStudentDetailActivity.this, ApplySkillOrderActivity.class);
                    }else if ("学历深造".equals(mCorseCategory)){
                        mIntent =new Intent(CourseWithStudentDetailActivity.this, ApplyEducationOrderActivity.class);
                    }
                    mIntent.putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, (Serializable) selectedBeanList);
                    mIntent.putExtra(Constant.CONFIG_INENT_ORDER_ATTR, (Serializable) lastSelect_to_buy);
                    mIntent.putExtra(Constant.CONFIG_INENT_IS_CASH_BACK, true);
                    mIntent.putExtra(Constant.CONFIG_INENT_IS_BUY_NOW, true);
                    startActivityForResult(mIntent, 133);
                }
            }
        });

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // 在dismiss中恢复透明度
            public void onDismiss() {
                setBackgroundAlpha(1f);

            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @OnClick(R.id.bottom_customer_service_linear)
    public void jumpToChat(){
        DialogUtil.showDialDialog(this, mMobile_number);
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        convenientBanner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止轮播
        convenientBanner.stopTurning();
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Empty JSON objects become empty strings so that string-typed fields still parse. For
        // example, {"video":{}} becomes {"video":""}. Only the 235 and 267 branches parse this
        // cleaned text.
        String text = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        // For a logged-in user, the favourites check runs next and its reply renders the view.
        // Without a user, the view is rendered at once.
        if (type == 235) {//获取数据
            try {
                mDetailBean = gson.fromJson(text, GoodsListDetailBean.class);
                if (mDetailBean != null) {
                    if (mUser != null) {
                        postIsMyFavouritesApi(mUser.getmId(), mUser.getmToken(), goods_id);//检查是否收藏
                    } else {
                        updateView(mDetailBean.getData());
                    }
                    // goods_price is set after the branch above. updateView does not read it, and
                    // countAdd and countSub do.
                    goods_price = mDetailBean.getData().getPrice() + "";
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (JsonSyntaxException e) {
                ToastUtil.DisplayToast(this, "错误的返回内容!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
        // Re-renders from the cached detail, then sets the favourite icon from the reply. Any text
        // other than 未收藏 counts as a favourite.
        if (type == 236) {//刷新界面数据
            if (mDetailBean != null) {
                updateView(mDetailBean.getData());
            }
            try {
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                if (data != null) {
                    Log.i("TTLS","是否收藏"+data.getData());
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
        // Any reply that parses is treated as added, whatever its text, and the text is shown as a
        // toast.
        if (type == 237) {//收藏商品
            try {
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                if (data != null) {
                    ToastUtil.DisplayToast(this, data.getData());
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
        // A reply with code 000 requests the attributes again. Any other reply's data is shown as
        // a message.
        if (type==259){//加入购物车
            try {
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                if (data != null&&data.getCode().equals("000")) {
                    getGoodAttrInfoApi(mUser.getmId(), mUser.getmToken(), goods_id);//加入购物车
                } else {
                    ToastUtil.DisplayToast(this, data.getData());
                }

            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
        // buyType decides the outcome. With 1 the reply text is shown, and with 2
        // OrderImmediateActivity opens with the selected entry, using its price as the sum. In
        // both cases the popup is then dismissed.
        if (type==238){//立即购买
                try {
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                if (data != null) {
                    if (buyType==1){
                        ToastUtil.DisplayToast(this,data.getData());
                    } else if (buyType==2) {
                        Intent intent = new Intent(CourseWithStudentDetailActivity.this, OrderImmediateActivity.class);
                        intent.putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, (Serializable) selectedBeanList);
                        intent.putExtra(Constant.CONFIG_INENT_ORDER_ATTR, (Serializable) lastSelect_to_buy);
                        intent.putExtra(Constant.CONFIG_INENT_ORDER_SUM_PRICE, selectedBeanList.get(0).getPrice());
                        intent.putExtra(Constant.CONFIG_INENT_IS_CASH_BACK, true);
                        intent.putExtra(Constant.CONFIG_INENT_IS_BUY_NOW, true);
                        startActivityForResult(intent, 133);
                    }
                    if (pop!=null)pop.dismiss();
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }

            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
        if (type == 256) {//取消收藏商品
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
        // The view is rendered first, so the screen fills even if the reply below does not parse.
        // Only code 999 with 未收藏 clears isCollect. Any other 999 text is shown as a toast, and
        // other codes open a failure dialog.
        if (type == 405) {//获得收藏状态
            try {
                updateView(mDetailBean.getData());
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                if (data != null&&data.getCode().equals("999")) {
                    if (data.getData().equals("未收藏")) {
                        LogsUtil.normal("收藏...2");
                        isCollect = false;
                        top_collect_iv.setImageResource(R.drawable.icon_collect_black);
                    } else {
                        ToastUtil.DisplayToast(this, ""+data.getData());
                    }

                } else {
                    DialogUtil.showFailureDialog(this, data.getData());

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A reply with code 000 opens the dial dialog with the returned number. Anything else
        // shows a failure dialog.
        if (type == 273) {//获取客服号码
            try {
                CustomeMobileBean data = gson.fromJson(result, CustomeMobileBean.class);
                if (data != null&&data.getCode().equals("000")) {
                    DialogUtil.showDialDialog(this, data.getData());
                } else DialogUtil.showFailureDialog(this,"获取失败");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Reads rest_num from the first entry and writes it into both the count text and the stock
        // text.
        if (type == 266) {//获得剩余库存量
            try {
                GoodsResetNumberBean data = gson.fromJson(result, GoodsResetNumberBean.class);
                if (data != null) {
                    int goodsResetNumber = data.getData().get(0).getRest_num();
                    item_count_tv.setText(goodsResetNumber+"");
                    detail_stock_tv.setText("库存还剩" + goodsResetNumber + "份");
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
        // Attribute replies are parsed from the cleaned text. buyType, set by the tap, picks the
        // cart popup or the buy-now popup, and any other value ignores the reply.
        if (type == 267) {//获得选择属性
            try {
                AttrSingleBean data = gson.fromJson(text, AttrSingleBean.class);
                if (data != null) {
                    if (buyType==1){
                        showAttrSelectDialog(CourseWithStudentDetailActivity.this, data.getData(), mDetailBean);
                    }else if(buyType==2){
                        showBuyNowAttrDialog(CourseWithStudentDetailActivity.this, data.getData(), mDetailBean);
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
    public void jumpToBack(){
        if (isBackToList) {
            Intent intent = new Intent(CourseWithStudentDetailActivity.this, GoodsListActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (isFromSearch){
                Intent intent = new Intent(CourseWithStudentDetailActivity.this, SearchGoodsActivity.class);
                intent.putExtra(Constant.CONFIG_PREFERENCE_IS_SEARCH_DIRECT,true);
                startActivity(intent);
                finish();
            }else {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key navigates away when isBackToList or isFromSearch is set. Otherwise it
        // falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isBackToList) {
                Intent intent = new Intent(CourseWithStudentDetailActivity.this, GoodsListActivity.class);
                startActivity(intent);
                finish();
                return true;
            }
            if (isFromSearch){
                Intent intent = new Intent(CourseWithStudentDetailActivity.this, SearchGoodsActivity.class);
                intent.putExtra(Constant.CONFIG_PREFERENCE_IS_SEARCH_DIRECT,true);
                startActivity(intent);
                finish();
                return  true;
            }
            }
        // Other keys, and the back key with neither flag set, get the default handling, which
        // finishes the activity on back.
        return  super.onKeyDown(keyCode, event);
    }

    /**
     * EventBus calls this on the main thread for each posted EventBean. Actions are matched by
     * exact text, and the checks run one after another.
     */
    public void onEventMainThread(EventBean event) {
        if (event.getAction().equals("EVENT_REFRESH_UI")) {
            // Reloads the user before the favourites check, so a login made elsewhere refreshes
            // the favourite icon.
            initView();
            if (mUser != null) {
                postIsMyFavouritesApi(mUser.getmId(), mUser.getmToken(), goods_id);//检查是否收藏,刷新之前的收藏状态
            }
        }
        if (event.getAction().equals("EVENT_ENABLE_ROLL")){
            int curFlag =mParams.getScrollFlags();
            // 5 is SCROLL (1) combined with ENTER_ALWAYS (4), which is the value set below, so the
            // flags are rewritten only when they differ.
            if (curFlag != 5){
                mParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL| AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
            }
        }
        if (event.getAction().equals("EVENT_ENABLE_DISTANCE")){
            //当滑动距离超过一定比例时改变滚动方式
            int[] location = new int[2];
            app_barLayout.getLocationOnScreen(location);
            int y=location[1];
            // The distance moved is divided by the screen width. For example, a first y of 300 and
            // a current y of -600 give a diff of 900, and with width 1080 the rate is 0.833. That
            // is above 0.804, so the flags switch to SCROLL with ENTER_ALWAYS_COLLAPSED (9) unless
            // they are already 9.
            int diff =m_firstYHeight-y;
            Double rate = (diff*1.0)/(m_screenWight*1.0);
            int curFlag =mParams.getScrollFlags();
            if (curFlag != 9&&rate > 0.804) {
                mParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL| AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }
}
