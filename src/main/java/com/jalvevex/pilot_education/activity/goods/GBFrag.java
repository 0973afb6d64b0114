/*
 * Lists the sales records of one goods item in a SuperRecyclerView, loading 10 per page. The first
 * page loads the first time the fragment becomes visible. The goods id is read from preferences on
 * every request, so it follows the value most recently stored there. Replies of type 201 arrive in
 * getResult, which appends the items and records the total that loadMore checks. A touch listener
 * estimates the list's scroll offset and posts EventBus events, including EVENT_ENABLE_ROLL when
 * the list is at its top.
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
import com.jalvevex.pilot_education.adpter.GoodsSalesRvAdapter;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.GoodsSalesBean;
import com.jalvevex.pilot_education.fragment.BaseFragment;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.PreferenceUtil;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GBFrag extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    private View view;
    private Context mContext;
    @InjectView(R.id.base_rv)
    SuperRecyclerView base_rv;
    private LinearLayoutManager linerLayoutManager;
    private GoodsSalesRvAdapter rvAdapter;
    /**
     * The adapter is built on this list. getResult later points the field at each reply's page
     * list.
     */
    private List<GoodsSalesBean.DataEntity.DatasEntity> datasEntities = new ArrayList<>();
    /**
     * Ensures setUserVisibleHint triggers the first load only once.
     */
    private Boolean isFirst = true ;
    private int mTotalRecord = 0;
    private int mPage = 1;
    /**
     * Page size. refresh sets it back to 10 before each first-page request.
     */
    private int mSize = 10;
    String goods_id;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_base_rv, container, false);
        mContext = getActivity();
        ButterKnife.inject(this, view);
        setLinearLayoutRecyclerView();
        return view;
    }

 

    private void setLinearLayoutRecyclerView() {
        rvAdapter = new GoodsSalesRvAdapter(mContext, datasEntities);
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
        // Registers this fragment's onMoreAsked to be called as the list nears its end, with a
        // threshold of 1. hideMoreProgress hides the load-more indicator until a load is actually
        // in progress.
        base_rv.setupMoreListener(this, 1);
        base_rv.hideMoreProgress();
        base_rv.setAdapter(rvAdapter);
        LogsUtil.normal("GEFrag.base_rv.setOnScrollChangeListener");
        base_rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                try {
                    Boolean isSend = true;
                    int position = linerLayoutManager.findFirstVisibleItemPosition();
                    // When the list is empty, the first visible position is -1 and no view is
                    // found. The getHeight call then throws, and the catch below only logs it.
                    View firstVisiableChildView = linerLayoutManager.findViewByPosition(position);
                    int itemHeight = firstVisiableChildView.getHeight();
                    // Approximate scroll offset of the list from the first visible item
                    int distance = (position) * itemHeight - firstVisiableChildView.getTop();
                    LogsUtil.error("距离=>" + distance + ",getAction=" + event.getAction());
                    EventBus.getDefault().post(new EventBean("EVENT_ENABLE_DISTANCE"));
                    // isSend is a new local variable set to true on each touch, so
                    // EVENT_ENABLE_ROLL is posted on every touch event while the distance is 0.
                    if (distance == 0 && isSend) {
                        isSend = false;
                        EventBus.getDefault().post(new EventBean("EVENT_ENABLE_ROLL"));
                        LogsUtil.normal("一次按下，只发一次:" + isSend);
                    }
                } catch (Exception e) {
                    LogsUtil.normal("GEFrag.Error=" + e.getMessage());
                    e.printStackTrace();
                }
                // Returning false leaves the event to the RecyclerView, so normal scrolling still
                // works.
                return false;
            }

        });

    }


    private void loadMore() {
        // For example, with a total of 25 and 10 shown, page 2 is requested; at 20 shown, page 3;
        // at 25, only the progress indicator is hidden.
        if (mTotalRecord > rvAdapter.getItemCount()) {
            mPage++;
            // Re-read on every call, so paging uses the goods id currently stored in preferences.
            goods_id = PreferenceUtil.getGoodsIDPreference(mContext,Constant.CONFIG_PREFERENCE_GOODS_ID);
            getGoodsSalesApi(""+mPage,""+mSize,""+goods_id);
        } else {
            base_rv.hideMoreProgress();
        }

    }

    private void refresh() {

        mPage = 1;
        mSize = 10;
        // Empties the list before the request, so the reply for page 1 replaces the old rows.
        rvAdapter.clearAll();
        goods_id = PreferenceUtil.getGoodsIDPreference(mContext,Constant.CONFIG_PREFERENCE_GOODS_ID);
       getGoodsSalesApi(""+mPage,""+mSize,""+goods_id);
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        loadMore();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    // Load the first page only once, when the page first becomes visible
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isFirst){
            isFirst = false ;
            refresh();
        }
    }

    @Override
    public void getResult(String apiResponse, int apiType) {
        super.getResult(apiResponse, apiType);

        // Only sales replies (type 201) change the list.
        if (apiType == 201) {
            try {
                Gson gson = new Gson();
                GoodsSalesBean data = gson.fromJson(apiResponse,GoodsSalesBean .class);
                if (data != null) {
                    // Appends the page first, then stores the new total for the next loadMore
                    // check.
                    datasEntities = data.getData().getDatas();
                    rvAdapter.addAll(datasEntities);
                    mTotalRecord = data.getData().getTotalRecord() ;
                } else {
                    ToastUtil.DisplayToast(mContext, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(mContext, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventBean eventBean) {
        if (eventBean.getAction().equals("EVENT_GET_DATA")) {
        }
    }

}
