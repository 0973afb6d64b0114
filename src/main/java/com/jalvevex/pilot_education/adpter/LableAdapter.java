package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemClickListener;
import com.jalvevex.pilot_education.bean.LableBean;

import java.util.List;

/**
 * Category labels in a list; the label at the selected position is highlighted.
 */
public class LableAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<LableBean.DataEntity> listData;
    private ItemClickListener mItemClickListener;
    private int clickTemp = -1;

    public LableAdapter(Context context, List<LableBean.DataEntity> list) {
        layoutInflater = LayoutInflater.from(context);
        mContext = context;
        listData = list;
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setSelection(int position) {
        clickTemp = position;
    }

    /**
     * Replaces the labels, so a reloaded list does not repeat them.
     */
    public void addAll(List<LableBean.DataEntity> data) {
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
            convertView = layoutInflater.inflate(R.layout.item_lable_lv, null);
            holder.item_name_tv = (TextView) convertView.findViewById(R.id.item_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item_name_tv.setText("" + listData.get(position).getName());
        if (clickTemp == position) {
            holder.item_name_tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_mainbg_solid_mainbg));
            holder.item_name_tv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.item_name_tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_gray_solid_empty));
            holder.item_name_tv.setTextColor(mContext.getResources().getColor(R.color.text_font_black_light));
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.item_name_tv, position);
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public TextView item_name_tv;
    }
}
