/*
 * Feeds a ListView of orders on the refund screen from two parallel lists: order records in
 * listData and, at the same index, that order's goods in infoData. addAll and clearAll change both
 * lists together, so index i always pairs an order with its goods. getView fills each row with the
 * pay status, a goods count, the total price and a nested goods list. It chooses the visible
 * action buttons from the order's status, and turns button taps into numbered callbacks on an
 * optional ItemMultClickListener. Tapping the row itself opens OrderDetailActivity for that order.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.activity.my_order.OrderDetailActivity;
import com.jalvevex.pilot_education.bean.OrderAllBean;
import com.jalvevex.pilot_education.bean.OrderGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品
 */

public class RefundGoodsLvAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<OrderAllBean.DataEntity.DatasEntity> listData;
    private ItemMultClickListener mItemClickListener;
    private List<Integer> selectList = new ArrayList<>();
    /**
     * Goods for each order, indexed in step with listData. It must hold an entry for every
     * position in listData, because getView reads infoData.get(position).
     */
    private List<List<OrderGoodsBean>> infoData;

    public RefundGoodsLvAdapter(Context context, List<OrderAllBean.DataEntity.DatasEntity> orderAllBean, List<List<OrderGoodsBean>> orderGoodsBean) {
        this.layoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.listData = orderAllBean;
        this.infoData = orderGoodsBean;
    }

    /**
     * Both lists are appended in one call so the order at index i still matches the goods at index
     * i. The two argument lists should therefore be the same length.
     */
    public void addAll(List<OrderAllBean.DataEntity.DatasEntity> shopBeans, List<List<OrderGoodsBean>> goodsBeans) {
        listData.addAll(shopBeans);
        infoData.addAll(goodsBeans);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Clears both parallel lists together, then redraws the ListView.
     */
    public void clearAll() {
        listData.clear();
        infoData.clear();

        notifyDataSetChanged();
    }

    public OrderAllBean.DataEntity.DatasEntity getCurBean(int position) {
        return listData.get(position);
    }

    /**
     * Returns the goods list of the order at this position, taken from infoData.
     */
    public List<OrderGoodsBean> getListData(int position) {
        return infoData.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return listData != null ? listData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        OrderGoodsLvAdapter mGoodsLvAdapter;
        // A new OrderGoodsLvAdapter is built on every getView call for this row's goods. It is
        // attached to the inner ListView further down.
        mGoodsLvAdapter = new OrderGoodsLvAdapter(mContext, infoData.get(position));

        ViewHolder holder;
        // Views are inflated and cached only when the ListView has no recycled row to reuse.
        // Otherwise the holder comes back from the view's tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_refund_goods_lv, null);
            holder = new ViewHolder();
            holder.item_order_goods_number_tv    = (TextView) convertView.findViewById(R.id.item_order_goods_number_tv);
            holder.item_order_goods_price_tv     = (TextView) convertView.findViewById(R.id.item_order_goods_price_tv);
            holder.order_pay_tv                = (TextView) convertView.findViewById(R.id.order_pay_tv);
            holder.order_cancel_tv           = (TextView) convertView.findViewById(R.id.order_cancel_tv);
            holder.item_confirm_tv             = (TextView) convertView.findViewById(R.id.item_confirm_tv);
            holder.item_buy_tv                 = (TextView) convertView.findViewById(R.id.item_buy_tv);
            holder.item_evaluate_tv            = (TextView) convertView.findViewById(R.id.item_evaluate_tv);
            holder.item_delete_tv              = (TextView) convertView.findViewById(R.id.item_delete_tv);
            holder.item_status_tv              = (TextView) convertView.findViewById(R.id.item_status_tv);

            holder.item_order_forbidlv          = (ListView) convertView.findViewById(R.id.item_order_forbidlv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The status label shows the pay status, which the status click handler below also tests.
        holder.item_status_tv.setText(listData.get(position).getPay_status());

        // Adds up getCount over every goods entry of the order; for entries with counts 2 and 3,
        // the label reads 共5件商品. The label is written only when the order has at least one goods
        // entry.
        for (int i = 0; i < infoData.get(position).size(); i++) {

            int count = 0;
            List<OrderGoodsBean> list = infoData.get(position);
            for (int j = 0; j < list.size(); j++) {
                count += list.get(j).getCount();
            }
            holder.item_order_goods_number_tv.setText("共" + count + "件商品");
        }

        // The total is followed by a fixed note of zero shipping cost.
        holder.item_order_goods_price_tv.
                setText(listData.get(position).getTotal_money() +"元(含运费¥0.00)");

        // Each known status sets all six action buttons explicitly, because a reused row may still
        // carry another status's visibility. 待付款 (awaiting payment) shows the pay and cancel
        // buttons.
        if (listData.get(position).getStatus().equals("待付款")) {
            holder.order_pay_tv              .setVisibility(View.VISIBLE);
            holder.order_cancel_tv           .setVisibility(View.VISIBLE);
            holder.item_confirm_tv           .setVisibility(View.INVISIBLE);
            holder.item_buy_tv               .setVisibility(View.INVISIBLE);
            holder.item_evaluate_tv          .setVisibility(View.INVISIBLE);
            holder.item_delete_tv            .setVisibility(View.INVISIBLE);

        } else if(listData.get(position).getStatus().equals("待收货")) {

            // For 待收货 (awaiting receipt), the confirm and buy-again buttons show.
            holder.order_pay_tv              .setVisibility(View.INVISIBLE);
            holder.order_cancel_tv           .setVisibility(View.INVISIBLE);
            holder.item_confirm_tv           .setVisibility(View.VISIBLE);
            holder.item_buy_tv               .setVisibility(View.VISIBLE);
            holder.item_evaluate_tv          .setVisibility(View.INVISIBLE);
            holder.item_delete_tv            .setVisibility(View.INVISIBLE);
        } else if (listData.get(position).getStatus().equals("待评价")) {
            // For 待评价 (awaiting review), the evaluate button is re-enabled and gets its stroke
            // background back. This undoes what a recycled 已评价 row may have set on it. The delete
            // button also shows.
            holder.order_pay_tv              .setVisibility(View.INVISIBLE);
            holder.order_cancel_tv           .setVisibility(View.INVISIBLE);
            holder.item_confirm_tv           .setVisibility(View.INVISIBLE);
            holder.item_buy_tv               .setVisibility(View.INVISIBLE);
            holder.item_evaluate_tv          .setVisibility(View.VISIBLE);
            holder.item_evaluate_tv          .setText("评价");
            holder.item_evaluate_tv          .setBackgroundResource(R.drawable.shape_stroke_gray_solid_empty);
            holder.item_evaluate_tv          .setEnabled(true);

            holder.item_delete_tv            .setVisibility(View.VISIBLE);

        } else if(listData.get(position).getStatus().equals("已评价")) {
            // For 已评价 (already reviewed), the evaluate button stays visible as a gray, disabled
            // label, so its code-5 callback cannot fire. The delete button shows beside it.
            holder.order_pay_tv              .setVisibility(View.INVISIBLE);
            holder.order_cancel_tv           .setVisibility(View.INVISIBLE);
            holder.item_confirm_tv           .setVisibility(View.INVISIBLE);
            holder.item_buy_tv               .setVisibility(View.INVISIBLE);
            holder.item_evaluate_tv          .setVisibility(View.VISIBLE);
            holder.item_evaluate_tv          .setText("已评价");
            holder.item_evaluate_tv          .setBackgroundColor(mContext.getResources().
                                             getColor(R.color.text_font_gray));
            holder.item_evaluate_tv          .setClickable(false);
            holder.item_evaluate_tv          .setEnabled(false);
            holder.item_delete_tv            .setVisibility(View.VISIBLE);
        }

        // Setting the adapter here gives the inner list this order's goods and replaces any
        // adapter left from a recycled row.
        holder.item_order_forbidlv.setAdapter(mGoodsLvAdapter);

        // Click codes passed to onItemSubViewClick: 1 pay, 2 cancel, 3 confirm receipt, 4 buy
        // again, 5 evaluate, 6 delete. Each listener is set again on every call so it carries this
        // row's position.
        holder.order_pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(1, position);
                }
            }
        });
        holder.order_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(2, position);
                }
            }
        });
        holder.item_confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(3, position);
                }
            }
        });
        holder.item_buy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(4, position);
                }
            }
        });
        holder.item_evaluate_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(5, position);
                }
            }
        });

        holder.item_delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(6, position);
                }
            }
        });
        holder.item_status_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // Pay status 退款 (refund) sends code 7 and 退货退款 (return and refund) sends code
                    // 8. Any other pay status does nothing on tap.
                    if (listData.get(position).getPay_status().equals("退款")) {
                        mItemClickListener.onItemSubViewClick(7, position);

                    } else if (listData.get(position).getPay_status().equals("退货退款")) {
                        mItemClickListener.onItemSubViewClick(8, position);
                    }
                }
            }
        });
        // The row click does not go through the listener. It starts OrderDetailActivity directly,
        // passing the order id as a string under CONFIG_INTENT_ORDER_CODE, and the log line
        // records the order code.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ORDER_CODE, "" +
                        listData.get(position).getId());
                Log.i("TTLS", "收藏adapter" + listData.get(position).getOrder_code());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches one row's views in the convertView tag so reused rows skip the findViewById lookups.
     */
    public static class ViewHolder {
        public ListView item_order_forbidlv; // 商品列表
        public TextView item_order_goods_number_tv; // 商品件数
        public TextView item_order_goods_price_tv;  // 商品总价

        public TextView order_pay_tv;
        public TextView order_cancel_tv;
        public TextView item_confirm_tv; // 确认收货
        public TextView item_buy_tv; // 再次购买
        public TextView item_evaluate_tv; // 评价商品
        public TextView item_delete_tv;  // 删除订单
        private TextView item_status_tv;


    }
}
