/*
 * Shows a paged, pull-to-refresh list of after-sale records for the stored user. onCreateView
 * inflates the layout, binds the list, registers with EventBus and sets up the pull listeners and
 * the adapter. The list stays empty until the fragment becomes visible, when setUserVisibleHint
 * reads the user and calls refresh. Pulling down reloads from page 1. Pulling up asks for the next
 * page while fewer rows are shown than the total from the last reply. getResult parses each reply
 * into the adapter, and mPage, mSize and mTotalRecord carry the paging state between these steps.
 */
package com.jalvevex.pilot_education.activity.my_return_goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.adpter.AfterSaleListLvAdapter;
import com.jalvevex.pilot_education.bean.AfterSaleBean;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.fragment.BaseFragment;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RBFrag extends BaseFragment {
	@InjectView(R.id.base_plv)
	PullToRefreshListView base_plv;
	/**
	 * Null until setUserVisibleHint loads it; refresh sends nothing while it is null.
	 */
	private User mUser = null;
	private String m_id = "";
	private int mPage = 1;
	private int mSize = 10;
	/**
	 * Total count from the last parsed reply; loadMore compares the adapter's row count against
	 * it.
	 */
	private int mTotalRecord = 0;
	private AfterSaleListLvAdapter adapter;
	private List<AfterSaleBean.DataEntity.DatasEntity> datasEntities=new ArrayList<>();
    private Context mContext;
	@Override
	public View getView() {
		return super.getView();
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		view = inflater
				.inflate(R.layout.fragment_base_pulllistview, null);
		ButterKnife.inject(this, view);
		// Registered on every view creation and unregistered in onDestroyView, so each
		// registration has its matching unregister.
		EventBus.getDefault().register(this);
		mContext=getActivity();
		initBaseView();
		initLisener();
		initAdapter();
		return view;
	}

	private void initLisener() {
		// Mode BOTH turns on pull-down, which calls refresh, and pull-up, which calls loadMore.
		base_plv.setMode(PullToRefreshBase.Mode.BOTH);
		base_plv
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						refresh();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						loadMore();
					}
				});
	}
	private void initAdapter() {
		adapter = new AfterSaleListLvAdapter(mContext,datasEntities);
		base_plv.setAdapter(adapter);
		adapter.setItemClickListener(new ItemMultClickListener() {
			@Override
			public void onItemClick(View view, int postion) {

			}
			@Override
			public void onItemSubViewClick(int choice, int postion) {

			}
		});
	}

	private void refresh() {
		if (mUser != null) {
			adapter.clearAll();
			mPage = 1;
			// The page size becomes 1000 here and stays so for later loadMore calls. With 30
			// records, one page fills the list, and the next pull-up finds count 30 not below
			// total 30.
			mSize = 1000;
			getAfterSaleListApi(mUser.getmId(), mUser.getmToken(), mPage, mSize);
		}

	}

	private void loadMore() {
		// Before any reply mTotalRecord is 0, so no count is below it and pull-up only shows the
		// toast.
		if (adapter.getCount() < mTotalRecord) {
			mPage++;
			getAfterSaleListApi(mUser.getmId(), mUser.getmToken(), mPage, mSize);
		} else {
			ToastUtil.DisplayToast(getActivity(), "无更多数据!");
			// No request is sent in this branch, so getResult will not end the pull-up; the call
			// delayed by 200 ms ends it instead.
			base_plv.postDelayed(new Runnable() {
				@Override
				public void run() {
					base_plv.onRefreshComplete();
				}
			}, 200);
		}
	}

	private void initView() {
		mUser = SharePreferenceUtils.getInstance(getActivity())
				.getUser();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogsUtil.normal("OrderConfirm.requestCode=" + requestCode
				+ ",resultCode=" + resultCode);
		// Only RESULT_OK together with request code 133 reloads the list; every other combination
		// is just logged.
		switch (resultCode) {
			case Activity.RESULT_OK:
				switch (requestCode) {
					case 133:
						LogsUtil.normal("ShopCarFragment.REQUESTCODE_NORMAL");
						refresh();
						break;
				}
				break;

		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Each time the fragment becomes visible, the user is read again from preferences and the
		// list reloads from page 1.
		if (isVisibleToUser) {
			initView();
			refresh();
		}

	}

	public void onEventMainThread(EventBean bean) {
		LogsUtil.normal("ShopCarFragment=" + bean.getAction());
	}

	@Override
	public void getResult(String result, int type) {
		super.getResult(result, type);
		// The refresh indicator ends for every reply type, before the type is checked.
		base_plv.onRefreshComplete();
		Gson gson = new Gson();
		switch (type) {
			case 265://获取售后列表
				try {
					AfterSaleBean data = gson.fromJson(result, AfterSaleBean.class);
					if (data != null) {
						// Page 1 clears the adapter again, so the reply to refresh replaces the
						// rows while later pages append.
						if (mPage == 1) {
							adapter.clearAll();
						}
						adapter.addAll(data.getData().getDatas());
						mTotalRecord = data.getData().getTotalRecord();
						if (mTotalRecord == 0) {
							ToastUtil.DisplayToast(mContext, "还没有售后记录哦~~");
						}
					}
				} catch (Exception e) {
					// Any failure while parsing or reading the reply lands here, including a
					// missing data section. It only shows a debug toast, and the adapter keeps the
					// rows it had.
					try {
						ToastUtil.DisplayToastDebug(mContext,"返回内容异常!\n" + e.getMessage());
						e.printStackTrace();
					} catch (Exception e1) {
						ToastUtil.DisplayToastDebug(mContext,"返回内容异常!\n" + e1.getMessage());
						e1.printStackTrace();
					}
				}
				break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}
}
