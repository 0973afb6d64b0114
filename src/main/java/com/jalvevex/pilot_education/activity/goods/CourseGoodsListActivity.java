/*
 * Shows the courses of one goods category in a grid inside a pull-to-refresh scroll view, loading
 * them page by page from a list API. onCreate binds the views, builds the adapter and attaches the
 * pull listeners, then reads the intent and starts the first refresh. refresh and loadMore send
 * requests through getGoodsListInfoApi. The reply comes back in getResult, which ends the loading
 * UI, records the total count and appends the page to the adapter. Tapping a course opens a buy or
 * booking detail page, and an EventBus event closes the screen.
 */
package com.jalvevex.pilot_education.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.adpter.GoodsListGvAdapter;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.GoodsListBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CourseGoodsListActivity extends BaseActivity {

    @InjectView(R.id.index_goods_category_gv)
    GridView index_goods_category_gv;

    @InjectView(R.id.index_pull_refresh_scrollview)
    PullToRefreshScrollView mPullRefreshScrollView;

    GoodsListGvAdapter mGoodsListGvAdapter;

    @InjectView(R.id.goods_list_category_iv)
    ImageView goods_list_category_iv;
    @InjectView(R.id.goods_list_goods_des)
    TextView goods_list_goods_des;

    /**
     * The adapter is built on this list, and clearAll and addAll on the adapter change what the
     * grid shows.
     */
    List<GoodsListBean.DataEntity.DatasEntity> mDataEntities = new ArrayList<>();
    private User mUser;
    private String goodsCategoryId;
    /**
     * Page numbers start at 1, and each request asks for mSize (18) items.
     */
    private int mPage = 1;
    private int mSize = 18;

    /**
     * The total item count from the latest list reply. While it is still 0, before any reply,
     * loadMore reports that there is no more data.
     */
    private int mTotalRecord =0 ;
    private String mMCourseType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        // Must run before initAdapter and initLisener, because both use the bound views.
        ButterKnife.inject(CourseGoodsListActivity.this);
        // Paired with the unregister in onDestroy, so events stop once the screen is destroyed.
        EventBus.getDefault().register(CourseGoodsListActivity.this);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        initAdapter();
        initLisener();
        // Runs last because it calls refresh, which needs mGoodsListGvAdapter from initAdapter.
        loadIntent();
    }


    private void initView() {
        mUser = SharePreferenceUtils.getInstance(CourseGoodsListActivity.this)
                .getUser();
    }

    private void loadIntent() {

        initBaseView();
        initBackButton(R.id.top_back_iv);
        String category_name = getIntent().getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME);
        getIntent().getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_IMG);
        mMCourseType = getIntent().getStringExtra(Constant.CONFIG_INTENT_TYPE);
        String category_text =getIntent().getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_DES);


        goods_list_goods_des.setText(category_text);
        setBaseTitle(category_name, 0);
        goodsCategoryId = getIntent().getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID);
        refresh();
    }

    private void initLisener() {
        // BOTH enables pull-down, which triggers refresh, and pull-up, which triggers loadMore.
        mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                refresh();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                loadMore();

            }
        });
    }

    private void refresh() {
        // Resets to the first page and empties the grid, so the next reply replaces the items
        // instead of adding to them.
        mPage = 1;
        mGoodsListGvAdapter.clearAll();
        showProcessDialog();
        getGoodsListInfoApi("", "", mPage, mSize, "" + goodsCategoryId, "");
    }

    private void loadMore() {

        // Requests the next page only while fewer items are shown than the server reported. For
        // example, with a total of 40: at 18 shown, page 2 is requested; at 36, page 3; at 40, the
        // no-more-data toast appears.
        if (mGoodsListGvAdapter.getCount() < mTotalRecord) {
            mPage++;
            getGoodsListInfoApi("", "", mPage, mSize, "" + goodsCategoryId, "");
        } else {
            ToastUtil.DisplayToast(CourseGoodsListActivity.this, "无更多数据!");
            // No request goes out here, so getResult never ends the pull. Without this call the
            // pull-up indicator would stay in its refreshing state.
            mPullRefreshScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPullRefreshScrollView.onRefreshComplete();
                }
            }, 200L);
         }

    }


    private void initAdapter() {

        mGoodsListGvAdapter = new GoodsListGvAdapter(CourseGoodsListActivity.this, mDataEntities);
        index_goods_category_gv.setAdapter(mGoodsListGvAdapter);

        mGoodsListGvAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

                // The position comes from the adapter, so it indexes the adapter's current items.
                GoodsListBean.DataEntity.DatasEntity data = ((GoodsListBean.DataEntity.DatasEntity) mGoodsListGvAdapter.getItem(postion));

                Intent intent ;

                // The course type decides whether the buy or the booking detail page opens
                if("我要购课".equals(mMCourseType)){
                    intent = new Intent(CourseGoodsListActivity.this, BuyCourseDetailActivity.class);
                }else{
                    intent = new Intent(CourseGoodsListActivity.this, YuYueCourseDetailActivity.class);
                }

                // The detail page receives the course id as a string.
                intent.putExtra(Constant.CONFIG_INTENT_ID, "" + data.getId());
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {

            }
        });

    }

    // Close this list when the app jumps to the shopping cart
    public void onEventMainThread(EventBean eventBean) {

        if (eventBean.getAction().equals("EVENT_JUMP_TO_SHOPCART")) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(CourseGoodsListActivity.this);
        super.onDestroy();
    }

    @Override
    public void getResult(String apiResponse, int apiType) {
        super.getResult(apiResponse, apiType);
        // Ends the pull animation and closes the dialog for every reply, before the type is
        // checked.
        mPullRefreshScrollView.onRefreshComplete();
        closeProcessDialog();
        // Empty JSON objects are turned into empty strings before parsing
        String jsonData = apiResponse.replace("{}","\"\"");
        Gson gson = new Gson();
        // Only list replies (type 259) change the grid. Other reply types only end the loading UI.
        if (apiType == 259) {
            try {
                GoodsListBean data = gson.fromJson(jsonData, GoodsListBean.class);
                if (data != null) {

                    // Refreshed on every page, so loadMore compares against the latest total.
                    mTotalRecord = data.getData().getTotalRecord();

                    // Appends the page. Because refresh cleared the adapter, page 1 replaces the
                    // old items and later pages add to them.
                    mGoodsListGvAdapter.addAll(data.getData().getDatas());
                } else {
                    ToastUtil.DisplayToastDebug(CourseGoodsListActivity.this, "数据解析异常!");
                }
            } catch (JsonSyntaxException e) {
                ToastUtil.DisplayToastDebug(CourseGoodsListActivity.this, "错误的返回内容!\n" + e.getMessage());
                e.printStackTrace();
            }
        }

    }

}
