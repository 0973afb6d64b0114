/*
 * Shows a paged list of recruitment entries with pull-to-refresh and load-more. onCreate binds the
 * views, wires the refresh listeners and the adapter, then calls refresh. refresh resets to page
 * 1, empties the adapter and calls getRecruitInfoApi. Responses arrive in getResult, which first
 * ends the header or footer animation and then, for type 288, appends the parsed entries.
 * isRefresh records which gesture started the request so getResult finishes the matching
 * animation. Tapping an entry opens CommitResumeActivity with that entry's id.
 */
package com.jalvevex.pilot_education.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.activity.resume.CommitResumeActivity;
import com.jalvevex.pilot_education.adpter.RecruitListAdapter;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.RecruitListBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RecruitListActivity extends BaseActivity {

	GridView goods_classify_gv;

	@InjectView(R.id.recyclerview)
	RecyclerView mRecyclerView;

	@InjectView(R.id.refreshLayout)
	RefreshLayout mRefreshLayout;

	private User mUser;

	private int mPage = 1;
	/**
	 * refresh sets this to 10 before the first request this class makes.
	 */
	private int mSize = 1000;
	/**
	 * loadMore compares the adapter's item count against this total to decide whether another page
	 * exists. It starts at 0.
	 */
	private int mTotalRecord = 0;
	private String level = "1";
	private RecruitListAdapter mAdapter = null;
	private List<RecruitListBean.DataBean> mList = new ArrayList<>();

	private PopupWindow pop;
	private String mBillType;
	String billType = "提现";

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_recruit_list);
		ButterKnife.inject(this);
		initBaseView();
		setTranslucentStatus(R.color.top_bar_bg);
		initBackButton(R.id.top_back_iv);

		initView();
		initBillTypeData();
		initLisener();
		initAdapter();
		loadIntent();
		// Runs after initAdapter because refresh calls mAdapter.clearAll and needs a non-null
		// adapter.
		refresh();
	}

	private void loadIntent() {
		setBaseTitle("招聘", 0);
	}

	private void initBillTypeData() {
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
				// Marks the request as a refresh so getResult finishes the header animation
				// instead of the footer.
				isRefresh = true;
			}
		});
		mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshlayout) {
				// Set before loadMore so getResult finishes the footer animation for this request.
				isRefresh = false;
				loadMore();
			}
		});
	}

	private void initAdapter() {

		mAdapter = new RecruitListAdapter(R.layout.item_recruit_section_content, R.layout.item_section_recruit_head,
				mList);

		mRecyclerView.setAdapter(mAdapter);

		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Intent intent = new Intent(RecruitListActivity.this, CommitResumeActivity.class);
				// Sends the tapped entry's id as a string extra. Adding an empty string converts
				// the id to text whatever its type.
				intent.putExtra(Constant.CONFIG_INTENT_ADD_RESUME, mAdapter.getCurBean(position).getId() + "");
				startActivity(intent);
			}
		});

		mAdapter.setItemClickListener(new ItemMultClickListener() {
			@Override
			public void onItemSubViewClick(int choice, int postion) {
			}

			@Override
			public void onItemClick(View view, int postion) {
			}
		});
	}

	private void refresh() {
		// Starts over at page 1 with 10 per page and empties the adapter first, so the response
		// replaces the list rather than extending it.
		mPage = 1;
		mSize = 10;
		mAdapter.clearAll();
		getRecruitInfoApi();
	}

	private void loadMore() {
		// When not logged in, checkLogin shows the login prompt and load-more only stops the footer.
		if (checkLogin(this)) {

			// Asks for the next page only while fewer items are shown than mTotalRecord. For
			// example, 10 shown of 25 moves mPage from 1 to 2. Otherwise a toast appears and the
			// footer finishes after a 2000 ms delay.
			if (mAdapter.getCount() < mTotalRecord) {
				mPage = mPage + 1;
				getRecruitInfoApi();
			} else {
				ToastUtil.DisplayToast(this, "无更多数据!");
				mRefreshLayout.finishLoadmore(2000);
			}
		} else {
			mRefreshLayout.finishLoadmore(10);
		}
	}

	public void onEventMainThread(EventBean bean) {
	}

	boolean isRefresh = false;
	private int goodsType = 0;

	@Override
	public void getResult(String result, int type) {
		super.getResult(result, type);
		LogsUtil.normal("LevelAFragment .Type=" + type + ",Result=" + result);
		// The animation is finished for every response type, before the type check, so an
		// unrelated or failed response still stops the spinner.
		if (isRefresh) {
			mRefreshLayout.finishRefresh(10);
			LogsUtil.normal("刷下结束");
		} else {
			LogsUtil.normal("加载更多结束");
			mRefreshLayout.finishLoadmore(10);
		}

		// Only type 288 responses are parsed into the list.
		if (type == 288) {
			Gson gson = new Gson();
			RecruitListBean data;
			try {
				data = gson.fromJson(result, RecruitListBean.class);
				if (data != null) {
					// addAll appends, so a load-more page follows the items already shown. After
					// refresh, clearAll has already emptied the adapter.
					mAdapter.addAll(data.getData());
				} else {
					// A null parse result or a JSON syntax error shows a toast, and the list stays
					// as it was.
					ToastUtil.DisplayToast(this, "数据解析异常!");
				}
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.DisplayToast(this, "数据解析异常!");
			}

		}
	}
}
