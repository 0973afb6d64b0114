/*
 * Shows paged goods reviews in a SuperRecyclerView with pull-to-refresh and load-more. refresh and
 * loadMore both read the goods id from preferences and call getGoodsREviewApi, passing the page
 * and size as strings. The reply arrives in getResult as type 201, is parsed with Gson and
 * appended to the adapter, and its total record count decides whether later load-more calls ask
 * for another page. The isFirst flag makes the first refresh happen once, from onCreateView or
 * from setUserVisibleHint, whichever sees the fragment visible with its adapter built. A touch
 * listener on the list posts EventBus events describing how far the list is scrolled.
 */
package com.jalvevex.pilot_education.activity.goods;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.adpter.GoodReviewsRvAdapter;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.GoodsReviewBean;
import com.jalvevex.pilot_education.fragment.BaseFragment;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.PreferenceUtil;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GCFrag extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    @InjectView(R.id.base_rv)
    SuperRecyclerView base_rv;
    private LinearLayoutManager linerLayoutManager;

    private GoodReviewsRvAdapter rvAdapter;
    private View view;


    private List<GoodsReviewBean.DataEntity.DatasEntity> datasEntities = new ArrayList<>();

    private Context mContext;
    /**
     * Stays true until the first refresh has started; it is cleared before refresh is called so
     * neither entry point triggers that first load a second time.
     */
    private Boolean isFirst = true;
    /**
     * Total number of reviews reported by the last response; until one arrives it is 0, so
     * loadMore only hides its progress.
     */
    private int mTotalRecord = 0;
    private String goods_id;


    /**
     * 1-based page number sent with each request; refresh resets it to 1 and loadMore increments
     * it before requesting.
     */
    private int mPage = 1;
    private int mSize = 10;
    private int count = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_base_rv, container, false);
        mContext = getActivity();
        ButterKnife.inject(this, view);
        setLinearLayoutRecyclerView();
        // Covers a fragment that is already visible when its view is built; setUserVisibleHint
        // handles the case where it becomes visible later.
        if (getUserVisibleHint() && this.isFirst) {
            isFirst = false;
            refresh();
        }

        return view;
    }

    private void setLinearLayoutRecyclerView() {
        rvAdapter = new GoodReviewsRvAdapter(mContext, datasEntities);
        //线性布局结构
        linerLayoutManager = new LinearLayoutManager(mContext);
        base_rv.setLayoutManager(linerLayoutManager);


        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {

            }
        });

        // Registers this fragment as the load-more listener with a threshold of 1, so onMoreAsked
        // fires as the list reaches its end.
        base_rv.setupMoreListener(this, 1);
        base_rv.setRefreshListener(this);
        base_rv.hideMoreProgress();
        base_rv.setAdapter(rvAdapter);
        LogsUtil.normal("GDFrag.base_rv.setOnScrollChangeListener");
        base_rv.setOnTouchListener(new View.OnTouchListener() {
            // Lets EVENT_ENABLE_ROLL go out at most once per press; the flag is set again on each
            // ACTION_DOWN.
            private Boolean isSend = true;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int i;
                int itemHeight;
                int distance;
                try {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        isSend = true;
                    }

                    i = linerLayoutManager.findFirstVisibleItemPosition();

                    View firstVisiableChildView = linerLayoutManager.findViewByPosition(i);
                    itemHeight = firstVisiableChildView.getHeight();

                    // Approximates the scroll offset by assuming every row has the first visible
                    // row's height. For example, position 2 with height 100 and top -30 gives 230,
                    // while position 0 with top 0 gives 0, meaning the list is at its top.
                    distance = (i - 0) * itemHeight - firstVisiableChildView.getTop();

                    LogsUtil.error("距离=>" + distance + ",getAction=" + event.getAction());

                    EventBus.getDefault().post(new EventBean("EVENT_ENABLE_DISTANCE"));


                    if (distance == 0 && isSend) {
                        isSend = false;
                        EventBus.getDefault().post(new EventBean("EVENT_ENABLE_ROLL"));
                        LogsUtil.normal("一次按下，只发一次:" + isSend);
                    }

                } catch (Exception e) {
                    // With an empty list there is no first visible view, so the null dereference
                    // lands here and nothing is posted for that event.
                    e.printStackTrace();
                }
                // Returning false leaves the event unconsumed, so the list still scrolls normally.
                return false;
            }
        });


    }

    private void loadMore() {
        // Requests the next page only while fewer items are shown than the server total. For
        // example, with a total of 23 and 20 items shown it asks for page 3; otherwise it only
        // hides the load-more spinner.
        if (mTotalRecord > rvAdapter.getItemCount()) {
            ++mPage;
            goods_id = PreferenceUtil.getGoodsIDPreference(mContext, Constant.CONFIG_PREFERENCE_GOODS_ID);
            getGoodsREviewApi("" + mPage, "" + mSize, "" + goods_id);
        } else {
            base_rv.hideMoreProgress();
        }
    }

    private void refresh() {
        mPage = 1;
        mSize = 10;
        // Clearing before the request matters because getResult only appends; without it a refresh
        // would duplicate the rows.
        rvAdapter.clearAll();
        goods_id = PreferenceUtil.getGoodsIDPreference(mContext, Constant.CONFIG_PREFERENCE_GOODS_ID);
        getGoodsREviewApi("" + mPage, "" + mSize, "" + goods_id);

    }


    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int
            maxLastVisiblePosition) {
        loadMore();
    }

    @Override
    public void onRefresh() {
        refresh();

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // rvAdapter is null until onCreateView has built the list, so a visibility change before
        // that leaves isFirst set and onCreateView does the first refresh.
        if (isVisibleToUser && this.isFirst && rvAdapter != null) {
            isFirst = false;
            refresh();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        if (type == 201) {
            try {
                Gson gson = new Gson();
                GoodsReviewBean mGoodsReviewBean = gson.fromJson(result, GoodsReviewBean.class);
                if (mGoodsReviewBean != null) {
                    // Appends only this page's rows, while mTotalRecord is overwritten with each
                    // response's total.
                    datasEntities = mGoodsReviewBean.getData().getDatas();
                    rvAdapter.addAll(datasEntities);
                    mTotalRecord = mGoodsReviewBean.getData().getTotalRecord();
                } else {
                    ToastUtil.DisplayToast(mContext, "数据解析异常!");
                }
            } catch (Exception e) {
                // A response with no data object throws inside the try and lands here, showing the
                // content-error toast instead.
                ToastUtil.DisplayToast(mContext, "返回内容异常!");
                e.printStackTrace();
            }
        }

    }

    public void onEventMainThread(EventBean eventBean) {
        if (eventBean.getAction().equals("EVENT_GET_DATA")) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
        view = null;
    }


}
