/*
 * Shows a paged list of goods for the first category stored in preferences, and opens a detail
 * screen when an item is tapped. onCreateView wires the adapter, the pull-to-refresh and load-more
 * listeners and the category id, then asks for page 1. Both refresh and loadMore send the same
 * list request with the current page. getResult parses replies tagged 259 and reads the shared
 * isRefresh flag to decide whether to clear the list before appending. The mTotalRecord value from
 * each reply limits how far loadMore keeps paging.
 */
package com.jalvevex.pilot_education.activity.hot_course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.goods.HotCourseDetailActivity;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.adpter.GoodsHotGoodsCategoryListAdapter;
import com.jalvevex.pilot_education.bean.GoodsListBean;
import com.jalvevex.pilot_education.bean.LableBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.fragment.BaseFragment;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.PreferenceUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment_a extends BaseFragment {
    private View view;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @InjectView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private Context mContext;
    private GoodsHotGoodsCategoryListAdapter adapter;
    /**
     * Page number sent with each request; refresh resets it to 1 and loadMore raises it by one.
     */
    private int mPage = 1;
    private int mSize = 10;
    /**
     * Total count reported by the last parsed reply; loadMore stops paging once the adapter holds
     * this many items.
     */
    private int mTotalRecord = 0;
    String category_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_a, container, false);
        ButterKnife.inject(this, view);
        mContext = getActivity();
        initAdapter();
        initLisener();
        initView();
        // Must come after initView, because the request carries the category_id that initView
        // reads. isRefresh starts false, so this first reply takes the load-more branch in
        // getResult and appends without clearing.
        refresh();
        return view;
    }

    private void loadData() {
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRefreshLayout.setEnableHeaderTranslationContent(true);

        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();

        String goodsCategory = PreferenceUtil.getGoodsCategoryPreference(mContext,
                Constant.CONFIG_PREFERENCE_GOODS_CATEGORY);
        Gson gson = new Gson();
        LableBean bean = gson.fromJson(goodsCategory, LableBean.class);
        if (bean != null) {
            // Takes the id of the first stored category as a string. If the stored JSON does not
            // parse to a bean, only the toast is shown and category_id stays unset.
            category_id = bean.getData().get(0).getId() + "";

        } else {
            ToastUtil.DisplayToast(mContext, "数据解析异常!");
        }


    }

    private void initAdapter() {
        // goodsCategoryBeans is filled in at construction, so it already exists here even though
        // it is declared at the end of the class.
        adapter = new GoodsHotGoodsCategoryListAdapter(mContext, goodsCategoryBeans);
        mRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                GoodsListBean.DataEntity.DatasEntity bean = adapter.getItem(postion);
                Intent intent = new Intent(mContext, HotCourseDetailActivity.class);
                //设置商品id 进入详情
                intent.putExtra(Constant.CONFIG_INTENT_ID, bean.getId() + "");
                intent.putExtra(Constant.CONFIG_INTENT_IMG, bean.getImg());
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {
            }
        });

    }


    private void initLisener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
                // The flag is set after refresh sends its request. getResult reads it when the
                // reply arrives, to decide whether to drop the old rows.
                isRefresh = true;
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                loadMore();
            }
        });
    }

    private void loadMore() {
        // Example: with 20 items shown and mTotalRecord 25, page 3 is requested. At 25 of 25 the
        // toast shows and the footer closes after 2000 ms instead.
        if (adapter.getCount() < mTotalRecord) {
            mPage++;
            getGoodsListInfoApi("", "", mPage, mSize, category_id + "", "热点课程");
        } else {
            ToastUtil.DisplayToast(mContext, "无更多数据!");
            mRefreshLayout.finishLoadmore(2000);
        }
    }

    /**
     * 刷新页面
     */
    private void refresh() {
        mPage = 1;
        mSize = 10;
        showProcessDialog();
        getGoodsListInfoApi("", "", mPage, mSize, category_id + "", "热点课程");
    }

    boolean isRefresh = false;

    @Override
    public void getResult(String result, int requestTag) {
        super.getResult(result, requestTag);
        LogsUtil.normal("LevelAFragment .Type=" + requestTag + ",Result=" + result);
        // A reload ends the header animation and empties the adapter before the new page is added;
        // otherwise only the load-more footer is closed.
        if (isRefresh) {
            mRefreshLayout.finishRefresh(10);
            LogsUtil.normal("刷下结束");
            adapter.clearAll();
        } else {
            LogsUtil.normal("加载更多结束");
            mRefreshLayout.finishLoadmore(10);
        }

        // Every literal {} in the reply becomes an empty string before parsing, so a field sent as
        // "img":{} is read as "img":"".
        String json = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        closeProcessDialog();
        if (requestTag == 259) {
            closeProcessDialog();
            GoodsListBean bean = gson.fromJson(json, GoodsListBean.class);
            if (bean != null) {
                // Each parsed reply replaces the total and appends its rows. A page with no rows
                // still closes the dialog and shows the empty-category toast.
                mTotalRecord = bean.getData().getTotalRecord();
                adapter.addAll(bean.getData().getDatas());
                if (bean.getData().getDatas().size() == 0) {
                    ToastUtil.DisplayToast(mContext, "当前分类为空!");
                }
            }
        }
    }

    private User mUser;

    List<String> bannerList = new ArrayList<>();
    private List<GoodsListBean.DataEntity.DatasEntity> goodsCategoryBeans = new ArrayList<GoodsListBean.DataEntity.DatasEntity>();

}
