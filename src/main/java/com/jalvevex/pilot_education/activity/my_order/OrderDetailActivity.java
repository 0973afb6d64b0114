/*
 * Shows one order's details. onCreate wires the views, reads the signed-in user from preferences
 * and requests the order named by the CONFIG_INTENT_ORDER_CODE extra. The reply comes back through
 * getResult, which parses it with Gson and, when it is accepted, fills the address, order and
 * goods views through updateView. If no user is stored, no request is sent and the fields keep
 * whatever the layout gives them.
 */
package com.jalvevex.pilot_education.activity.my_order;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.bean.OrderDetailBean2;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.RegexUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

/**
 * 订单详情: 收货地址, 订单信息和商品清单.
 */
public class OrderDetailActivity extends BaseActivity {

    private TextView order_detail_name_tv;
    private TextView order_detail_mobile_tv;
    private TextView order_detail_address_tv;
    private TextView order_detail_code_tv;
    private TextView order_detail_status_tv;
    private TextView order_detail_time_tv;
    private TextView order_detail_goods_tv;
    private TextView order_detail_freight_tv;
    private TextView order_detail_money_tv;
    private TextView order_detail_remark_tv;
    /**
     * Loaded once in onCreate; it stays null when preferences hold no user, and then no request is
     * made.
     */
    private User mUser = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        setBaseTitle("订单详情", 0);
        initBackButton(R.id.top_back_iv);
        // Views are looked up before the request goes out, so updateView has them when the reply
        // arrives.
        initView();
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        // If the extra is absent, orderId is null and is passed on as it is.
        String orderId = getIntent().getStringExtra(Constant.CONFIG_INTENT_ORDER_CODE);
        if (mUser != null) {
            getOrderDetailInfoApi(mUser.getmId(), mUser.getmToken(), orderId);
        }
    }

    private void initView() {
        order_detail_name_tv = (TextView) findViewById(R.id.order_detail_name_tv);
        order_detail_mobile_tv = (TextView) findViewById(R.id.order_detail_mobile_tv);
        order_detail_address_tv = (TextView) findViewById(R.id.order_detail_address_tv);
        order_detail_code_tv = (TextView) findViewById(R.id.order_detail_code_tv);
        order_detail_status_tv = (TextView) findViewById(R.id.order_detail_status_tv);
        order_detail_time_tv = (TextView) findViewById(R.id.order_detail_time_tv);
        order_detail_goods_tv = (TextView) findViewById(R.id.order_detail_goods_tv);
        order_detail_freight_tv = (TextView) findViewById(R.id.order_detail_freight_tv);
        order_detail_money_tv = (TextView) findViewById(R.id.order_detail_money_tv);
        order_detail_remark_tv = (TextView) findViewById(R.id.order_detail_remark_tv);
    }

    /**
     * Each section is optional. A missing address or order block leaves those views unchanged,
     * while the goods text is always rewritten, so a reply without goods clears that view.
     */
    private void updateView(OrderDetailBean2.DataEntity data) {
        OrderDetailBean2.DataEntity.AddressInfoEntity address = data.getAddress_info();
        if (address != null) {
            order_detail_name_tv.setText(address.getName());
            order_detail_mobile_tv.setText(address.getMobile());
            order_detail_address_tv.setText(address.getAddress());
        }
        OrderDetailBean2.DataEntity.OrderInfoEntity order = data.getOrder_info();
        if (order != null) {
            order_detail_code_tv.setText(order.getCode());
            order_detail_status_tv.setText(order.getStatus());
            order_detail_time_tv.setText(order.getCreate_time());
            order_detail_freight_tv.setText("¥" + RegexUtil.numberFormat("0.00", order.getFreight()));
            order_detail_money_tv.setText("¥" + RegexUtil.numberFormat("0.00", order.getTotal_money()));
            order_detail_remark_tv.setText(order.getRemark());
        }
        // Joins all items into one text with one line per item in the form "title xcount  ¥price".
        // For example, two items give "A x2  ¥…\nB x1  ¥…" with no trailing newline.
        StringBuilder goods = new StringBuilder();
        if (data.getGoods_info() != null) {
            for (OrderDetailBean2.DataEntity.GoodsInfoEntity item : data.getGoods_info()) {
                // A newline goes before every item except the first, so lines are separated but
                // the text does not end with a break.
                if (goods.length() > 0) {
                    goods.append("\n");
                }
                goods.append(item.getTitle()).append(" x").append(item.getCount())
                        .append("  ¥").append(RegexUtil.numberFormat("0.00", item.getPrice()));
            }
        }
        order_detail_goods_tv.setText(goods.toString());
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // The progress dialog is closed for every response type, not only 201, so no reply leaves
        // it spinning.
        closeProcessDialog();
        // Only type 201 is handled here; other types get nothing beyond the base class handling
        // above.
        if (type == 201) {
            try {
                OrderDetailBean2 data = new Gson().fromJson(result, OrderDetailBean2.class);
                // A reply counts only with code "000" and a non-null data block. A well-formed
                // reply with any other code gets the same toast as unusable data.
                if (data != null && "000".equals(data.getCode()) && data.getData() != null) {
                    updateView(data.getData());
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToastDebug(this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
