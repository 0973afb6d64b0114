package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.AfterSaleBean;

import java.util.List;

/**
 * After-sale records: type, status, reason, date and refund amount.
 */
public class AfterSaleListLvAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<AfterSaleBean.DataEntity.DatasEntity> listData;
    private ItemMultClickListener mItemClickListener;

    public AfterSaleListLvAdapter(Context context, List<AfterSaleBean.DataEntity.DatasEntity> list) {
        layoutInflater = LayoutInflater.from(context);
        listData = list;
    }

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void addAll(List<AfterSaleBean.DataEntity.DatasEntity> data) {
        listData.addAll(data);
        notifyDataSetChanged();
    }

    public void clearAll() {
        listData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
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
        holder.item_descrip_tv.setText(bean.getReason() == null ? "" : "原因: " + bean.getReason());
        String time = bean.getCreate_time();
        if (time != null && time.length() > 10) {
            time = time.substring(0, 10);
        }
        holder.item_time_tv.setText(time == null ? "" : time);
        holder.item_price_tv.setText("退款" + bean.getMoney() + "元");
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.item_title_tv, position);
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public TextView item_title_tv;
        public TextView item_status_tv;
        public TextView item_descrip_tv;
        public TextView item_time_tv;
        public TextView item_price_tv;
    }
}
