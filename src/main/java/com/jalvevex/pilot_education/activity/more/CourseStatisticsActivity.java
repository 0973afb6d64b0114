/*
 * Shows per-category class-hour statistics. onCreate binds views, sets up a three-column grid of
 * category labels, wires pull-to-refresh and load-more, and calls loadData, which requests the
 * label list. A tag 304 result fills the grid, selects the first label and uses its id for a
 * detail request, whose tag 305 result fills six count TextViews. Tapping another label repeats
 * that detail request for its id. isRefresh records which gesture started a request so getResult
 * can stop the matching animation, and the activity stays registered with EventBus from onCreate
 * until onDestroy.
 */
package com.jalvevex.pilot_education.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.adpter.CourseStatisticsListAdapter;
import com.jalvevex.pilot_education.bean.CourseStatisticsDetailBean;
import com.jalvevex.pilot_education.bean.CourseStatisticsLabelBean;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/*   课程统计 */
public class CourseStatisticsActivity extends BaseActivity {

    boolean isBackRefresh = false;

    @InjectView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private CourseStatisticsListAdapter mAdapter = null;
    private List<CourseStatisticsLabelBean.DataBean> mList = new ArrayList<>();

    /**
     * mPage and mSize are sent as strings. refresh resets them to page 1 with a size of 10000, so
     * one request asks for up to 10000 labels.
     */
    private int mPage = 1;
    private int mSize = 10000;
    boolean isRefresh = false;
    private User mUser;
    /**
     * Upper bound for load-more: more pages are requested only while the adapter holds fewer items
     * than this. It starts at 0.
     */
    private int mTotalRecord = 0;

    /**
     * Id of the label whose details were last requested, kept as a string for the API call.
     */
    private String courseCategoryId;


