/*
 * Drives a scrolling landing page: it inflates and binds the layout, wires three list adapters and
 * pull-to-refresh, starts a Baidu location client, and asks once per fragment instance for an
 * app-update check. Network work is chained through getResult, keyed by an int type. A location
 * fix calls getIndexGoodsCategoryListApi; the 232 branch fills the category grid and requests
 * getGoodsGroupingAPI; the 234 branch fills the banner and recommended list and requests
 * getNoticeListAPI; the 284 branch fills the two news groups. The static Constant.IS_FIXED_ADDRESS
 * flag, once set by the city picker, stops location fixes from overwriting the chosen city.
 */
package com.jalvevex.pilot_education.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.logger.Logger;
import com.sunfusheng.marqueeview.MarqueeView;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.SelectLectureInfoActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.base.IntentBundleKey;
import com.jalvevex.pilot_education.activity.goods.GoodsDetailActivity;
import com.jalvevex.pilot_education.activity.goods.GoodsFiltrationListActivity;
import com.jalvevex.pilot_education.activity.goods.GoodsListActivity;
import com.jalvevex.pilot_education.activity.goods.GuessLikeActivity;
import com.jalvevex.pilot_education.activity.goods.HotGoodsFiltrationListActivity;
import com.jalvevex.pilot_education.activity.interfaces.FragmentChangeListener;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.activity.location.CitySelectActivity;
import com.jalvevex.pilot_education.activity.more.CommonProblemActivity;
import com.jalvevex.pilot_education.activity.more.UpdateManager;
import com.jalvevex.pilot_education.activity.news.CompanyInfoActivity;
import com.jalvevex.pilot_education.adpter.IndexFavoriteProductGvAdapter2;
import com.jalvevex.pilot_education.adpter.IndexGoodsCategoryGvAdapter;
import com.jalvevex.pilot_education.adpter.IndexGoodsGroupingLvAdapter;
import com.jalvevex.pilot_education.bean.Area;
import com.jalvevex.pilot_education.bean.AreaLimited;
import com.jalvevex.pilot_education.bean.CityBean;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.GoodsCategoryBean;
import com.jalvevex.pilot_education.bean.IndexGoodsCategoryBean;
import com.jalvevex.pilot_education.bean.IndexGoodsGroupingBean;
import com.jalvevex.pilot_education.bean.IndexIntroNews;
import com.jalvevex.pilot_education.bean.IndexNewsListBean;
import com.jalvevex.pilot_education.bean.UpdataVersionBean;
import com.jalvevex.pilot_education.edu.StartPage_Activity;
import com.jalvevex.pilot_education.edu.StartPage_Activity2;
import com.jalvevex.pilot_education.selfview.NetworkImageHolderView;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.PreferenceUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The InjectView fields are package-private because IndexFragment$$ViewInjector, in the same
 * package, assigns them directly.
 */
public class IndexFragment extends BaseFragment {

    @InjectView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @InjectView(R.id.index_favorite_product_lv)
    ListView index_favorite_product_lv;
    @InjectView(R.id.index_goods_category_gv)
    GridView index_goods_category_gv;
    @InjectView(R.id.top_loc_tv)
    TextView top_loc_tv;
    @InjectView(R.id.index_pull_refresh_scrollview)
    PullToRefreshScrollView mPullRefreshScrollView;
    @InjectView(R.id.marqueeView)
    MarqueeView marqueeView;
    @InjectView(R.id.index_goods_grouping_lv)
    ListView index_goods_grouping_lv;

