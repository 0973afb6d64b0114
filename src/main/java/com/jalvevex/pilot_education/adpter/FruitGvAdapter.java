/*
 * Feeds a grid with one cell per entity, showing its image with rounded corners and its name. Each
 * cell's views are found once, cached in a ViewHolder stored as the view's tag, and reused when
 * the grid recycles the cell. addAll replaces the list contents, and a tap on a cell's container
 * passes that cell's position to the optional listener.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemClickListener;
import com.jalvevex.pilot_education.bean.FruitsBean;

import java.util.List;

public class FruitGvAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list itself, not a copy, so addAll's changes are visible to the caller.
     */
    private List<FruitsBean.DataEntity> listData;
    LayoutInflater layoutInflater;
    private ItemClickListener mItemClickListener;

    public FruitGvAdapter(Context mContext, List<FruitsBean.DataEntity> mList) {
        layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        listData = mList;
    }

    /**
     * Replaces rather than appends: the old entries are cleared before the new ones are added,
     * then the grid redraws.
     */
    public void addAll(List<FruitsBean.DataEntity> info) {
        listData.clear();
        listData.addAll(info);
        notifyDataSetChanged();

    }

    public int getCount() {
        return listData.size();
    }

    public Object getItem(int position) {
        return listData.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }
    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new cell is inflated only when the grid has no recycled view to offer; otherwise the
        // cached holder is reused.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.grid_item_fruit, null);
            holder.m_pic = (ImageView) convertView.findViewById(R.id.item_pic_iv);
            holder.m_name = (TextView) convertView.findViewById(R.id.item_name_tv);
            holder.m_sell = (TextView) convertView.findViewById(R.id.item_sell_tv);
            holder.m_price = (TextView) convertView.findViewById(R.id.item_price_tv);
            holder.m_full = (RelativeLayout) convertView.findViewById(R.id.item_contain_rl);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String url = listData.get(position).getImg();
        // A null image URL becomes "", which the image loader treats as an empty URI and shows the
        // placeholder drawable.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // resetViewBeforeLoading clears the image a recycled cell still shows from its previous
        // position; the displayer rounds corners with a radius of 30.
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_defualt_null)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(30))
                .build();
        ImageLoader.getInstance().displayImage(url, holder.m_pic, options);
        holder.m_name.setText(listData.get(position).getName());
        // The listener is set again on every bind so the captured position matches the row the
        // cell now shows.
        holder.m_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.m_full, position);
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public ImageView m_pic;
        public TextView m_name;
        public TextView m_sell;
        public TextView m_price;
        public RelativeLayout m_full;

    }
}
