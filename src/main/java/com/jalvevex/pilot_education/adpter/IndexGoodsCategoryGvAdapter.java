package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.IndexGoodsCategoryBean;

import java.util.List;

/**
 * Home page grid of the first-level categories, each with its picture and name.
 */
public class IndexGoodsCategoryGvAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<IndexGoodsCategoryBean.DataEntity> listData;
    private ItemMultClickListener mItemClickListener;

    public IndexGoodsCategoryGvAdapter(Context context, List<IndexGoodsCategoryBean.DataEntity> list) {
        layoutInflater = LayoutInflater.from(context);
        mContext = context;
        listData = list;
    }

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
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
            convertView = layoutInflater.inflate(R.layout.grid_item_category, null);
            holder.item_pic_iv = (ImageView) convertView.findViewById(R.id.item_pic_iv);
            holder.item_name_tv = (TextView) convertView.findViewById(R.id.item_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Glide.with(mContext).load(listData.get(position).getImg())
                .placeholder(R.drawable.icon_defualt_null)
                .error(R.drawable.icon_defualt_null)
                .into(holder.item_pic_iv);
        holder.item_name_tv.setText("" + listData.get(position).getName());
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
        public ImageView item_pic_iv;
        public TextView item_name_tv;
    }
}
