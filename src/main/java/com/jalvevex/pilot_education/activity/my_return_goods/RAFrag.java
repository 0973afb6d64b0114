/*
 * A paged list of refund orders in a pull-to-refresh ListView. Pulling down restarts at page 1,
 * and pulling up asks for the next page while the adapter holds fewer rows than the server's
 * total. Each list reply is added to RefundGoodsLvAdapter as two parallel lists, orders and each
 * order's goods. Loading starts whenever the page becomes visible, or in onCreateView if it is
 * already visible. Buttons inside rows call getOrderConfirmApi, getOrderDeleteApi or one of two
 * refund status requests by order id; replies 248 and 249 reload from page 1 on code "000", and
 * replies 278 and 279 open a progress dialog.
 */
package com.jalvevex.pilot_education.activity.my_return_goods;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.adpter.RefundGoodsLvAdapter;
import com.jalvevex.pilot_education.bean.OrderAllBean;
import com.jalvevex.pilot_education.bean.OrderGoodsBean;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.RefundStatusBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.fragment.BaseFragment;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款订单列表; 点状态查看退款 / 退货退款进度.
 */
public class RAFrag extends BaseFragment {

    private PullToRefreshListView base_plv;
    private RefundGoodsLvAdapter adapter;
    /**
     * Reread from preferences on each refresh; while it is null, neither refresh nor loadMore
     * sends a request.
     */
    private User mUser = null;
    /**
     * 1-based page of the latest list request: refresh resets it to 1 and loadMore increments it
     * before asking.
     */
    private int mPage = 1;
    private int mSize = 10;
    /**
     * Server-side row total from the latest list reply. It starts at 0, so a pull-up before any
     * reply just reports that there is no more.
     */
    private int mTotalRecord = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_base_pulllistview, null);
        base_plv = (PullToRefreshListView) view.findViewById(R.id.base_plv);
        initListener();
        initAdapter();
        // initAdapter has already run, so refresh gets past its adapter check here. This repeats a
        // load that setUserVisibleHint may have tried too early.
        if (getUserVisibleHint()) {
            refresh();
        }
        return view;
    }

    private void initListener() {
        // BOTH turns on both pull directions, which the listener below maps to refresh and
        // loadMore.
        base_plv.setMode(PullToRefreshBase.Mode.BOTH);
        base_plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }
        });
    }

    private void initAdapter() {
        // The adapter starts with two empty parallel lists; getResult always extends them by the
        // same number of entries.
        adapter = new RefundGoodsLvAdapter(getActivity(), new ArrayList<OrderAllBean.DataEntity.DatasEntity>(),
                new ArrayList<List<OrderGoodsBean>>());
        base_plv.setAdapter(adapter);
        // Taps on a whole row do nothing; only the choice codes from buttons inside a row act.
        adapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemSubViewClick(int choice, int position) {
                // The order id comes from the adapter's bean at that row and is turned into a
                // String by concatenation.
                String orderId = "" + adapter.getCurBean(position).getId();
                // The mUser used below is the one loaded by the refresh that filled the list.
                // Choice values other than 3, 6, 7 and 8 are ignored.
                switch (choice) {
                    case 3:
                        getOrderConfirmApi(mUser.getmId(), mUser.getmToken(), orderId);
                        break;
                    case 6:
                        getOrderDeleteApi(mUser.getmId(), mUser.getmToken(), orderId);
                        break;
                    case 7:
                        getRefundStatusApi(mUser.getmId(), mUser.getmToken(), orderId);
                        break;
                    case 8:
                        getRefunOfGoodsdStatusApi(mUser.getmId(), mUser.getmToken(), orderId);
                        break;
                }
            }
        });
    }

    private void refresh() {
        // Before its view exists (and it is attached), onCreateView loads the visible page.
        if (adapter == null) {
            return;
        }
        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
        if (mUser != null) {
            // Clearing before the request empties the list at once; getResult clears again when
            // the page 1 reply arrives.
            adapter.clearAll();
            mPage = 1;
            getRefundListApi(mUser.getmId(), mUser.getmToken(), mPage, mSize);
        }
    }

    /**
     * Pages are fetched only while rows shown < server total. For example, with a total of 23 and
     * a size of 10: 10 < 23 fetches page 2, 20 < 23 fetches page 3, and then 23 is not less, so
     * the user gets the "no more" toast.
     */
    private void loadMore() {
        if (mUser != null && adapter.getCount() < mTotalRecord) {
            mPage++;
            getRefundListApi(mUser.getmId(), mUser.getmToken(), mPage, mSize);
        } else {
            ToastUtil.DisplayToast(getActivity(), "无更多数据!");
            // No request is sent on this branch, so nothing else would end the pull-up state; it
            // is ended here after 200 ms.
            base_plv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    base_plv.onRefreshComplete();
                }
            }, 200);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refresh();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // The pull state is ended for every reply, including types this fragment does not handle.
        base_plv.onRefreshComplete();
        Gson gson = new Gson();
        try {
            switch (type) {
                case 260:
                    OrderAllBean data = gson.fromJson(result, OrderAllBean.class);
                    if (data != null && data.getData() != null) {
                        // The total is updated on every page, so loadMore's limit follows the
                        // server's latest count.
                        mTotalRecord = data.getData().getTotalRecord();
                        List<List<OrderGoodsBean>> goods = new ArrayList<>();
                        // One goods list per order, with null replaced by an empty list, keeps the
                        // two adapter lists the same length.
                        for (OrderAllBean.DataEntity.DatasEntity order : data.getData().getDatas()) {
                            goods.add(order.getGoods_info() != null ? order.getGoods_info() : new ArrayList<OrderGoodsBean>());
                        }
                        // Page 1 replaces whatever is shown, and later pages append to it.
                        if (mPage == 1) {
                            adapter.clearAll();
                        }
                        adapter.addAll(data.getData().getDatas(), goods);
                        // The empty-history toast depends only on the server total being 0, not on
                        // how many rows arrived.
                        if (mTotalRecord == 0) {
                            ToastUtil.DisplayToast(getActivity(), "还没有退款记录哦~~");
                        }
                    }
                    break;
                case 248:
                case 249:
                    ReasultBean reasult = gson.fromJson(result, ReasultBean.class);
                    // After a successful 248 or 249, reloading from page 1 shows the changed
                    // order; any other code gets a failure toast.
                    if (reasult != null && "000".equals(reasult.getCode())) {
                        refresh();
                    } else {
                        ToastUtil.DisplayToast(getActivity(), "操作失败!");
                    }
                    break;
                case 278:
                case 279:
                    RefundStatusBean status = gson.fromJson(result, RefundStatusBean.class);
                    // The title depends on the type: 278 gives "退款进度" and 279 gives "退货退款进度". The
                    // fields are shown as the server sends them.
                    if (status != null && "000".equals(status.getCode()) && status.getData() != null) {
                        new AlertDialog.Builder(getActivity())
                                .setTitle(type == 278 ? "退款进度" : "退货退款进度")
                                .setMessage("状态: " + status.getData().getStatus()
                                        + "\n金额: ¥" + status.getData().getMoney()
                                        + "\n原因: " + status.getData().getReason()
                                        + "\n申请时间: " + status.getData().getCreate_time())
                                .setPositiveButton("确定", null)
                                .show();
                    } else {
                        ToastUtil.DisplayToast(getActivity(), "暂无进度信息");
                    }
                    break;
            }
        } catch (Exception e) {
            // A parse failure of any type ends here, after the pull state has already been ended
            // above.
            ToastUtil.DisplayToastDebug(getActivity(), "返回内容异常!\n" + e.getMessage());
            e.printStackTrace();
        }
    }
}
