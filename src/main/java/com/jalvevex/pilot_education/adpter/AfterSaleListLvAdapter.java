/*
 * Shows after-sale records in a list and reuses row views through a ViewHolder kept in each row's
 * tag. A null type or status shows as empty text. The reason gets its prefix only when it is
 * present. The time is cut to a date by dateOf, and the refund amount is wrapped in "退款…元". A tap
 * goes through setRowClick to the ItemMultClickListener together with the title view.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.AfterSaleBean;

import java.util.List;

/**
 * After-sale records: type, status, reason, date and refund amount.
 */
public class AfterSaleListLvAdapter extends ListDataAdapter<AfterSaleBean.DataEntity.DatasEntity, ItemMultClickListener> {

    public AfterSaleListLvAdapter(Context context, List<AfterSaleBean.DataEntity.DatasEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up once per new row and then cached in the tag; recycled rows only
        // re-bind their text.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_after_sale_lv, null);
            holder.item_title_tv = (TextView) convertView.findViewById(R.id.item_title_tv);
            holder.item_status_tv = (TextView) convertView.findViewById(R.id.item_status_tv);
            holder.item_descrip_tv = (TextView) convertView.findViewById(R.id.item_descrip_tv);
            holder.item_time_tv = (TextView) convertView.findViewById(R.id.item_time_tv);
            holder.item_price_tv = (TextView) convertView.findViewById(R.id.item_price_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AfterSaleBean.DataEntity.DatasEntity bean = listData.get(position);
        holder.item_title_tv.setText(bean.getType() == null ? "" : bean.getType());
        holder.item_status_tv.setText(bean.getStatus() == null ? "" : bean.getStatus());
        // A reason "X" shows as "原因: X"; a null reason shows nothing, with no prefix.
        holder.item_descrip_tv.setText(bean.getReason() == null ? "" : "原因: " + bean.getReason());
        // A time longer than 10 characters keeps only its first 10, a shorter one is shown whole,
        // and null gives "".
        holder.item_time_tv.setText(dateOf(bean.getCreate_time()));
        // A money value of 25 shows as "退款25元".
        holder.item_price_tv.setText("退款" + bean.getMoney() + "元");
        // The title view and position are what onRowClick passes to the listener's onItemClick.
        setRowClick(convertView, holder.item_title_tv, position);
        return convertView;
    }

    /**
     * Holds the five text views of one row, so a recycled row needs no new findViewById calls.
     */
    public class ViewHolder {
        public TextView item_title_tv;
        public TextView item_status_tv;
        public TextView item_descrip_tv;
        public TextView item_time_tv;
        public TextView item_price_tv;
    }
}
