/*
 * Shows a paged list of recommendation details in a refreshable RecyclerView. refresh resets to
 * page 1 and clears the adapter, loadMore asks for the next page while fewer rows are shown than
 * the server's total, and request picks the rewards API or the recommend API by isRewards.
 * getResult ends both refresh animations, stores the total and appends the rows of the page.
 * mLoading is true while a request is out and keeps setUserVisibleHint from starting a second
 * refresh.
 */
package com.jalvevex.pilot_education.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.adpter.RecommendAwardsListAdapter;
import com.jalvevex.pilot_education.bean.RecommendDetailBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.fragment.BaseFragment;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * One page of 推荐明细: the people the user invited (reply 223) or the user's rewards (222), page
 * by page. It loads once shown, so the two pages never wait for a reply at the same time.
 */
public class RecommendDetailFragment extends BaseFragment {

    /**
     * Argument key for the page kind; newInstance writes it and onCreateView reads it, so the kind
     * survives the fragment being recreated from its arguments.
     */
    private static final String KEY_REWARDS = "rewards";

    private RefreshLayout mRefreshLayout;
    private RecommendAwardsListAdapter mAdapter;
    private User mUser;
    private boolean isRewards;
    /**
     * Page number sent with each request, starting at 1; refresh resets it and loadMore raises it.
     */
    private int mPage = 1;
    /**
     * Rows asked for per page.
     */
    private int mSize = 10;
    /**
     * Total row count from the last reply; it stays 0 until a reply arrives, so a load-more before
     * then only shows 无更多数据.
     */
    private int mTotalRecord = 0;
    /**
     * Set in request and cleared first thing in getResult, so a reply that fails to parse still
     * clears it.
     */
    private boolean mLoading = false;

    public static RecommendDetailFragment newInstance(boolean rewards) {
        RecommendDetailFragment fragment = new RecommendDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_REWARDS, rewards);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_recommend_detail, container, false);
        isRewards = getArguments().getBoolean(KEY_REWARDS);
        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mAdapter = new RecommendAwardsListAdapter(getActivity(), new ArrayList<RecommendDetailBean.DataBean.DatasBean>());
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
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
        // If the page is already visible while its view is built, it loads now, because
        // setUserVisibleHint skipped the load while mAdapter was still null.
        if (getUserVisibleHint()) {
            refresh();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before its view exists, onCreateView loads the visible page.
        if (isVisibleToUser && mAdapter != null && !mLoading) {
            refresh();
        }
    }

    private void refresh() {
        mPage = 1;
        mAdapter.clearAll();
        request();
    }

    private void loadMore() {
        // Example: with 10 rows shown and a total of 25, page 2 is requested; at 30 of 30 no
        // request is sent and only the footer is closed.
        if (mAdapter.getCount() < mTotalRecord) {
            mPage = mPage + 1;
            request();
        } else {
            ToastUtil.DisplayToast(getActivity(), "无更多数据!");
            mRefreshLayout.finishLoadmore(10);
        }
    }

    private void request() {
        mLoading = true;
        if (isRewards) {
            // The page size and page number are sent as strings.
            postMyRewardDetailAPI(mSize + "", mPage + "", mUser.getmId(), mUser.getmToken());
        } else {
            postMyRecommendDetailAPI(mSize + "", mPage + "", mUser.getmId(), mUser.getmToken());
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Both animations are ended on every reply before parsing, so neither spinner stays up
        // when parsing fails.
        mLoading = false;
        mRefreshLayout.finishRefresh(10);
        mRefreshLayout.finishLoadmore(10);
        if (type == 222 || type == 223) {
            try {
                RecommendDetailBean data = new Gson().fromJson(result, RecommendDetailBean.class);
                if (data != null && data.getData() != null) {
                    // The total is taken again from each reply, so the point where loadMore stops
                    // follows the latest server count.
                    mTotalRecord = data.getData().getTotalRecord();
                    mAdapter.addAll(data.getData().getDatas());
                } else {
                    ToastUtil.DisplayToast(getActivity(), "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(getActivity(), "返回内容异常!");
                e.printStackTrace();
            }
        }
    }
}
