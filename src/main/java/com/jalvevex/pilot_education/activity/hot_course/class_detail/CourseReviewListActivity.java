/*
 * Shows a paged list of course reviews with pull-to-refresh, load-more and delete after a
 * confirmation dialog. onCreate injects the views, registers for events, wires the listeners and
 * the adapter, then calls refresh. refresh and loadMore request pages for the stored user, and
 * getResult parses each reply by type: 302 fills the adapter, and 303 reloads from page one.
 * mPage, mSize, mTotalRecord and isRefresh are shared between the request methods and getResult.
 * mCurrenPosition carries the clicked row from the adapter listener to the delete-confirmation
 * event.
 */
package com.jalvevex.pilot_education.activity.hot_course.class_detail;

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
import com.taobao.accs.ACCSManager;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.adpter.CourseReviewAdapter;
import com.jalvevex.pilot_education.bean.CourseReviewBean;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.DialogUtil;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 课时评价列表
 */
public class CourseReviewListActivity extends BaseActivity {

    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @InjectView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private int mCurrenPosition;
    private User mUser;
    private int mPage=1;
    /**
     * Replaced by 10 in refresh, which onCreate calls before any other request, so requests send
     * 10.
     */
    private int mSize=1000;
    private int mTotalRecord=0;
    private CourseReviewAdapter mAdapter =null;
    private List<CourseReviewBean.DataBean.DatasBean> mList = new ArrayList<>();
    /**
     * Picks the branch in getResult: true closes the refresh header and clears the list, and false
     * closes the load-more footer. It starts false, so the reply to the first load from onCreate
     * takes the load-more branch.
     */
    boolean isRefresh =false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_list);
        // Views must be injected before initView and the listener setup touch mRecyclerView and
        // mRefreshLayout.
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.top_bar_bg);
        EventBus.getDefault().register(this);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle("课时评价",0);
        initView();
        initLisener();
        initAdapter();
        loadIntent();
        refresh();
    }



    private void loadIntent() {


    }


    private void initView(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        // Every request reads mUser's id and token, and refresh does so right after this during
        // onCreate.
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }
    private void initLisener(){
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
                isRefresh = true;
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Cleared before loadMore so its reply closes the footer rather than clearing the
                // list.
                isRefresh =false ;
                loadMore();
            }
        });
    }


    private void initAdapter(){
        mAdapter = new CourseReviewAdapter(this,mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                mCurrenPosition = postion;
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {
                mCurrenPosition =postion;
                // Choice 1 asks for confirmation; the action string here is what onEventMainThread
                // matches to run the delete.
                if(choice == 1){
                    DialogUtil.showDeleteDialog(CourseReviewListActivity.this,"温馨提示","确定删除该条消息吗?","CONFIRM_DELETE_COLLECT");
                }
            }
        });
    }

    /**
     * 刷新
     */
    private void refresh() {
        mPage = 1;
        mSize =10;
        // The list is emptied before the page-1 request, so rows from earlier pages do not remain.
        mAdapter.clearAll();
        getCourseReviewListApi(mUser.getmId(), mUser.getmToken(),"系统消息","",mPage,mSize);

    }

    /**
     * 加载更多
     */
    private void loadMore() {
        if (checkLogin(this)) {
            // Example: 10 rows shown and a total of 25 gives page 2. At 30 of 30 the toast shows
            // and the footer closes after 2000 ms.
            if (mAdapter.getCount() < mTotalRecord) {
                mPage++;
                getCourseReviewListApi(mUser.getmId(), mUser.getmToken(),"系统消息","",mPage,mSize);
            } else {
                ToastUtil.DisplayToast(this, "无更多数据!");
                mRefreshLayout.finishLoadmore(2000);
            }
        } else {
            mRefreshLayout.finishLoadmore(10);
        }
    }
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("CONFIRM_DELETE_COLLECT")) {
            CourseReviewBean.DataBean.DatasBean  data = (CourseReviewBean.DataBean.DatasBean) mAdapter.getItem(mCurrenPosition);
            LogsUtil.normal("删除的id"+data.getId());
            // The delete reuses the list request, with action "delete" and the row's id passed in
            // the page argument.
            getCourseReviewListApi(mUser.getmId(), mUser.getmToken(),"系统消息","delete",data.getId(),mSize);
        }
    }
    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        //刷完了
        if(isRefresh)
        {
            mRefreshLayout.finishRefresh(10 );
            LogsUtil.normal("刷下结束");
            mAdapter.clearAll();
        }
        else
        {
            LogsUtil.normal("加载更多结束");
            mRefreshLayout.finishLoadmore(10);
        }
        Gson gson = new Gson();
        //Gson中，如果有空的属性，则会报错，所以需要把空对象替换为空字符串
        String s = result.replace("{}", "\"\"");
        closeProcessDialog();
        if (type == 302)//信息列表
        {
            closeProcessDialog();
            CourseReviewBean data = gson.fromJson(s, CourseReviewBean.class);
            if (data != null) {
                // mTotalRecord is the count that loadMore compares the adapter against.
                mTotalRecord = data.getData().getTotalRecord();
                mAdapter.addAll(data.getData().getDatas());
                if(data.getData().getDatas().size()==0){
                    ToastUtil.DisplayToast(ACCSManager.mContext,"当前消息列表为空!");
                }
            }
        }
        if (type == 303)//删除信息
        {
            closeProcessDialog();
            ReasultBean data = gson.fromJson(s, ReasultBean.class);
            if (data != null) {
                // After a delete the list reloads from page 1. isRefresh keeps its last value, so
                // the branch the next reply takes depends on the previous action.
                refresh();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscription made in onCreate so events stop reaching this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
