/*
 * Builds each goods line of an order from an OrderGoodsBean using the view-holder pattern. A new
 * row is inflated once and its three text views are cached in a ViewHolder stored as the view's
 * tag, and a recycled row reuses them.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.bean.OrderGoodsBean;

import java.util.List;

/**
 * Goods lines inside one order row: title, "x count" and unit price.
 */
public class OrderGoodsLvAdapter extends ListDataAdapter<OrderGoodsBean, Void> {

    public OrderGoodsLvAdapter(Context context, List<OrderGoodsBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so only here is the layout inflated
        // and its views looked up; the tag set below lets later calls skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_order_goods_lv, null);
            holder.item_name_tv = (TextView) convertView.findViewById(R.id.item_name_tv);
            holder.item_count_tv = (TextView) convertView.findViewById(R.id.item_count_tv);
            holder.item_price_tv = (TextView) convertView.findViewById(R.id.item_price_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderGoodsBean bean = listData.get(position);
        holder.item_name_tv.setText("" + bean.getTitle());
        // A count of 2 shows as "x2", and a price of 15.5 as "¥15.5".
        holder.item_count_tv.setText("x" + bean.getCount());
        holder.item_price_tv.setText("¥" + bean.getPrice());
        return convertView;
    }

    public class ViewHolder {
        public TextView item_name_tv;
        public TextView item_count_tv;
        public TextView item_price_tv;
    }
}
