/*
 * Shows a paged, pull-to-refresh list of company news, or a login prompt when the stored login
 * flag is off. onCreate binds the views, registers with EventBus and builds the adapter, and only
 * then calls initView. initView either shows the list and calls refresh, which clears that
 * adapter, or hides the list behind the empty layout. getResult rewrites empty objects in each
 * reply to empty strings, parses the text, caches it in preferences and appends the rows. Tapping
 * a row opens a page with the item's body.
 */
package com.jalvevex.pilot_education.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.activity.user.LoginActivity;
import com.jalvevex.pilot_education.adpter.CompanyNewsLvAdapter;
import com.jalvevex.pilot_education.bean.CompanyNewsBean;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.push.TestActivity;
import com.jalvevex.pilot_education.util.PreferenceUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CompanyInfoActivity extends BaseActivity {
	@InjectView(R.id.base_lv)
	PullToRefreshListView base_plv;
	@InjectView(R.id.top_title_tv)
	TextView top_title_tv;
	@InjectView(R.id.base_empty_linear)
	LinearLayout base_empty_linear;
	@InjectView(R.id.base_noorder_linear)
	LinearLayout base_noorder_linear;
	private View view;
	private int mPage = 1;
	private int mSize = 10;
	private int mTotalRecord = 0;
	private User mUser = null;
	private List<CompanyNewsBean.DataBean.DatasBean> dataEntities=new ArrayList<>();
	private CompanyNewsLvAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base_pulllistview);
		ButterKnife.inject(this);
		 EventBus.getDefault().register(this);
		initBackButton(R.id.top_back_iv);
		setTranslucentStatus(R.color.top_bar_bg);
		initAdapter();
		initView();
		initLisener();
	}

	private void initView() {
		mUser = SharePreferenceUtils.getInstance(this).getUser();
		// The stored login flag, not mUser, decides which layout is shown and whether a request is
		// sent.
		if(PreferenceUtil.getBooleanSharePreference(this, Constant.CONFIG_IS_LOGIN)){
			base_empty_linear.setVisibility(View.INVISIBLE);
			base_plv.setVisibility(View.VISIBLE);
			refresh();
		}else{
			// base_noorder_linear is hidden only in this branch; the logged-in branch leaves its
			// visibility as it is.
			base_noorder_linear.setVisibility(View.INVISIBLE);
			base_empty_linear.setVisibility(View.VISIBLE);
			base_plv.setVisibility(View.INVISIBLE);
		}
		top_title_tv.setText(getResources().getString(R.string.company_info));
	}
	@OnClick(R.id.base_login_tv)
	public void jumpToLogin() {
		Intent it = new Intent(CompanyInfoActivity.this, LoginActivity.class);
		it.putExtra(Constant.CONFIG_INTENT_LOGIN_FLAG, 1);
		// Request 147 is answered in onActivityResult. Only result code RESULT_LOGIN_SUCCESS re-runs
		// initView to show the list.
		startActivityForResult(it, 147);
	}
	private void initAdapter() {
		adapter = new CompanyNewsLvAdapter(this,dataEntities);
		base_plv.setAdapter(adapter);
		adapter.setItemClickListener(new ItemMultClickListener() {
			@Override
			public void onItemClick(View view, int postion) {
				CompanyNewsBean.DataBean.DatasBean data = (CompanyNewsBean.DataBean.DatasBean) adapter.getItem(postion);
				Intent intent = new Intent(CompanyInfoActivity.this, TestActivity.class);
				// Concatenating with "" turns a null body into the text "null" rather than a null
				// extra.
				intent.putExtra(Constant.CONFIG_INTENT_BAIKE_CONTENT, "" + data.getBody());
				startActivity(intent);
			}

			@Override
			public void onItemSubViewClick(int choice, int postion) {

			}
		});
	}

	private void initLisener() {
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

	private void loadMore() {
		// Pull-up requests the next page only while fewer rows are shown than the reported total.
		// With a total of 25: 10 rows ask for page 2, 20 rows ask for page 3, and at 25 rows the
		// toast shows instead.
		if (adapter.getCount() < mTotalRecord) {
			mPage++;
			getCompanyInfoApi(mPage, mSize);
		} else {
			ToastUtil.DisplayToast(this, "无更多数据!");
			// No request is sent here, so the delayed call ends the pull-up that getResult would
			// otherwise end.
			base_plv.postDelayed(new Runnable() {
				@Override
				public void run() {
					base_plv.onRefreshComplete();
				}
			}, 200);
		}
	}
	/**
	 * Resets to page 1 with size 10 and clears the rows before sending, so the reply replaces the
	 * list; getResult closes the progress dialog opened here.
	 */
	private void refresh() {
		mPage = 1;
		mSize = 10;
		adapter.clearAll();
		showProcessDialog();
		getCompanyInfoApi(mPage, mSize);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
			case LoginActivity.RESULT_LOGIN_SUCCESS:
				switch (requestCode) {
                    case 147:
                        initView();
                        break;
				}
				break;

		}
	}
	/**
	 * EventBus calls this on the main thread for each EventBean posted while the activity is
	 * registered.
	 */
	public void onEventMainThread(EventBean bean) {
		Log.i("TTLS", "最新消息");
		if (bean.getAction().equals("EVENT_REFRESH_UI")) {
		}
	}

	@Override
	public void getResult(String result, int type) {
		super.getResult(result, type);
		// Every empty-object literal outside string values becomes an empty string before
		// parsing. For example, {"a":{},"b":"{}"} becomes {"a":"","b":"{}"}.
		String s = blankEmptyObjects(result);
		// The indicator and the dialog close for every reply type, before type 220 is checked.
		base_plv.onRefreshComplete();
		closeProcessDialog();
		if (type == 220) {
			try {
				Gson gson = new Gson();
				// The rewritten text is cached only after it parses.
				CompanyNewsBean data = gson.fromJson(s, CompanyNewsBean.class);
				PreferenceUtil.putSharePreference(this, Constant.CONFIG_PREFERENCE_COMPANY_INFO_CONTENT, s);
				if (data != null) {
					// Rows are appended; refresh cleared the adapter before page 1 was requested,
					// so page 1 replaces the list.
					adapter.addAll(data.getData().getDatas());
					mTotalRecord = data.getData().getTotalRecord();
					if (mTotalRecord == 0) {
						ToastUtil.DisplayToast(this, "最新消息为空哦~~");
					}
				} else {
					ToastUtil.DisplayToast(this, "数据解析异常!");
				}
			} catch (JsonSyntaxException e) {
				// A reply that is not valid JSON for the bean is never cached and only shows a
				// toast.
				e.printStackTrace();
				ToastUtil.DisplayToast(this, "数据解析异常!");
			}
		}
	}

	/**
	 * Scans the text once while tracking whether it is inside a string literal. Inside a string,
	 * each character is copied, a backslash copies the next character too so an escaped quote does
	 * not end the string, and an unescaped quote ends it. Outside a string, a '{' directly
	 * followed by '}' is written as "" and both characters are skipped. A gap between the braces,
	 * as in { }, leaves them unchanged. Any other character is copied, and a quote starts a
	 * string.
	 */
	private static String blankEmptyObjects(String json) {
		StringBuilder sb = new StringBuilder(json.length());
		boolean inString = false;
		for (int i = 0; i < json.length(); i++) {
			char c = json.charAt(i);
			if (inString) {
				sb.append(c);
				// The i + 1 check keeps a trailing backslash from reading past the end of the
				// text.
				if (c == '\\' && i + 1 < json.length()) {
					sb.append(json.charAt(++i));
				} else if (c == '"') {
					inString = false;
				}
			} else if (c == '{' && i + 1 < json.length() && json.charAt(i + 1) == '}') {
				sb.append("\"\"");
				i++;
			} else {
				if (c == '"') {
					inString = true;
				}
				sb.append(c);
			}
		}
		return sb.toString();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		 // Ends the EventBus registration made in onCreate.
		 EventBus.getDefault().unregister(this);
	}
}