    @InjectView(R.id.class_situation_yg_tv)
    TextView class_situation_yg_tv;
    @InjectView(R.id.class_situation_yx_tv)
    TextView classSituationYxTv;
    @InjectView(R.id.class_situation_kk_tv)
    TextView classSituationKkTv;
    @InjectView(R.id.class_situation_qj_tv)
    TextView classSituationQjTv;
    @InjectView(R.id.class_situation_cd_tv)
    TextView classSituationCdTv;
    @InjectView(R.id.class_situation_sy_tv)
    TextView classSituationSyTv;
    @InjectView(R.id.base_plv)
    ListView base_plv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_statistics);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        setBaseTitle("课时详细统计",  0);
        initBackButton(R.id.top_back_iv);

        initView();
        initLisener();
        initAdapter();

        loadData();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRefreshLayout.setEnableHeaderTranslationContent(true);

        // mUser must be loaded here, before loadData, because every request reads its id and
        // token.
        mUser = SharePreferenceUtils.getInstance(this).getUser();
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
                // Clearing isRefresh makes the next getResult finish the load-more animation
                // rather than the refresh one.
                isRefresh = false;
                loadMore();
            }
        });


    }

    private void initAdapter() {
        mAdapter = new CourseStatisticsListAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The tapped label is highlighted first, then its id is sent with an empty second
                // argument to fetch that category's counts.
                mAdapter.setSelection(postion);
                mAdapter.notifyDataSetChanged();
                CourseStatisticsLabelBean.DataBean mCourseStatisticsLabelBean = (CourseStatisticsLabelBean.DataBean) mAdapter.getItem(postion);
                courseCategoryId = mCourseStatisticsLabelBean.getId()+"";
                postCourseStatisticsDetailAPI(courseCategoryId,"",mUser.getmId(), mUser.getmToken());
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {

            }
        });
    }

    private void refresh() {
        mPage = 1;
        mSize = 10000;
        // Set before the request so getResult ends the pull-to-refresh animation.
        isRefresh = true;
        postCourseStatisticsAPI(mSize + "", mPage + "", mUser.getmId(), mUser.getmToken());
    }

    private void loadMore() {
        if (checkLogin(this)) {
            // Example: with 10 items shown and mTotalRecord 25, mPage goes from 1 to 2 and the
            // same size is requested again. While mTotalRecord is 0, the check fails at once and
            // the toast appears.
            if (mAdapter.getCount() < mTotalRecord) {
                mPage++;
                postCourseStatisticsAPI(mSize + "", mPage + "", mUser.getmId(), mUser.getmToken());
            } else {
                ToastUtil.DisplayToast(this, "无更多数据!");
                // No request is sent here, so the animation is stopped directly, after a 2000 ms
                // delay.
                mRefreshLayout.finishLoadmore(2000);
            }
        } else {
            // When checkLogin fails, the load-more animation is ended after 10 ms.
            mRefreshLayout.finishLoadmore(10);
        }
    }

    private void loadData() {
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload the labels from page 1, and code 133 also sets isBackRefresh.
        if (requestCode == 134) {
            loadData();
        }
        if (requestCode == 133) {
            isBackRefresh = true;
            loadData();
        }

    }

    /**
     * EventBus picks this method by its name and calls it on the main thread for each posted
     * EventBean while the activity is registered.
     */
    public void onEventMainThread(EventBean eventBean) {
        if (eventBean.getAction().equals("EVENT_GET_AWARDS_DETAIL_INFO")) {

        }
    }

    @Override
    public void getResult(String Result, int Tag) {
        super.getResult(Result, Tag);
        // This runs for every tag, including detail results, so the animation that is finished is
        // whichever one isRefresh currently names.
        if (isRefresh) {
            mRefreshLayout.finishRefresh(10);
            LogsUtil.normal("刷下结束");
        } else {
            LogsUtil.normal("加载更多结束");
            mRefreshLayout.finishLoadmore(10);
        }
        LogsUtil.normal("getResult"+Tag+",Result="+Result);
            Gson mGson = new Gson();
        try {
            LogsUtil.normal("try"+Tag+",Result="+Result);
                if (Tag == 304) {
                    LogsUtil.normal("API_GET_COURSE_STATICTAS_SUCCESS"+Tag+",Result="+Result);
                    CourseStatisticsLabelBean mCourseStatisticsLabelBean = mGson.fromJson(Result, CourseStatisticsLabelBean.class);
                    if (mCourseStatisticsLabelBean != null) {
                        // Labels are appended to what the adapter already holds, then the first
                        // one is selected.
                        mAdapter.addAll(mCourseStatisticsLabelBean.getData());
                        mAdapter.setSelection(0);
                        mAdapter.notifyDataSetChanged();
                        if (mCourseStatisticsLabelBean.getData().size() == 0) {
                            ToastUtil.DisplayToast(this, "当前无课时数据!");
                        } else {
                            // Example: if the first label's id is 7, courseCategoryId becomes "7"
                            // and the counts for that category are requested.
                            courseCategoryId = mCourseStatisticsLabelBean.getData().get(0).getId()+"";
                            mPage=1;
                                postCourseStatisticsDetailAPI(courseCategoryId,"",mUser.getmId(), mUser.getmToken());
                        }
                    } else {
                        ToastUtil.DisplayToastDebug(ACCSManager.mContext, "数据解析异常!");
                    }
                }
                // Checked independently of the 304 branch. A null bean from Gson, as for an empty
                // response, leaves the counts unchanged.
                if (Tag == 305) {
                    CourseStatisticsDetailBean  mCourseStatisticsDetailBean = mGson.fromJson(Result, CourseStatisticsDetailBean.class);
                    if (mCourseStatisticsDetailBean != null) {
                        updateView(mCourseStatisticsDetailBean);
                    }
                }
        } catch (JsonSyntaxException e) {
            ToastUtil.DisplayToastDebug(ACCSManager.mContext, "错误的返回内容!\n" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Appending "" makes each value a String, so setText shows it as text instead of treating an
     * int as a resource id.
     */
    private void updateView(CourseStatisticsDetailBean dataEntity) {
        class_situation_yg_tv.setText(dataEntity.getData().getTotal()+ "");
        classSituationYxTv.setText(dataEntity.getData().getFinish()+ "");
        classSituationKkTv.setText(dataEntity.getData().getAbsenteeism()+ "");
        classSituationQjTv.setText(dataEntity.getData().getLeave()+ "");
        classSituationCdTv.setText(dataEntity.getData().getLate()+ "");
        classSituationSyTv.setText(dataEntity.getData().getNot()+ "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate, so the bus no longer refers to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }



}
