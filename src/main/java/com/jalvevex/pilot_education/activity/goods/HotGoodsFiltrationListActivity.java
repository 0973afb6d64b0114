/*
 * Shows a category's labels in a list and the goods of the selected label in a second list, with
 * pull-down refresh, pull-up paging and a detail screen on tap. onCreate binds the views, builds
 * both adapters and sends a category request. Its response (type 232) fills the labels, selects
 * the first one and requests page 1 of that label's goods. The goods response (type 259) fills the
 * goods adapter and records the total count. Label taps, pull-down and pull-up all re-request
 * goods using the shared goodsCategoryId, mPage and mSize, and the isRefresh and isLoadMore flags
 * set before each request tell getResult whether to replace or append.
 */
package com.jalvevex.pilot_education.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.interfaces.ItemClickListener;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.adpter.GoodsHotGoodsCategoryListAdapter;
import com.jalvevex.pilot_education.adpter.LableAdapter;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.GoodsListBean;
import com.jalvevex.pilot_education.bean.LableBean;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HotGoodsFiltrationListActivity extends BaseActivity {
    @InjectView(R.id.base_pgv)
    PullToRefreshGridView base_pgv;
    @InjectView(R.id.base_plv)
    ListView base_plv;
    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;
    @InjectView(R.id.top_default_rl)
    RelativeLayout top_default_rl;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @InjectView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    int category_id;
    private LableAdapter lableAdapter;
    /**
     * Backing list handed to lableAdapter, which reads labels from it.
     */
    private List<LableBean.DataEntity> lableBeans = new ArrayList<>();
    private List<GoodsListBean.DataEntity.DatasEntity> goodsCategoryBeans = new ArrayList<>();
    /**
     * Id of the selected label. Set by the first category response or by a label tap, and sent
     * with every goods request.
     */
    private String goodsCategoryId;
    private GoodsHotGoodsCategoryListAdapter mGoodsHotGoodsCategoryListAdapter;
    /**
     * Page number starting at 1. loadMore raises it by one, and refresh and the category response
     * reset it to 1.
     */
    private int mPage = 1;
    private int mSize = 10;
    /**
     * Total goods count reported by the last goods response. loadMore compares the adapter's item
     * count with it.
     */
    private int mTotalRecord = 0;
    /**
     * False means the next goods response replaces the goods list, true means it is appended.
     */
    private boolean isLoadMore = false;
    /**
     * When true, getResult clears the goods adapter and ends the header refresh; when false it
     * ends the load-more footer instead.
     */
    boolean isRefresh=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_goods_filltration_list);
        ButterKnife.inject(this);
        // Registration lets onEventMainThread receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        loadIntent();
        initAdapter();
        initLisener();
    }

    private void loadIntent() {
        initBaseView();
        initBackButton(R.id.top_back_iv);
        String category_name = getIntent().getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME);
        // Concatenating with "" turns a missing extra into the text null.
        setBaseTitle("" + category_name, 0);
        // Falls back to 0 when the intent carries no id.
        category_id = getIntent().getIntExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, 0);
        getGoodsCategoryListApi("", category_name, "1", "");
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());//设置默认动画
        mRefreshLayout.setEnableHeaderTranslationContent(true);
    }

    private void initAdapter() {
        lableAdapter = new LableAdapter(this, lableBeans);
        base_plv.setAdapter(lableAdapter);
        lableAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Marks the tapped label as selected, then redraws the list so the highlight
                // moves.
                lableAdapter.setSelection(postion);
                lableAdapter.notifyDataSetChanged();
                LableBean.DataEntity data = (LableBean.DataEntity) lableAdapter.getItem(postion);
                goodsCategoryId = data.getId();
                // These flags make getResult clear the current goods before adding the new label's
                // goods.
                isLoadMore = false;
                isRefresh=true;
                getGoodsListInfoApi("", "", mPage, mSize, "" + goodsCategoryId, "热点课程");
            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }
        });
        mGoodsHotGoodsCategoryListAdapter = new GoodsHotGoodsCategoryListAdapter(this, goodsCategoryBeans);
        mRecyclerView.setAdapter(mGoodsHotGoodsCategoryListAdapter);
        mGoodsHotGoodsCategoryListAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                GoodsListBean.DataEntity.DatasEntity data = mGoodsHotGoodsCategoryListAdapter.getItem(postion);
                Intent intent = new Intent(HotGoodsFiltrationListActivity.this, HotCourseDetailActivity.class);
                // The id is sent as a string by concatenating it with "".
                intent.putExtra(Constant.CONFIG_INTENT_ID, "" + data.getId());
                intent.putExtra(Constant.CONFIG_INTENT_IMG, data.getImg());
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {

            }
        });
    }

    private void initLisener() {
        // BOTH enables pull-down, which calls refresh, and pull-up, which calls loadMore.
        base_pgv.setMode(PullToRefreshBase.Mode.BOTH);
        base_pgv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                loadMore();
            }
        });
    }

    private void refresh() {
        mPage = 1;
        showProcessDialog();
        // isLoadMore is left unchanged, because getResult clears the adapter whenever isRefresh is
        // true.
        isRefresh=true;
        getGoodsListInfoApi("", "", mPage, mSize, "" + goodsCategoryId, "热点课程");

    }

    private void loadMore() {
        // With mSize 10 and mTotalRecord 25, pages 1 and 2 give 20 items, so page 3 is requested;
        // at 25 items the no-more-data toast shows instead.
        if (mGoodsHotGoodsCategoryListAdapter.getCount() < mTotalRecord) {
            mPage++;
            showProcessDialog();
            isRefresh=false;
            isLoadMore = true;
            getGoodsListInfoApi("", "", mPage, mSize, "" + goodsCategoryId, "热点课程");

        } else {
            ToastUtil.DisplayToast(this, "无更多数据!");
            // No request is sent on this path, so the pull-up indicator is ended here after a 200
            // ms delay.
            base_plv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    base_pgv.onRefreshComplete();
                }
            }, 200);
        }
    }

    /**
     * EventBus calls this on the main thread for each posted EventBean. A jump-to-shop-cart action
     * closes this screen.
     */
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_JUMP_TO_SHOPCART")) {
            this.finish();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Each response ends the pull indicator and the progress dialog, whatever its type.
        base_pgv.onRefreshComplete();
        closeProcessDialog();
        // Turns each empty object into an empty string, so "img":{} becomes "img":"" before Gson
        // parses it.
        String json = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        // The flag is checked before the type, so a category response also clears the goods
        // adapter when isRefresh is true.
        if (isRefresh){
            mRefreshLayout.finishRefresh(10);
            LogsUtil.normal("刷下结束");
            mGoodsHotGoodsCategoryListAdapter.clearAll();
        }else {
            LogsUtil.normal("加载更多结束");
            mRefreshLayout.finishLoadmore(10);
        }
        try {
            // 232: category list result
            if (type == 232) {
                LableBean data = gson.fromJson(json, LableBean.class);
                if (data != null) {
                    // Labels are appended, and the first one is highlighted to match the goods
                    // requested below.
                    lableAdapter.addAll(data.getData());
                    lableAdapter.setSelection(0);
                    lableAdapter.notifyDataSetChanged();
                    // An empty label list sends no goods request.
                    if (data.getData().size() == 0) {
                        ToastUtil.DisplayToast(this, "当前分类为空!");
                    } else {
                        goodsCategoryId = data.getData().get(0).getId();
                        mPage=1;
                        getGoodsListInfoApi("", "", mPage, mSize, "" + goodsCategoryId, "热点课程");
                    }
                } else {
                    ToastUtil.DisplayToastDebug(this, "数据解析异常!");
                }
            }
            // 259: goods list result
            if (type == 259) {
                GoodsListBean data = gson.fromJson(json, GoodsListBean.class);
                if (data != null) {
                    if (!isLoadMore) {
                        mGoodsHotGoodsCategoryListAdapter.clearAll();
                    }
                    mGoodsHotGoodsCategoryListAdapter.addAll(data.getData().getDatas());
                    mTotalRecord = data.getData().getTotalRecord();
                }
            }
        } catch (JsonSyntaxException e) {
            ToastUtil.DisplayToastDebug(this, "错误的返回内容!\n" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
