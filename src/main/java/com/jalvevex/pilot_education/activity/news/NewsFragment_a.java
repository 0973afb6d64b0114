/*
 * Shows a paged, pull-to-refresh list of platform messages that the user can open or delete.
 * onCreateView binds the views, wires the adapter and listeners, loads the saved user and requests
 * the first page. refresh and loadMore both call getSystemNewsApi, and each reply comes back to
 * getResult, which handles list pages (type 302) apart from delete replies (type 303). The shared
 * isRefresh flag decides whether a reply replaces the list or is appended to it, and mTotalRecord
 * decides whether another page may be requested. A delete runs through a confirm dialog whose
 * answer arrives as an EventBus event.
 */
package com.jalvevex.pilot_education.activity.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.jalvevex.pilot_education.activity.H5DetailActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.adpter.NewsSystemListAdapter;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.NewsSystemBean;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.fragment.BaseFragment;
import com.jalvevex.pilot_education.util.DialogUtil;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台消息
 */
public class NewsFragment_a extends BaseFragment{

    private View view;
    private Context mContext ;

    @InjectView(R.id.recyclerview)     RecyclerView     mRecyclerView;        // a 列表
    @InjectView(R.id.refreshLayout)    RefreshLayout    mRefreshLayout;        // a 刷新控件
    private NewsSystemListAdapter adapter;
    /**
     * 1-based page number: refresh sets it to 1 and loadMore adds one before each request.
     */
    private int mPage = 1;
    /***每页大小**/
    private int mSize = 10;
    /***总数**/
    private int mTotalRecord = 0;
    private List<NewsSystemBean.DataBean> mNewsList = new ArrayList<NewsSystemBean.DataBean>();
    boolean isRefresh = false;//是否刷新

    /**
     * Filled by initView; every getSystemNewsApi call here reads its id and token, so it must be
     * set before any request.
     */
    private User mUser = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_a, container, false);
        // Injection has to come before initAdapter and initView, which use mRecyclerView and
        // mRefreshLayout.
        ButterKnife.inject(this, view);
        mContext = getActivity();
        EventBus.getDefault().register(this);
        initAdapter();
        initLisener();
        // initView loads mUser, so it must run before refresh(), which reads mUser's id and token.
        initView();
        // This tab requests page one as soon as its view is created.
        refresh();
        return view;
    }


    private void loadData() {

    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRefreshLayout.setEnableHeaderTranslationContent(true);//设置下拉刷新是否可以移动内容
        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
    }


    private void initAdapter() {
        // The adapter is built over mNewsList, so the list shows whatever clearAll() and
        // addAll() leave there.
        adapter = new NewsSystemListAdapter(mContext, mNewsList);
        mRecyclerView.setAdapter(adapter);
        /**列表点击事件**/
        adapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                NewsSystemBean.DataBean news = adapter.getItem(postion);
                Intent intent = new Intent(mContext, H5DetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ID, "" +news.getId());
                intent.putExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_TITLE, "详情");
                intent.putExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_DETAIL, news.getDescription());
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {
                // The position is stored before the dialog opens because the confirmation arrives
                // later in onEventMainThread, which reads the row from this field.
                mCurrenPosition = postion;
                if(choice== 1){//删除
                    DialogUtil.showDeleteDialog(mContext,"温馨提示","确定删除该条消息吗?","CONFIRM_DELETE_COLLECT");
                }
            }
        });
    }
    private int mCurrenPosition;

    /**事件监听回调**/
    public void onEventMainThread(EventBean bean){
        // Both message tabs listen for this same action string, so the getUserVisibleHint check
        // makes only the tab on screen act on the confirmation.
        if(bean.getAction().equals("CONFIRM_DELETE_COLLECT") && getUserVisibleHint()){
          NewsSystemBean.DataBean news = adapter.getItem(mCurrenPosition);
          LogsUtil.normal("删除的id"+ news.getId());
            //删除
            getSystemNewsApi(mUser.getmId(), mUser.getmToken(), "系统消息","delete",news.getId(), mSize);
        }
    }

    private void initLisener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {  // 下拉刷新
            @Override public void onRefresh(RefreshLayout refreshlayout) {
               refresh();
                isRefresh = true;
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() { //上拉加载更多
            @Override public void onLoadmore(RefreshLayout refreshlayout) {
                // With isRefresh false, getResult appends the next page instead of clearing the
                // list.
                isRefresh = false;
                loadMore();
            }
        });
    }


    private void loadMore() {
        // getResult sets mTotalRecord one above the count only when the last page came back full,
        // so more is loaded only after a full page.
        if(adapter.getCount()<mTotalRecord) {
            mPage+=1;
            getSystemNewsApi(mUser.getmId(), mUser.getmToken(),"系统消息","", mPage, mSize);
        }else{
            ToastUtil.DisplayToast(mContext,"无更多数据!");
            // No request is sent, so the load-more indicator is closed after a 2000 ms delay.
            mRefreshLayout.finishLoadmore(2000);
        }
    }

    private void refresh() {
        mPage = 1;
        // mSize is reset to 10, the page size used by the list requests and by the full-page test
        // in getResult.
        mSize = 10;
        isRefresh = true;
        // The dialog opened here is closed in getResult.
        showProcessDialog();
        getSystemNewsApi(mUser.getmId(), mUser.getmToken(),"系统消息","", mPage, mSize);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // A refresh reply empties the adapter first, so page one replaces the list; a load-more
        // reply keeps the rows and appends.
        if(isRefresh){
            mRefreshLayout.finishRefresh(10);
            LogsUtil.normal("刷下结束");
            adapter.clearAll();
        }else{
            LogsUtil.normal("加载更多结束");
            mRefreshLayout.finishLoadmore(10);
        }
        Gson gson = new Gson();
        // Every {} in the raw reply becomes an empty string literal before Gson parses it.
        String json = result.replace("{}", "\"\"");
        closeProcessDialog();
        if(type == 302){
            closeProcessDialog();
            NewsSystemBean newsBean = gson.fromJson(json,NewsSystemBean.class);
            if(newsBean!=null){
                adapter.addAll(newsBean.getData());
                // Example with mSize 10: page one returns 10 rows, so count is 10 and total 11,
                // and loadMore asks for page 2; if that returns 4 rows, count is 14 and total 14,
                // and loading stops.
                mTotalRecord = adapter.getCount() + (newsBean.getData().size() >= mSize ? 1 : 0);
                if(newsBean.getData().size()==0)ToastUtil.DisplayToast(mContext,"当前消息列表为空!");
            }
        }
        // A delete reply that parses to a non-null bean leads to a full reload from page one; the
        // row is not removed locally.
        if(type == 303){
            closeProcessDialog();
            ReasultBean reply = gson.fromJson(json,ReasultBean.class);
            if(reply!=null){
                refresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView, so the bus stops delivering to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
