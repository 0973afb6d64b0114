package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.CompanyNewsBean;

import java.util.List;

/**
 * Company news rows: title and date (first 10 characters of create_time).
 */
public class CompanyNewsLvAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<CompanyNewsBean.DataBean.DatasBean> listData;
    private ItemMultClickListener mItemClickListener;

    public CompanyNewsLvAdapter(Context context, List<CompanyNewsBean.DataBean.DatasBean> list) {
        layoutInflater = LayoutInflater.from(context);
        listData = list;
    }

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void addAll(List<CompanyNewsBean.DataBean.DatasBean> data) {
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
            convertView = layoutInflater.inflate(R.layout.item_company_news_lv, null);
            holder.item_title_tv = (TextView) convertView.findViewById(R.id.item_title_tv);
            holder.item_time_tv = (TextView) convertView.findViewById(R.id.item_time_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item_title_tv.setText("" + listData.get(position).getTitle());
        String time = listData.get(position).getCreate_time();
        if (time != null && time.length() > 10) {
            time = time.substring(0, 10);
        }
        holder.item_time_tv.setText(time == null ? "" : time);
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
        public TextView item_time_tv;
    }
}
