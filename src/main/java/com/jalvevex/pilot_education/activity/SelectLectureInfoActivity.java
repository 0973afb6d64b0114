/*
 * Lists the entries of one category, named by an intent extra, in a RecyclerView inside a
 * pull-to-refresh layout. Pull-down and load-more gestures both go through
 * getGoodsCategoryListApi. The isRefresh flag tells the getResult callback whether to clear the
 * list before appending the parsed LableBean entries or just append them; either way it first ends
 * the matching indicator. Tapping an entry opens CourseFiltrationListActivity with that entry's id
 * and the category name. The activity is registered with EventBus from onCreate to onDestroy and
 * closes itself on the shopping-cart jump event.
 */
package com.jalvevex.pilot_education.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taobao.accs.ACCSManager;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.goods.CourseFiltrationListActivity;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.adpter.CourseSelectLectureListAdapter;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.LableBean;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectLectureInfoActivity extends BaseActivity {


    //选择学校启动码
    private static final int SCHOOL = 17;
    //选择专业启动码
    private static final int MAJOR = 18;

    private String mCategory_name;

    /**
     * Read from the intent in loadIntent; 0 when the extra is absent.
     */
    int category_id;

    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @InjectView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    private CourseSelectLectureListAdapter mAdapter = null;

    private List<LableBean.DataEntity> mList = new ArrayList<>();

    private String courseCategoryId;

    private LableBean mData;


    /**
     * Page counter: reset to 1 by refresh and incremented by loadMore only when more records
     * remain.
     */
    private int mPage = 1;

    private int mSize = 10000;

    /**
     * Set true by refresh and false by the load-more listener; getResult reads it to decide
     * whether the reply replaces the list or extends it.
     */
    boolean isRefresh = false;

    /**
     * Starts at 0; loadMore asks for another page only while the adapter holds fewer items than
     * this.
     */
    private int mTotalRecord = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_select_type);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.top_bar_bg);

        //注册EventBus
        EventBus.getDefault().register(this);

        // Must run before initAdapter and loadData, since the click handler and the request both
        // use the mCategory_name read here.
        loadIntent();

        initView();
        initLisener();
        initAdapter();
        loadData();
    }


    private void initView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //设置头布局的View是否随着内容一起滚动
        mRefreshLayout.setEnableHeaderTranslationContent(true);

    }


    private void initLisener() {
        //设置下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });

        //上拉加载更多
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                loadMore();
            }
        });
    }


    private void initAdapter() {
        mAdapter = new CourseSelectLectureListAdapter(this, mList);

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // getItem returns the entry at the clicked position, cast back to the element type
                // of mList.
                LableBean.DataEntity data = (LableBean.DataEntity) mAdapter.getItem(postion);
                Intent intent = new Intent(SelectLectureInfoActivity.this, CourseFiltrationListActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_COURSE_CATEGORY_ID, data.getId());
                intent.putExtra(Constant.CONFIG_INTENT_TYPE, mCategory_name);
                startActivityForResult(intent, MAJOR);
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {

            }
        });
    }

    /**
     * 刷新函数
     */
    private void refresh() {
        mPage = 1;
        mSize = 10000;
        // Marks the coming reply as a refresh, so getResult clears the adapter before adding the
        // new entries.
        isRefresh = true;
        getGoodsCategoryListApi("", mCategory_name, "1", "");
    }


    /**
     * 上拉加载更多函数
     */
    private void loadMore() {
        // When checkLogin returns false no request is made, and the load-more footer is finished
        // here.
        if (checkLogin(this)) {
            // For example, with 10 items shown and 25 records in total, the page becomes 2 and
            // another request is sent; with 25 shown, the user gets the no-more-data toast
            // instead.
            if (mAdapter.getCount() < mTotalRecord) {
                mPage++;
                getGoodsCategoryListApi("", mCategory_name, "1", "");
            } else {
                ToastUtil.DisplayToast(this, "无更多数据!");
                // The footer is dismissed after a 2000 ms delay.
                mRefreshLayout.finishLoadmore(2000);
            }
        } else {
            mRefreshLayout.finishLoadmore(10);
        }
    }


    private void loadData() {
        refresh();
    }


    private void loadIntent() {

        initBaseView();
        initBackButton(R.id.top_back_iv);

        mCategory_name = getIntent().getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME);

        setBaseTitle(mCategory_name, 0);

        category_id = getIntent().getIntExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, 0);

    }


    //EventBus接收的主线程
    public void onEventMainThread(EventBean bean) {
        // getAction must not be null, as equals is called on it.
        if (bean.getAction().equals("EVENT_JUMP_TO_SHOPCART")) {
            finish();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);

        // Runs before the type check, so a reply of any type ends the running refresh or load-more
        // indicator.
        if (isRefresh) {
            mRefreshLayout.finishRefresh(10);
            // Clears the old entries so a refresh replaces the list rather than appending to it.
            mAdapter.clearAll();
            LogsUtil.normal("刷下结束");
        } else {
            LogsUtil.normal("加载更多结束");
            mRefreshLayout.finishLoadmore(10);
        }
        // Turns every empty JSON object into an empty string before parsing, e.g. {"tag":{}}
        // becomes {"tag":""}; the replacement applies anywhere in the text, including inside
        // string values.
        result = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        // Only type 232 replies are parsed; other types only end the indicators above.
        if (type == 232) {

            try {
                LableBean data = gson.fromJson(result, LableBean.class);
                if (null != data) {

                    mAdapter.addAll(data.getData());

                    // An empty reply leaves the list as it is (already cleared, for a refresh) and
                    // tells the user there is no data.
                    if (data.getData().size() == 0) {
                        ToastUtil.DisplayToast(SelectLectureInfoActivity.this, "当前无课时数据!");
                    }
                } else {
                    ToastUtil.DisplayToastDebug(ACCSManager.mContext, "数据解析异常!");
                }
            } catch (JsonSyntaxException e) {
                ToastUtil.DisplayToastDebug(this, "错误的返回内容!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so the bus stops delivering events to this
        // destroyed activity.
        super.onDestroy();
        //反注册
        EventBus.getDefault().unregister(this);
    }


}
