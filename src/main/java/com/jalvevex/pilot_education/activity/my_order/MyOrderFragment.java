/*
 * Lists the user's orders for one status in a pull-to-refresh ListView, page by page. refresh
 * clears the adapter and asks for page 1, loadMore asks for the next page while fewer rows than
 * mTotalRecord are shown, and getResult (type 246) gives each page to the adapter as two parallel
 * lists parsed from the same datas array. Row actions cancel an order (247), confirm receipt (248)
 * or open PaymentActivity; a successful 247 or 248, or an OK payment result, reloads from page 1.
 */
package com.jalvevex.pilot_education.activity.my_order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.adpter.MyOrderLvAdapter;
import com.jalvevex.pilot_education.bean.MyOrderBean;
import com.jalvevex.pilot_education.bean.OrderPartNameBean;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.fragment.BaseFragment;
import com.jalvevex.pilot_education.pay.PaymentActivity;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表, 按参数 CONFIG_INTENT_TYPE 的订单状态筛选 (空为全部).
 */
public class MyOrderFragment extends BaseFragment {

    private PullToRefreshListView base_plv;
    private MyOrderLvAdapter adapter;
    private User mUser = null;
    /**
     * Order status sent with every list request, taken from newInstance's argument; per the class
     * comment, empty means all orders.
     */
    private String mStatus = "";
    private int mPage = 1;
    /**
     * Rows asked for per page.
     */
    private int mSize = 10;
    /**
     * Server total from the last list reply; loadMore compares the adapter's row count with it.
     */
    private int mTotalRecord = 0;

    public static MyOrderFragment newInstance(String status) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constant.CONFIG_INTENT_TYPE, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_base_pulllistview, null);
        // Read back from the arguments that newInstance stored.
        mStatus = getArguments().getString(Constant.CONFIG_INTENT_TYPE);
        base_plv = (PullToRefreshListView) view.findViewById(R.id.base_plv);
        initListener();
        initAdapter();
        // Covers the page that is visible while its view is built, since refresh returns early
        // from setUserVisibleHint while adapter is still null.
        if (getUserVisibleHint()) {
            refresh();
        }
        return view;
    }

    private void initListener() {
        // BOTH turns on pull-down to refresh and pull-up to load the next page.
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
        adapter = new MyOrderLvAdapter(getActivity(), new ArrayList<OrderPartNameBean.DataEntity>(),
                new ArrayList<MyOrderBean.DataEntity.DatasEntity>());
        base_plv.setAdapter(adapter);
        adapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ORDER_CODE, "" + adapter.getListData().get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int choice, int position) {
                MyOrderBean.DataEntity.DatasEntity order = adapter.getListData().get(position);
                // The adapter reports 0 to cancel, 1 to pay and 2 to confirm receipt; any other
                // value does nothing.
                switch (choice) {
                    case 0:
                        getOrderCacelApi(mUser.getmId(), mUser.getmToken(), "" + order.getId());
                        break;
                    case 1:
                        Intent intent = new Intent(getActivity(), PaymentActivity.class);
                        intent.putExtra(Constant.CONFIG_INTENT_ORDER_CODE, order.getCode());
                        intent.putExtra(Constant.CONFIG_INTENT_ORDER_ID, "" + order.getId());
                        intent.putExtra(Constant.CONFIG_INTENT_PAY_MONEY, order.getTotal_money());
                        // onActivityResult matches request code 133 to reload after a successful
                        // payment.
                        startActivityForResult(intent, 133);
                        break;
                    case 2:
                        getOrderConfirmApi(mUser.getmId(), mUser.getmToken(), "" + order.getId());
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
        // The user is read again on each refresh; with no stored user nothing is cleared or
        // requested, and loadMore then only shows 无更多数据.
        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
        if (mUser != null) {
            adapter.clearAll();
            mPage = 1;
            getOrderListApi(mUser.getmId(), mUser.getmToken(), mStatus, mPage, mSize);
        }
    }

    private void loadMore() {
        // Example: with 10 rows shown out of 23, page 2 is requested; at 23 of 23 no request is
        // sent.
        if (mUser != null && adapter.getCount() < mTotalRecord) {
            mPage++;
            getOrderListApi(mUser.getmId(), mUser.getmToken(), mStatus, mPage, mSize);
        } else {
            ToastUtil.DisplayToast(getActivity(), "无更多数据!");
            // The pull-up footer is released after 200 ms, not at once.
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
        // Reloads each time the page becomes visible, so switching tabs shows fresh data.
        if (isVisibleToUser) {
            refresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 133 && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Any pull animation is ended on every reply, before parsing.
        base_plv.onRefreshComplete();
        Gson gson = new Gson();
        try {
            switch (type) {
                case 246:
                    MyOrderBean data = gson.fromJson(result, MyOrderBean.class);
                    if (data != null && data.getData() != null) {
                        mTotalRecord = data.getData().getTotalRecord();
                        // The same datas array is parsed a second time as OrderPartNameBean
                        // entries, giving the adapter a second list with one entry per order, in
                        // the same order.
                        List<OrderPartNameBean.DataEntity> names = gson.fromJson(
                                new JsonParser().parse(result).getAsJsonObject().getAsJsonObject("data").get("datas"),
                                new TypeToken<List<OrderPartNameBean.DataEntity>>() {
                                }.getType());
                        // A first-page reply replaces what is shown instead of appending to it.
                        if (mPage == 1) {
                            adapter.clearAll();
                        }
                        adapter.addAll(names, data.getData().getDatas());
                        // The empty-list message depends on the server total, not on the rows in
                        // this page.
                        if (mTotalRecord == 0) {
                            ToastUtil.DisplayToast(getActivity(), "还没有订单哦~~");
                        }
                    }
                    break;
                case 247:
                case 248:
                    ReasultBean reasult = gson.fromJson(result, ReasultBean.class);
                    // Only code "000" counts as success, and then the list is reloaded from page 1
                    // to show the new order state.
                    if (reasult != null && "000".equals(reasult.getCode())) {
                        ToastUtil.DisplayToast(getActivity(), type == 247 ? "订单已取消" : "已确认收货");
                        refresh();
                    } else {
                        ToastUtil.DisplayToast(getActivity(), "操作失败!");
                    }
                    break;
            }
        } catch (Exception e) {
            // Parse failures are reported through DisplayToastDebug together with the exception
            // message.
            ToastUtil.DisplayToastDebug(getActivity(), "返回内容异常!\n" + e.getMessage());
            e.printStackTrace();
        }
    }
}
