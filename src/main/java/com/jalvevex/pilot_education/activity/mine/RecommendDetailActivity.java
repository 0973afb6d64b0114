package com.jalvevex.pilot_education.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.adpter.RecommendAwardsListAdapter;
import com.jalvevex.pilot_education.bean.RecommendDetailBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐明细: the awards earned from recommended users, page by page.
 */
public class RecommendDetailActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    private RecommendAwardsListAdapter mAdapter;
    private List<RecommendDetailBean.DataBean.DatasBean> mList = new ArrayList<>();
    private User mUser;
    private int mPage = 1;
    private int mSize = 10;
    private int mTotalRecord = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_list);
        initBaseView();
        setBaseTitle("推荐明细", 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        refresh();
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new RecommendAwardsListAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
    }

    private void refresh() {
        mPage = 1;
        mAdapter.clearAll();
        postMyRewardDetailAPI(mSize + "", mPage + "", mUser.getmId(), mUser.getmToken());
    }

    private void loadMore() {
        if (mAdapter.getCount() < mTotalRecord) {
            mPage = mPage + 1;
            postMyRewardDetailAPI(mSize + "", mPage + "", mUser.getmId(), mUser.getmToken());
        } else {
            ToastUtil.DisplayToast(this, "无更多数据!");
            mRefreshLayout.finishLoadmore(10);
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        mRefreshLayout.finishRefresh(10);
        mRefreshLayout.finishLoadmore(10);
        if (type == 222) {
            try {
                RecommendDetailBean data = new Gson().fromJson(result, RecommendDetailBean.class);
                if (data != null && data.getData() != null) {
                    mTotalRecord = data.getData().getTotalRecord();
                    mAdapter.addAll(data.getData().getDatas());
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }
}