    public View view = null;
    /**
     * Image URLs for the banner. The 234 branch clears and refills this list before each
     * initBanner call, which passes this same list object to setPages.
     */
    List<String> bannerList = new ArrayList<String>();
    private String[] images = {
            "http://images.example/images/pic_01.png",
            "http://images.example/images/pic_02.png",
            "http://images.example/images/pic_03.jpg"
    };
    private FragmentChangeListener fragmentChangeListener;
    private Context mContext;
    IndexGoodsCategoryGvAdapter mIndexGoodsCategoryGvAdapter;
    IndexFavoriteProductGvAdapter2 mIndexFavoriteProductGvAdapter;
    IndexGoodsGroupingLvAdapter mIndexNewsGroupingLvAdapter;
    /**
     * These three lists back the adapters built in initAdapter. mGroupList and mGoodsBeanList are
     * index-aligned: heading i belongs to item list i.
     */
    List<String> mGroupList = new ArrayList<>();//标题
    List<List<IndexIntroNews>> mGoodsBeanList = new ArrayList<>();//商品
    /**
     * Category entries for the grid. The 232 branch clears and refills this list, then notifies
     * the adapter that was built over it in initAdapter.
     */
    List<IndexGoodsCategoryBean.DataEntity> mDataEntities = new ArrayList<>();//分类
    private String mProvince;
    private String mLocCity;
    /**
     * The listener is created once with the fragment and registered on each LocationClient that
     * initLocation makes. onDestroyView unregisters this same instance.
     */
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListener();
    private String mLatitude;
    private String mLongitude;
    /**
     * mIsFirst lets setUserVisibleHint skip its first visible call. mVersionIsFirst limits the
     * update check to the first onCreateView of this instance, because fields survive view
     * recreation.
     */
    private boolean mIsFirst = true;
    private boolean mVersionIsFirst = true;
    /**
     * Paging state for the recommended list: mPage starts at 1 and only loadMore advances it.
     * mTotalRecord stays 0 until the 285 or 287 branch sets it, so a pull-up before then takes the
     * no-more branch.
     */
    private int mPage = 1;
    private int mSize = 10;
    private int mTotalRecord = 0;
    /**
     * Recommended items backing mIndexFavoriteProductGvAdapter. updateView replaces them through
     * the adapter's clearAll and addAll.
     */
    List<IndexGoodsGroupingBean.DataEntity.GuessYouLikeEntity> mGoodsCategoryBean = new ArrayList<>();


    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent returns the layout root itself, with no layout params taken
        // from the container.
        view = inflater.inflate(R.layout.fragment_index, null);
        // Binding must come before initAdapter, initLisener and initLocation, which all use
        // injected views; calling them earlier would dereference null fields.
        ButterKnife.inject(this,view);
        // Pairs with the unregister in onDestroyView, so each view creation registers once and
        // each teardown undoes it.
        EventBus.getDefault().register(this);
        // mContext must be set before initAdapter, because each adapter and Intent is built from
        // it.
        mContext = getActivity();
        initAdapter();
        initLisener();
        initLocation();
        // On later onCreateView calls of the same instance the flag is already false, so no new
        // update check runs.
        if (mVersionIsFirst) {
            UpdateVersion();
            mVersionIsFirst = false;
        }


//        向上滚动
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
               // Any marquee item opens CompanyInfoActivity; the tapped position and text are
               // ignored.
               Intent intent = new Intent(mContext, CompanyInfoActivity.class);
                startActivity(intent);

            }
        });

        return view;
    }

    private void initLisener() {
        // Mode.BOTH enables both pull directions. Pulling down re-sends the category request,
        // which restarts the whole request chain; pulling up asks for the next page.
        mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getIndexGoodsCategoryListApi("", "");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadMore();
            }
        });

    }

    /**
     * Fetches the next page only while the adapter shows fewer items than mTotalRecord. With 10
     * items shown and mTotalRecord 25, mPage moves from 1 to 2 and page 2 of size 10 is requested.
     * With 25 shown and 25 total, the no-more toast appears instead.
     */
    private void loadMore() {
        //如果当前所有数据还有更多，则继续获取
        if (mIndexFavoriteProductGvAdapter.getCount() < mTotalRecord) {
            mPage++;
            getGuessLikeListAPI(mPage, mSize, "loadMore");

        } else {
            ToastUtil.DisplayToast(mContext, "无更多数据!");
            // The refresh header is closed 200 ms later, not inside this pull callback. In the
            // other branch, getResult closes it with onRefreshComplete when the response arrives.
            mPullRefreshScrollView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mPullRefreshScrollView.onRefreshComplete();
                }
            }, 200);
        }

    }

    /**
     * Builds the three adapters over the shared list fields and sets their click handlers. Must
     * run after ButterKnife.inject and after mContext is set.
     */
    private void initAdapter() {
        mIndexGoodsCategoryGvAdapter = new IndexGoodsCategoryGvAdapter(mContext, mDataEntities);
        index_goods_category_gv.setAdapter(mIndexGoodsCategoryGvAdapter);
        mIndexGoodsCategoryGvAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // postion indexes the adapter's own items. The cast relies on the adapter holding
                // IndexGoodsCategoryBean.DataEntity objects, which is what mDataEntities contains.
                IndexGoodsCategoryBean.DataEntity data = (IndexGoodsCategoryBean.DataEntity) mIndexGoodsCategoryGvAdapter.getItem(postion);

                // The category id and name are passed to GoodsListActivity as Intent extras.
                Intent intent = new Intent(mContext, GoodsListActivity.class);
                Logger.t("logger").d(data.getId());
                intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, data.getId());
                intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, data.getName());
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {
            }
        });
