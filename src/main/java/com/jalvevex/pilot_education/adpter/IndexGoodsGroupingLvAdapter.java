/*
 * Shows a ListView of goods groups. Each group title in one list is paired with that group's
 * entries at the same index in a second list. Each row sets its title and hands the group's
 * entries to a new IndexGoodsGvAdapter on the nested GridView, so recycled rows always get a grid
 * built for their own group. addAll and clearAll change both lists together to keep the indexes
 * aligned, and a row tap reports the title view and position to the optional listener.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.IndexIntroNews;

import java.util.List;

public class IndexGoodsGroupingLvAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<String> listData;
    /**
     * Must be at least as long as listData, since getView reads the entry at each row's position.
     */
    private List<List<IndexIntroNews>> goodsBeanList;
    private ItemMultClickListener mItemClickListener;


    public IndexGoodsGroupingLvAdapter(Context mContext, List<String> mList, List<List<IndexIntroNews>> goodsBeanList) {
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.listData = mList;
        this.goodsBeanList = goodsBeanList;
    }

    public void addAll(List<String> list, List<List<IndexIntroNews>> goodsBeanList) {
        listData.addAll(list);
        this.goodsBeanList.addAll(goodsBeanList);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void clearAll() {
        listData.clear();
        this.goodsBeanList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null title list counts as empty; the row count follows the titles only.
        return listData != null ? listData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        final ViewHolder viewHolder;
        // Created on every call, before recycling is checked, so scrolling builds a new grid
        // adapter for each bound row.
        IndexGoodsGvAdapter adapter = new IndexGoodsGvAdapter(mContext, goodsBeanList.get(position));
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_index_goods_grouping, null);
            viewHolder.item_goods_grouping_tv = (TextView) convertView.findViewById(R.id.item_goods_grouping_tv);
            viewHolder.item_goods_grouping_img = (ImageView) convertView.findViewById(R.id.item_goods_grouping_img);
            viewHolder.item_goods_grouping_gv = (GridView) convertView.findViewById(R.id.item_goods_grouping_gv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.item_goods_grouping_tv.setText(listData.get(position).toString());

        viewHolder.item_goods_grouping_gv.setAdapter(adapter);

        // Reset on each call, so a recycled view reports its current position rather than the one
        // it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title view, not the row itself, is passed as the clicked view.
                if (mItemClickListener != null)
                    mItemClickListener.onItemClick(viewHolder.item_goods_grouping_tv, position);
            }
        });

        return convertView;
    }

    public class ViewHolder {

        public TextView item_goods_grouping_tv;
        public ImageView item_goods_grouping_img;
        public GridView item_goods_grouping_gv;
    }
}
