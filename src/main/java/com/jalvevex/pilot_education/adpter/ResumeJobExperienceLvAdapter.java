package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.ResumeJobExpriencebean;

import java.util.List;

/**
 * Work experience of the resume: company, period, and job name with job type.
 */
public class ResumeJobExperienceLvAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<ResumeJobExpriencebean> listData;
    private ItemMultClickListener mItemClickListener;

    public ResumeJobExperienceLvAdapter(Context context, List<ResumeJobExpriencebean> list) {
        layoutInflater = LayoutInflater.from(context);
        listData = list;
    }

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void insert(ResumeJobExpriencebean bean, int position) {
        listData.add(position, bean);
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows, so the list shows exactly the given entries.
     */
    public void addAll(List<ResumeJobExpriencebean> data) {
        listData.clear();
        listData.addAll(data);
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
            convertView = layoutInflater.inflate(R.layout.item_resume_experience_lv, null);
            holder.item_title_tv = (TextView) convertView.findViewById(R.id.item_title_tv);
            holder.item_time_tv = (TextView) convertView.findViewById(R.id.item_time_tv);
            holder.item_name_tv = (TextView) convertView.findViewById(R.id.item_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ResumeJobExpriencebean bean = listData.get(position);
        holder.item_title_tv.setText("" + bean.getCompany_name());
        holder.item_time_tv.setText(bean.getWork_time_start() + " - " + bean.getWork_time_end());
        holder.item_name_tv.setText(bean.getJob_name() + "  " + bean.getJob_type());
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
        public TextView item_name_tv;
    }
}