//      推荐课程
        mIndexFavoriteProductGvAdapter = new IndexFavoriteProductGvAdapter2(mContext, mGoodsCategoryBean, 1);
        // The recommended-list adapter wraps mGoodsCategoryBean. A tap opens GoodsDetailActivity
        // with the item's id and image as extras.
        index_favorite_product_lv.setAdapter(mIndexFavoriteProductGvAdapter);
        mIndexFavoriteProductGvAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                IndexGoodsGroupingBean.DataEntity.GuessYouLikeEntity bean = (IndexGoodsGroupingBean.DataEntity.GuessYouLikeEntity) mIndexFavoriteProductGvAdapter.getItem(postion);
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // Prefixing an empty string stores the id as a String extra, whatever its numeric
                // type.
                intent.putExtra(Constant.CONFIG_INTENT_ID, "" + bean.getId());
                intent.putExtra(Constant.CONFIG_INTENT_IMG, bean.getImg());
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {
            }
        });

        // The grouped news adapter takes the index-aligned heading and item lists. Both of its
        // click callbacks have empty bodies.
        mIndexNewsGroupingLvAdapter = new IndexGoodsGroupingLvAdapter(mContext, mGroupList, mGoodsBeanList);
        index_goods_grouping_lv.setAdapter(mIndexNewsGroupingLvAdapter);
        mIndexNewsGroupingLvAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {
            }
        });
    }

    /**
     * Copies each entry of the two news sections into IndexIntroNews objects and replaces the
     * adapter's contents with two groups. The information section is always added first and the
     * school section second, so each heading lines up with its list. With 3 and 2 entries, the
     * adapter gets groups of 3 and 2 items.
     */
    public void updataNews(IndexNewsListBean newsListBean){

        List<IndexIntroNews> Information = new ArrayList<>();
        for (int i = 0;i<newsListBean.getData().getInformation().getDatas().size();i++){
            // The constructor takes region, id, title, update time, description, create time,
            // image and video in that order. The school loop below passes the same fields in the
            // same order.
            IndexIntroNews indexIntroNews = new IndexIntroNews(newsListBean.getData().getInformation().getDatas().get(i).getRegion(),
                    newsListBean.getData().getInformation().getDatas().get(i).getId(),
                    newsListBean.getData().getInformation().getDatas().get(i).getTitle(),
                    newsListBean.getData().getInformation().getDatas().get(i).getUpdate_time(),
                    newsListBean.getData().getInformation().getDatas().get(i).getDescription(),
                    newsListBean.getData().getInformation().getDatas().get(i).getCreate_time(),
                    newsListBean.getData().getInformation().getDatas().get(i).getImg(),
                    newsListBean.getData().getInformation().getDatas().get(i).getVideo());
            Information.add(indexIntroNews);
        }

        List<IndexIntroNews> schoolNews = new ArrayList<>();
        for (int i = 0;i<newsListBean.getData().getSchool().getDatas().size();i++){
            IndexIntroNews indexSchoolNews = new IndexIntroNews(newsListBean.getData().getSchool().getDatas().get(i).getRegion(),
                    newsListBean.getData().getSchool().getDatas().get(i).getId(),
                    newsListBean.getData().getSchool().getDatas().get(i).getTitle(),
                    newsListBean.getData().getSchool().getDatas().get(i).getUpdate_time(),
                    newsListBean.getData().getSchool().getDatas().get(i).getDescription(),
                    newsListBean.getData().getSchool().getDatas().get(i).getCreate_time(),
                    newsListBean.getData().getSchool().getDatas().get(i).getImg(),
                    newsListBean.getData().getSchool().getDatas().get(i).getVideo());
            schoolNews.add(indexSchoolNews);

        }

        List<String> groupList = new ArrayList<>();
        List<List<IndexIntroNews>> goodsBeanList = new ArrayList<>();

        groupList.add("心连通资讯");
        groupList.add("多彩校园");
        goodsBeanList.add(Information);
        goodsBeanList.add(schoolNews);

        // clearAll before addAll makes each call replace the groups rather than append another
        // pair.
        mIndexNewsGroupingLvAdapter.clearAll();
        mIndexNewsGroupingLvAdapter.addAll(groupList,goodsBeanList);

    }

    /**
     * Each label handler opens one screen. lable2, lable3 and lable6 to lable8 pass a
     * category-name extra, and lable7 and lable8 also pass the same text as CONFIG_INTENT_TYPE.
     */
    @OnClick(R.id.index_lable1)
    public void lable1Info() {
        Intent intent = new Intent(mContext, CommonProblemActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.index_lable2)
    public void lable2Info() {
        Intent intent = new Intent(mContext, SelectLectureInfoActivity.class);
        intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, "免费试听");
        startActivity(intent);
    }

    @OnClick(R.id.index_lable3)
    public void lable3Info() {
        Intent intent = new Intent(mContext, SelectLectureInfoActivity.class);
        intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, "我要购课");
        startActivity(intent);

    }

    @OnClick(R.id.index_lable4)
    public void lable4Info() {
        // checkLogin gates both role screens; when it returns false, nothing is started here. The
        // student and parent screens differ only in activity class and the user_identify extra.
        if (checkLogin(mContext)){
            Intent intent = new Intent(mContext,StartPage_Activity.class);
            intent.putExtra("user_identify","student");
            startActivity(intent);
        }
    }

    @OnClick(R.id.index_lable5)
    public void lable5Info() {
        if (checkLogin(mContext)){
            Intent intent = new Intent(mContext,StartPage_Activity2.class);
            intent.putExtra("user_identify","parent");
            startActivity(intent);
        }

    }

    @OnClick(R.id.index_lable6)
    public void lable6Info() {
        Intent intent = new Intent(mContext, HotGoodsFiltrationListActivity.class);

        intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, "热点课程");
        startActivity(intent);
    }

    @OnClick(R.id.index_lable7)
    public void lable7Info() {
        Intent intent = new Intent(mContext, GoodsFiltrationListActivity.class);
        intent.putExtra(Constant.CONFIG_INTENT_TYPE, "技能专科");
        intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, "技能专科");
        startActivity(intent);
    }

    @OnClick(R.id.index_lable8)
    public void lable8Info() {
        Intent intent = new Intent(mContext, GoodsFiltrationListActivity.class);
        intent.putExtra(Constant.CONFIG_INTENT_TYPE, "成人继续教育");
        intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, "成人继续教育");
        startActivity(intent);

    }

    @OnClick(R.id.company_info_ll)
    public void companyInfo() {
        Intent intent = new Intent(mContext, CompanyInfoActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.index_more_product)
    public void moreProduct() {
        Intent intent = new Intent(mContext, GuessLikeActivity.class);
        startActivity(intent);
    }

    /**
     * @Description: 应用更新
     */

    public void UpdateVersion() {
        // Reads this build's versionCode and sends it through postUpdateVersionInfoAPI. Any
        // exception thrown by either step, such as a failed package lookup, is swallowed silently.
        String versionCode;
        try {
            //获取packagemanager的实例
            PackageManager packageManager = mContext.getPackageManager();
            //getPackageName()是你当前类的包名，0代表是获取版本信息
            PackageInfo packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            versionCode = packInfo.versionCode + "";
            postUpdateVersionInfoAPI(versionCode);
        } catch (Exception e) {
        }
    }

    /**
     * @Description: 初始化定位
     */
    private void initLocation() {
        // The client gets the application context rather than the activity. A new client is
        // created on every onCreateView and stopped in onDestroyView.
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        // Options are set before start, so the first fix already uses them.
        initLocationOption();
        //开始定位
        mLocationClient.start();
    }

    /**
     * @Description: 百度定位参数设置
     */
    private void initLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度
        // bd09ll selects Baidu's latitude and longitude coordinate system for the returned fix.
        // setIsNeedAddress(true) is what lets getCity and getProvince return values.
        option.setCoorType("bd09ll");//百度坐标
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);//可选
        mLocationClient.setLocOption(option);//定位条件
    }

    /**
     * @Description: 百度定位监听
     */
    private class MyLocationListener implements BDLocationListener {
        /**
         * Called by the location client for each fix. While the address is not fixed, a null fix
         * or null city only sets a fallback city name and leaves the label unchanged. A real fix
         * stores the coordinates, city and province, shows the city, and saves them as
         * AreaLimited. The category request follows in every case, so data loads even when the
         * address is fixed or location fails.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (!Constant.IS_FIXED_ADDRESS) { // 若地址尚未被固定
                if (location == null || location.getCity() == null) {
                    mLocCity = "合肥市";
                } else {
                    mLatitude = String.valueOf(location.getLatitude());// String
                    mLongitude = String.valueOf(location.getLongitude());// String
                    mLocCity = String.valueOf(location.getCity());// String
                    // String.valueOf turns a null province into the text "null" instead of
                    // throwing.
                    mProvince = String.valueOf(location.getProvince());
                    Log.i("TTLS", "定位到的市" + mLocCity + "定位到的省" + mProvince);
                    top_loc_tv.setText(mLocCity);
                    AreaLimited area = new AreaLimited(mProvince, mLocCity);
                    SharePreferenceUtils.getInstance(getActivity()).saveAreaLimited(area);

                }
            }
            getIndexGoodsCategoryListApi("", "");
        }
    }

    /**
     * Empties only the banner URL list. The banner keeps its current pages until initBanner runs
     * again.
     */
    private void clearAll() {
        bannerList.clear();
    }

    /**
     * Passes bannerList to the banner with NetworkImageHolderView as the page holder. The 234
     * branch calls it after refilling the list, so the banner shows whatever URLs the list holds
     * at that moment.
     */
    private void initBanner() {
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, bannerList)
                //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可以不传此句
                .setPageIndicator(new int[]{R.drawable.white_point, R.drawable.red_point})
                        //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                        //设置翻页的效果，不需要翻页效果可用不设
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);

    }


    @Override
    public void onResume() {
        // Auto-turning runs only while the fragment is resumed: it starts here with an interval of
        // 3000 and stops in onPause.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the EventBus registration made in onCreateView; a recreated view registers again.
        EventBus.getDefault().unregister(this);
        // Removing the listener and stopping the client ends location callbacks that would
        // otherwise touch released views.
        if (mLocationClient != null) {
            mLocationClient.unregisterLocationListener(myListener);
            mLocationClient.stop();
        }
    }

    @OnClick(R.id.top_loc_rl)
    public void jumpToLocation() {
        Intent intent = new Intent(mContext, CitySelectActivity.class);
        // 0x85 is the request code that onActivityResult matches.
        startActivityForResult(intent, 0x85);
    }

    /**
     * Makes the banner focusable and requests focus for it. A ScrollView scrolls a newly focused
     * child into view, so the page returns to the banner after the lists below are filled.
     */
    private void scrollToTop() {
        Log.i("TTSS", "Banner焦点");
        convenientBanner.setFocusable(true);
        convenientBanner.setFocusableInTouchMode(true);
        convenientBanner.requestFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the city picker counts. It sets the shared IS_FIXED_ADDRESS flag,
        // after which MyLocationListener stops overwriting the label and saved area, and it shows
        // the returned city name.
        if (requestCode == 0x85) {
            if (Activity.RESULT_OK == resultCode) {
                Constant.IS_FIXED_ADDRESS = true;
                top_loc_tv.setText(data.getStringExtra(IntentBundleKey.LOCCITY));
            }
        }
    }



    /**
     * Replaces the recommended items with the guessYouLike list from the grouping data, using the
     * adapter's clearAll and addAll. Any exception is caught and printed.
     */
    private void updateView(IndexGoodsGroupingBean.DataEntity DataEntity) {
            try {
                LogsUtil.normal("size=" + DataEntity.getGuessYouLike().size());
                if (DataEntity.getGuessYouLike() != null) {
                    mIndexFavoriteProductGvAdapter.clearAll();
                    mIndexFavoriteProductGvAdapter.addAll(DataEntity.getGuessYouLike());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Dispatches each response by type, and each branch parses a different bean with Gson. A null
     * parse or a JsonSyntaxException shows a toast.
     */
    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // The refresh header is closed first for every type, so any response ends a pull gesture.
        mPullRefreshScrollView.onRefreshComplete();
        // result1 turns every literal {} into "", so {"data":{}} becomes {"data":""}. The branches
        // parse result1, except 201, 205 and 405, which use result unchanged.
        String result1 = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        switch (type) {
            case 201:
                try {
                    if (result == null) {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                        return;
                    }
                    try {
                        UpdataVersionBean data_version = gson.fromJson(result, UpdataVersionBean.class);
                        PackageManager packageManager = mContext.getPackageManager();
                        //getPackageName()是你当前类的包名，0代表是获取版本信息
                        PackageInfo packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
                        // The installed code is raised by one before being passed on: versionCode
                        // 7 reaches UpdateManager as "8".
                        int versioncode_client = packInfo.versionCode + 1;
                        String versionCode = versioncode_client + "";

                        Log.i("TTLS", "getResult-->versionCode" + versionCode);
                        String apk_url = data_version.getData().getUrl();

                        // Removes every CRLF pair and trims outer spaces, so "a.apk\r\n " becomes
                        // "a.apk".
                        apk_url = apk_url.replace("\r\n", "").trim();
                        // A failure in parsing, the package lookup or the update check is
                        // swallowed by the inner catch.
                        new UpdateManager(mContext, versionCode, apk_url, data_version.getData().getComment()).checkUpdate();
                    } catch (Exception e) {
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            case 234:
                IndexGoodsGroupingBean GoodsGrouping = null;
                try {
                    GoodsGrouping = gson.fromJson(result1, IndexGoodsGroupingBean.class);
                    if (GoodsGrouping != null) {

                        // The list is refilled in place, so initBanner receives the same object
                        // with its new contents.
                        if (bannerList != null) {
                            bannerList.clear();
                        }
                        String b_id = "";
                        List<IndexGoodsGroupingBean.DataEntity.HomeImgEntity> homeImgEntities = GoodsGrouping.getData().getHomeImg();
                        if (homeImgEntities != null) {
                            for (int i = 0; i < homeImgEntities.size(); i++) {
                                bannerList.add(homeImgEntities.get(i).getImg());
                                // Each description gets a trailing #, so "a" and "b" give "a#b#".
                                // The joined text is stored under CONFIG_PREFERENCE_BANNER, and
                                // entry i lines up with image i in bannerList.
                                b_id = b_id + homeImgEntities.get(i).getDescription() + "#";
                            }
                            PreferenceUtil.putSharePreference(mContext, Constant.CONFIG_PREFERENCE_BANNER, b_id);
                            initBanner();
                        }
                        updateView(GoodsGrouping.getData());

                        // The news request goes out only after the grouping data is applied, which
                        // keeps the chain in order: category, then grouping, then news.
                        getNoticeListAPI();
                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }
                    // Focus moves to the banner on every 234 response that parses without a syntax
                    // error, even when the parse gives null.
                    scrollToTop();//页面焦点
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;

            case 284:
                try {
                    // Notice responses go to updataNews, which rebuilds both news groups.
                    IndexNewsListBean noticeBean = gson.fromJson(result1, IndexNewsListBean.class);
                    if (noticeBean != null) {

                        updataNews(noticeBean);

                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;

            case 232:
                try {
                    // The grouping request is sent before this response is parsed, so it goes out
                    // even when parsing fails or returns null.
                    getGoodsGroupingAPI();
                    IndexGoodsCategoryBean data = gson.fromJson(result1, IndexGoodsCategoryBean.class);
                    if (data == null) {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    } else {
                        // Cleared and refilled in place; an empty data list leaves the grid empty.
                        mDataEntities.clear();
                        mDataEntities.addAll(data.getData());
                        mIndexGoodsCategoryGvAdapter.notifyDataSetChanged();
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            case 205:
                try {
                    // Matches the located city against the returned city list by substring. The
                    // first entry whose name is contained in mLocCity is saved as the Area, so a
                    // located name carrying a suffix still matches the bare entry name. If nothing
                    // matches, a toast is shown and entry 0 is saved instead.
                    CityBean data = gson.fromJson(result, CityBean.class);
                    if (data != null) {
                        // Skipped when mLocCity is empty or the text "null", so no Area is saved
                        // before a usable city is known.
                        if (!TextUtils.isEmpty(mLocCity) && !mLocCity.equals("null")) {
                            Boolean isCorrentCity = false;
                            for (int i = 0; i < data.getData().size(); i++) {

                                if (mLocCity.contains(data.getData().get(i).getName())) {
                                    isCorrentCity = true;
                                    Area area = new Area(data.getData().get(i).getId() + "", data.getData().get(i).getName() + "");
                                    SharePreferenceUtils.getInstance(getActivity()).saveArea(area);
                                    break;
                                }
                            }
                            if (!isCorrentCity) {
                                ToastUtil.DisplayToast(mContext, "当前城市尚未开通服务!", 1);
                                Area area = new Area(data.getData().get(0).getId() + "", data.getData().get(0).getName() + "");
                                SharePreferenceUtils.getInstance(getActivity()).saveArea(area);
                            }

                        }
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            case 285:
                try {
                    GoodsCategoryBean guessGoods = gson.fromJson(result1, GoodsCategoryBean.class);
                    if (guessGoods != null) {
                        // The 285 and 287 branches only record totalRecord, which loadMore
                        // compares with the adapter count; neither adds items to a list.
                        mTotalRecord = guessGoods.getData().getTotalRecord();
                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            case 287:
                try {
                    GoodsCategoryBean guessGoods = gson.fromJson(result1, GoodsCategoryBean.class);
                    if (guessGoods != null) {
                        mTotalRecord = guessGoods.getData().getTotalRecord();

                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;

            case 405:
                try {
                    if (result != null) {
                        try {
                            // Reads the data field from a raw JSONObject. A missing field throws
                            // JSONException, which is caught and printed.
                            JSONObject json = new JSONObject(result);
                            String status = json.getString("data");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    ;

    /**
     * Receives EventBean posts on the main thread, since the fragment registers with EventBus in
     * onCreateView. The body takes no action.
     */
    public void onEventMainThread(EventBean bean) {
    }


    ;

    /**
     * The first time the page becomes visible, only mIsFirst is cleared. On later visible calls,
     * the saved Area is read from SharePreferenceUtils.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            if (mIsFirst) {
                mIsFirst = false;

            } else {
                Area area = SharePreferenceUtils.getInstance(getActivity()).getArea();
            }
        }
    }


}
