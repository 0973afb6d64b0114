/*
 * Shows course tasks in a RecyclerView wrapped in a pull-to-refresh layout. onCreate binds the
 * views, wires the refresh and load-more listeners and the adapter, then calls refresh().
 * refresh() restarts from page 1, and loadMore() requests the next page only while the adapter
 * holds fewer rows than mTotalRecord. Responses come back through getResult, which closes the
 * refresh or load-more animation chosen by isRefresh and, for type 306, parses the JSON and
 * appends its rows to the adapter built on mList.
 */
package com.jalvevex.pilot_education.activity.hot_course.task;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.adpter.CourseTaskAdapter;
import com.jalvevex.pilot_education.bean.CourseTaskBean;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseTaskListActivity extends BaseActivity {
	 @InjectView(R.id.recyclerview)
	 RecyclerView mRecyclerView;
	 @InjectView(R.id.refreshLayout)
	 RefreshLayout mRefreshLayout;
	 
	
	private User mUser;
	/**
	 * Page number sent with each request; refresh() resets it to 1 and loadMore() increments it.
	 */
	private int mPage = 1;
	/**
	 * refresh() overwrites this with 10 before the first request, so every request sends a page
	 * size of 10.
	 */
	private int mSize=1000;
	/**
	 * Total row count reported by the last parsed response; loadMore() compares the adapter count
	 * against it.
	 */
	private int mTotalRecord=0;
	private CourseTaskAdapter mAdapter =null;
	/**
	 * Backing list handed to the adapter in initAdapter, so the adapter's clearAll and addAll act
	 * on the rows it displays.
	 */
	private List<CourseTaskBean.DataBean.DatasBean> mList = new ArrayList<CourseTaskBean.DataBean.DatasBean>();
	/**
	 * Tells getResult whether to finish the pull-down refresh or the load-more animation.
	 */
	boolean isRefresh = false;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_recruit_list);
		ButterKnife.inject(this);
		setTranslucentStatus(R.color.top_bar_bg);
		initBaseView();
		initBackButton(R.id.top_back_iv);
		setBaseTitle("预习及作业", 0);
		initView();
		initLisener();
		initAdapter();
		loadIntent();
		refresh();
	}

	
	private void loadIntent(){
		
	}

	private void initView() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRefreshLayout.setEnableHeaderTranslationContent(true);
		mUser = SharePreferenceUtils.getInstance(this).getUser();
	
	}

	private void initLisener() {
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				refresh();
				isRefresh= true;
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

	private void initAdapter() {
		mAdapter = new CourseTaskAdapter(this, mList);
		mRecyclerView.setAdapter(mAdapter);
		
		mAdapter.setItemClickListener(new ItemMultClickListener() {
			@Override
			public void onItemSubViewClick(int choice, int postion) {

			}

			@Override
			public void onItemClick(View view, int postion) {
			  
			}
		});
	}

	/**
	 * Clears the shown rows, then posts page 1 with size 10, both sent as strings, using the
	 * stored user's id and token.
	 */
	private void refresh() {
		mPage = 1;
		mSize = 10;
		mAdapter.clearAll();
		postCourseTaskAPI(mSize+"", mPage + "", mUser.getmId(),
				mUser.getmToken());
		
	}

	/**
	 * With mTotalRecord 25 and 20 rows shown, mPage goes from 2 to 3 and that page is requested.
	 * Once 25 or more rows are shown, a "no more data" toast appears and the load-more animation
	 * is closed after 2000 ms.
	 */
	private void loadMore() {
		if (!checkLogin(this)) {
			return;
		}
		
		if(mAdapter.getCount()<mTotalRecord){
			mPage = mPage + 1;
			postCourseTaskAPI(mSize+"", mPage + "", mUser.getmId(),
					mUser.getmToken());
		}else{
			ToastUtil.DisplayToast(this, "无更多数据!");
			mRefreshLayout.finishLoadmore(2000);
		}
	}

	public void onEventMainThread(EventBean bean) {
	}
	@Override
	public void getResult(String result, int type) {
		super.getResult(result, type);
		if (isRefresh) {
			mRefreshLayout.finishRefresh(10);
			LogsUtil.normal("刷下结束");
		} else {
			LogsUtil.normal("加载更多结束");
			mRefreshLayout.finishLoadmore(10);
		}
		if(type == 306){
			// A malformed body, or a response whose data part is null, throws here and lands in
			// the catch, which shows a toast instead of adding rows.
			try {
				Gson gson = new Gson();
				CourseTaskBean data = gson.fromJson(result,
						CourseTaskBean.class);
				if (data != null) {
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
