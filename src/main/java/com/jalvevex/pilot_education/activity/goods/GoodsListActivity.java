/*
 * Shows one goods category as a paged grid inside a pull-to-refresh scroll view and opens a detail
 * screen for a tapped item. onCreate injects the views, builds the adapter, wires the pull
 * listeners, then reads the category from the Intent and loads page one. Pulling down restarts at
 * page one and pulling up asks for the next page. Every response arrives in getResult, which ends
 * the pull animation, closes the progress dialog, stores the server's total count and appends the
 * parsed items. That total and the adapter's item count decide whether another page is requested.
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

/**
 * 商品列表界面
 */
public class GoodsListActivity extends BaseActivity {
    @InjectView(R.id.index_goods_category_gv)
    GridView index_goods_category_gv;
    @InjectView(R.id.index_pull_refresh_scrollview)
    PullToRefreshScrollView mPullRefreshScrollView;
    @InjectView(R.id.goods_list_category_iv)
    ImageView goods_list_category_iv;
    @InjectView(R.id.goods_list_goods_des)
    TextView goods_list_goods_des;

    GoodsListGvAdapter mGoodsListGvAdapter;

    List<GoodsListBean.DataEntity.DatasEntity> mDataEntities = new ArrayList<GoodsListBean.DataEntity.DatasEntity>();

    /**
     * Current page, starting at 1; refresh resets it and loadMore increments it before each
     * further request.
     */
    private int mPage = 1;
    /**
     * Items requested per page.
     */
    private int mSize = 18;
    /**
     * Total reported by the last parsed response; while it is 0, loadMore never requests another
     * page.
     */
    private int mTotalRecord = 0;
    private User mUser;
    /**
     * Category id from the launching Intent, sent as text; if the extra is absent, the
     * concatenation in refresh and loadMore sends the string "null".
     */
    private String goodsCategoryId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ButterKnife.inject(this);
        // The matching unregister is in onDestroy; without it the bus would keep delivering events
        // to a destroyed activity and keep it in memory.
        EventBus.getDefault().register(this);

        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        // initAdapter must run before loadIntent, because loadIntent ends in refresh, which calls
        // clearAll on the adapter.
        initAdapter();
        initLisener();
        loadIntent();
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(GoodsListActivity.this).getUser();
    }

    private void loadIntent() {
        initBaseView();
        initBackButton(R.id.top_back_iv);
        String key = getIntent().getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME);
        getIntent().getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_IMG);
        // Description text shown under the category image.
        String text = getIntent().getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_DES);
        goods_list_goods_des.setText(text);
        setBaseTitle(key, 0);

        goodsCategoryId = getIntent().getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID);
        // The first load runs only after the category id has been read.
        refresh();
    }

    private void initLisener() {
        // BOTH enables pull-down and pull-up, which the listener below routes to refresh and
        // loadMore.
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
        // Restarting at page 1 and clearing existing items keeps the new first page from being
        // appended after old results.
        mPage = 1;
        mGoodsListGvAdapter.clearAll();
        // The dialog is closed in getResult; loadMore shows none.
        showProcessDialog();
        getGoodsListInfoApi("", "", mPage, mSize, "" + goodsCategoryId, "");
    }

    private void loadMore() {
        // With 18 per page and a total of 40, the adapter holds 18 items and then 36, so pages 2
        // and 3 are requested; at 40 items the next pull shows the no-more-data toast instead.
        if (mGoodsListGvAdapter.getCount() < mTotalRecord) {
            mPage++;
            getGoodsListInfoApi("", "", mPage, mSize, "" + goodsCategoryId, "");
        } else {
            ToastUtil.DisplayToast(GoodsListActivity.this, "无更多数据!");
            // This branch sends no request, so getResult will not end the pull animation; this
            // call closes it after 200 ms instead.
            mPullRefreshScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPullRefreshScrollView.onRefreshComplete();
                }
            }, 200);
        }
    }


    private void initAdapter() {
        mGoodsListGvAdapter = new GoodsListGvAdapter(this, mDataEntities);
        index_goods_category_gv.setAdapter(mGoodsListGvAdapter);

        mGoodsListGvAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                // The position from the adapter's callback is looked up in the same adapter to get
                // the tapped item, and its id is passed on as text.
                GoodsListBean.DataEntity.DatasEntity data = (GoodsListBean.DataEntity.DatasEntity) mGoodsListGvAdapter.getItem(postion);
                Intent intent = new Intent(GoodsListActivity.this, CourseWithStudentDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ID, "" + data.getId());
                intent.putExtra(Constant.CONFIG_INTENT_IMG, data.getImg());
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {

            }
        });

    }

    /**
     * EventBus calls this on the main thread for each posted EventBean; the shopping-cart jump
     * action closes this screen.
     */
    public void onEventMainThread(EventBean event) {
        if (event.getAction().equals("EVENT_JUMP_TO_SHOPCART")) {
            finish();
        }
    }


    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // The pull animation and the dialog end for every response type before parsing, so they
        // stop even when parsing fails.
        mPullRefreshScrollView.onRefreshComplete();
        closeProcessDialog();
        // Each "{}" becomes an empty string literal before parsing, so for example "img":{} turns
        // into "img":"" and such fields can be read as strings.
        String json = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        // Only responses tagged 259 are parsed here; other types get just the base handling above.
        if (type == 259) {
            try {
                GoodsListBean data = gson.fromJson(json, GoodsListBean.class);

                if (data != null) {

                    // Each response overwrites the total, and its page is appended after the items
                    // already shown.
                    mTotalRecord = data.getData().getTotalRecord();
                    mGoodsListGvAdapter.addAll(data.getData().getDatas());
                } else {
                    ToastUtil.DisplayToastDebug(GoodsListActivity.this, "数据解析异常!");
                }

            } catch (JsonSyntaxException e) {
                // Malformed JSON shows a debug toast and leaves the list as it was.
                ToastUtil.DisplayToastDebug(GoodsListActivity.this, "错误的返回内容!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
