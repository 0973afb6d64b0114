/*
 * Shows a paged list of job postings in a RecyclerView inside a smart-refresh layout, and opens
 * CommitResumeActivity for a tapped posting. refresh() and loadMore() set the paging fields and
 * the isRefresh flag, then call getRecruitInfoApi. Its reply arrives in getResult, which finishes
 * the refresh or load-more indicator and either replaces or extends the adapter's items, depending
 * on isRefresh. getResult also handles other reply types: one posts a work commit for the tapped
 * posting, one shows a result dialog, and one opens the resume screen in add mode. The list
 * refreshes when the view is created while visible, and again each time the fragment becomes
 * visible after that.
 */
package com.jalvevex.pilot_education.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.activity.resume.CommitResumeActivity;
import com.jalvevex.pilot_education.adpter.RecruitListAdapter2;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.RecruitListBean;
import com.jalvevex.pilot_education.bean.ResumeDetailbean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.DialogUtil;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyInfoFragment extends BaseFragment {
    Context mContext;

    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;

    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @InjectView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * Both are set when a posting is tapped, mResumeId to the posting id as text and mUser to the
     * stored user; the type 301 reply passes both to postCommitWorkApi.
     */
    private User mUser;
    String mResumeId;

    @Override
    public View getView() {
        return super.getView();
    }

    private boolean isVisible;
    /**
     * Paging state for recruit requests: refresh() resets it to page 1 with size 10, and each
     * loadMore adds one to the page.
     */
    private int mPage = 1;
    private int mSize = 1000;
    private int mTotalRecord = 0;

    private String level = "1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_recruit_list, null);
        mContext = getActivity();
        ButterKnife.inject(this, view);
        // Registers for EventBus events; onDestroyView unregisters, so each created view pairs one
        // register with one unregister.
        EventBus.getDefault().register(this);
        initBaseView();
        setMidTitle("职位信息", 0);
        initView();
        initLisener();
        initAdapter();
        // setUserVisibleHint can run before the view exists, when mRecyclerView is still null and
        // no refresh happens; this check loads the list when the fragment is already visible as
        // its view is built.
        if (getUserVisibleHint()) {
            refresh();
        }
        return view;
    }

    private RecruitListAdapter2 mAdapter = null;
    private List<RecruitListBean.DataBean> mList = new ArrayList<>();

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Makes the list content move down along with the pull-to-refresh header.
        mRefreshLayout.setEnableHeaderTranslationContent(true);
    }

    private void initLisener() {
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

    private void initAdapter() {
        mAdapter = new RecruitListAdapter2(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The cast expects the adapter's items to be RecruitListBean.DataBean; the id
                // becomes a string, so 7 gives "7".
                RecruitListBean.DataBean dataBean = (RecruitListBean.DataBean) mAdapter.getItem(postion);
                mResumeId = dataBean.getId() + "";
                mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
                Intent intent = new Intent(mContext, CommitResumeActivity.class);
                // The extra carries the posting id; the type 405 path puts the literal "add" under
                // the same key instead.
                intent.putExtra(Constant.CONFIG_INTENT_ADD_RESUME, mResumeId);
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {

            }
        });
    }

    /**
     * Tells getResult which indicator to finish and whether a list reply replaces or extends the
     * items. It reflects the last request started, so replies of every type are handled by it.
     */
    boolean isRefresh = false;

    private void refresh() {
        mPage = 1;
        mSize = 10;
        isRefresh = true;
        getRecruitInfoApi();
    }

    private void loadMore() {
        // Loads the next page only while the adapter holds fewer items than mTotalRecord;
        // otherwise no request is sent, so the indicator is finished here after 2000 ms instead of
        // in getResult.
        if (mAdapter.getItemCount() < mTotalRecord) {
            mPage += 1;
            isRefresh = false;
            getRecruitInfoApi();
        } else {
            ToastUtil.DisplayToast(mContext, "无更多数据!");
            mRefreshLayout.finishLoadmore(2000);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsUtil.normal("" + isVisibleToUser);
        // Once the view exists, each time the page becomes visible it reloads the list and
        // initView sets a new layout manager and item animator.
        if (isVisibleToUser && mRecyclerView != null) {
            refresh();
            initView();
        } else {
            isVisible = false;
        }
    }

    public void onEventMainThread(EventBean bean) {
    }

    /**
     * 在这里获得BaseFragment中成功返回的数据,进而对数据进行操作
     */
    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        LogsUtil.normal("LevelAFragment .Type=" + type + ",Result=" + result);
        // Runs before the type checks, so any reply ends the indicator started by the last refresh
        // or load-more.
        if (isRefresh) {
            mRefreshLayout.finishRefresh(10);
        } else {
            LogsUtil.normal("加载更多结束");
            mRefreshLayout.finishLoadmore(10);
        }
        if (type == 288) {
            try {
                Gson gson = new Gson();
                RecruitListBean mRecruitListBean = gson.fromJson(result, RecruitListBean.class);
                if (mRecruitListBean != null) {
                    // A refresh clears the items first, so its page 1 replaces the list; a
                    // load-more appends the next page.
                    if (isRefresh) {
                        mAdapter.clearAll();
                        mAdapter.addAll(mRecruitListBean.getData());
                    } else {
                        mAdapter.addAll(mRecruitListBean.getData());
                    }
                } else {
                    ToastUtil.DisplayToast(mContext, "数据解析异常!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.DisplayToast(mContext, "数据解析异常!");
            }
        }

        if (type == 301) {
            Gson gson = new Gson();
            ResumeDetailbean mResumeDetailbean = gson.fromJson(result, ResumeDetailbean.class);
            if (mResumeDetailbean != null) {
                // A non-null parse result triggers the work commit, using the user and posting id
                // stored at the last tap.
                postCommitWorkApi(mUser.getmId(), mUser.getmToken(), mResumeId);
            } else {
                ToastUtil.DisplayToast(mContext, "数据解析异常!");
            }
        }


        if (type == 300) {
            Gson gson = new Gson();
            ReasultBean data = gson.fromJson(result, ReasultBean.class);
            if (data != null) {
                DialogUtil.showRechargeSuccessDialog(mContext, data.getData(), "EVENT_CONFIRM_REGISTER_SUCCESS_INFO");
            } else {
                ToastUtil.DisplayToast(mContext, "数据解析异常!");
            }
        }

        if (type == 405) {
            if (result != null) {
                JSONObject jobject;
                try {
                    jobject = new JSONObject(result);
                    // getString throws JSONException when the object has no "data" key; the catch
                    // below only prints it.
                    String message = jobject.getString("data");
                    String mobankCard = "该用户无简历";
                    // The add-resume screen opens only when data equals the fixed text and
                    // checkLogin passes; the text is compared first, so checkLogin is not called
                    // for other messages.
                    if (mobankCard.equals(message) && checkLogin(mContext)) {
                        Intent intent = new Intent(mContext, CommitResumeActivity.class);
                        intent.putExtra(Constant.CONFIG_INTENT_ADD_RESUME, "add");
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.DisplayToast(mContext, "数据解析异常!");
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
