/*
 * Shows one goods category as a paged grid inside a pull-to-refresh scroll view, and opens a
 * detail screen for a tapped item. onCreate reads the stored user and builds the adapter over
 * mDataEntities. It then maps pull-down to refresh and pull-up to loadMore, reads the category id,
 * title and description from the launching Intent and sends the first request. Each JSON reply
 * arrives in getResult, which appends the page to the adapter and records the server's total so
 * loadMore knows when to stop. An EventBus subscription, registered in onCreate and dropped in
 * onDestroy, finishes the screen on a jump-to-shopcart event.
 */
package com.jalvevex.pilot_education.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.taobao.accs.ACCSManager;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.interfaces.ItemClickListener;
import com.jalvevex.pilot_education.adpter.GoodsCategoryGvAdapter;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.GoodsCategoryBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/*
 * 商品列表
 */
public class BookShopGoodsListActivity extends BaseActivity {

    /**
     * Backing list given to the adapter; the grid's contents change through the adapter's addAll
     * and clearAll.
     */
    private List<GoodsCategoryBean.DataEntity.DatasEntity> mDataEntities = new ArrayList<>();

    GoodsCategoryGvAdapter mGoodsCategoryGvAdapter;
    @InjectView(R.id.index_goods_category_gv)
    GridView index_goods_category_gv;

    @InjectView(R.id.index_pull_refresh_scrollview)
    PullToRefreshScrollView mPullRefreshScrollView;

    @InjectView(R.id.goods_list_category_iv)
    ImageView goods_list_category_iv;       //分类图标

    @InjectView(R.id.goods_list_goods_des)
    TextView goods_list_goods_des;       //商品分类描述

    private String goodsCategoryId;     //商品分类id
    private String mMCourseType;

    /**
     * mPage is the 1-based page sent with the next request, mSize the items per page and
     * mTotalRecord the total from the latest reply; loadMore compares the adapter count with
     * mTotalRecord.
     */
    private int mPage = 1;
    private int mSize = 18;
    private int mTotalRecord = 0;

    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        // initAdapter must run before loadIntent, because loadIntent calls refresh, which calls
        // clearAll on mGoodsCategoryGvAdapter.
        initAdapter();
        initLisener(); //初始化方法
        loadIntent();
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }

    private void loadIntent() {
        initBaseView();
        initBackButton(R.id.top_back_iv);
        String category_name = getIntent().getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME);
        mMCourseType = getIntent().getStringExtra(Constant.CONFIG_INTENT_TYPE);
        String category_text = getIntent().getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_DES);
        goods_list_goods_des.setText(category_text);
        setBaseTitle(category_name, 0);
        // The id has to be set before refresh sends it; if the extra is missing, null + "" turns
        // it into the text "null".
        goodsCategoryId = getIntent().getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID);
        refresh();
    }

    private void initLisener() {
        // BOTH enables pull-down and pull-up, and the listener below maps each to its own method.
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

    /**
     * Restarts at page 1 and clears the grid first, so the reply's items replace the old ones
     * instead of following them; the progress dialog shown here is closed in getResult.
     */
    private void refresh() {
        mPage = 1;
        mGoodsCategoryGvAdapter.clearAll();
        showProcessDialog();
        // The other filter arguments are empty strings; only the page, the size and the category
        // id vary between calls.
        getGoodsListInfoApi("", "", mPage, mSize, goodsCategoryId + "", "");
    }

    /**
     * Example: 18 items shown and mTotalRecord 40 requests page 2; at 36 items page 3 follows; at
     * 40 nothing is sent and the toast shows.
     */
    private void loadMore() {
        if (mGoodsCategoryGvAdapter.getCount() < mTotalRecord) {
            mPage++;
            getGoodsListInfoApi("", "", mPage, mSize,goodsCategoryId + "", "");
        } else {
            ToastUtil.DisplayToast(this, "无更多数据!");
            // No request is sent on this path, so getResult never ends the pull; the indicator is
            // closed here after 200 ms instead.
            mPullRefreshScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPullRefreshScrollView.onRefreshComplete();
                }
            }, 200);
        }
    }

    private void initAdapter() {
        mGoodsCategoryGvAdapter = new GoodsCategoryGvAdapter(this, mDataEntities);
        index_goods_category_gv.setAdapter(mGoodsCategoryGvAdapter);
        mGoodsCategoryGvAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The tapped position is resolved through the adapter, and the item's id (as a
                // string) and image are handed to the detail screen.
                GoodsCategoryBean.DataEntity.DatasEntity bean = (GoodsCategoryBean.DataEntity.DatasEntity) mGoodsCategoryGvAdapter.getItem(postion);
                Intent intent = new Intent(BookShopGoodsListActivity.this, GoodsDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ID, bean.getId() + "");
                intent.putExtra(Constant.CONFIG_INTENT_IMG, bean.getImg());
                Log.i("TTLS","商品ID--goodsLIst" + bean.getId() );
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        });
    }

    //EventBus接收跳转到购物车事件时关闭本界面
    public void onEventMainThread(EventBean bean) {
        // Only the action EVENT_JUMP_TO_SHOPCART closes the screen; other events are ignored.
        if (bean.getAction().equals("EVENT_JUMP_TO_SHOPCART")) {
            this.finish();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // The pull indicator and the progress dialog are closed for every reply before parsing, so
        // a failed parse still leaves the screen idle.
        mPullRefreshScrollView.onRefreshComplete();
        closeProcessDialog();
        // Each empty object {} in the reply becomes an empty string literal before Gson parses it.
        String result1 = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        // Only replies tagged 259 are parsed; any other type gets only super.getResult.
        if (type == 259) {
            try {
                GoodsCategoryBean data = gson.fromJson(result1, GoodsCategoryBean.class);
                if (data != null) {
                    // Appending is what lets pull-up pages build up; for page 1, refresh has
                    // already emptied the adapter.
                    mGoodsCategoryGvAdapter.addAll(data.getData().getDatas());
                    // The total is overwritten on every page and is what loadMore's stop test
                    // uses.
                    mTotalRecord = data.getData().getTotalRecord();
                    if (data.getData().getDatas().size() == 0) {
                        ToastUtil.DisplayToast(ACCSManager.mContext, "当前分类为空!");
                    }
                }
            } catch (JsonSyntaxException e) {
                // A malformed reply leaves the adapter and mTotalRecord unchanged and only raises
                // the debug toast.
                ToastUtil.DisplayToastDebug(this, "错误的返回内容!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
