/*
 * Builds every goods row for its subclasses. getView inflates the layout the subclass passed in
 * and caches four views in a ViewHolder. It then hands the holder and the item to bindRow and
 * wires a tap through setRowClick. Subclasses choose the layout and the texts, while row reuse and
 * click routing stay here.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;

import java.util.List;

/**
 * Goods rows of the given layout: picture, title, description (where the layout has one) and
 * price, filled by bindRow. A tap goes to the listener with the title view.
 */
public abstract class GoodsRowAdapter<T> extends ListDataAdapter<T, ItemMultClickListener> {
    /**
     * A layout resource given by the subclass; every row of this adapter is inflated from it.
     */
    private int mLayoutId;

    public GoodsRowAdapter(Context context, List<T> list, int layoutId) {
        super(context, list);
        mLayoutId = layoutId;
    }

    /**
     * Called for every row, new or recycled, so it must set every view it uses, or a reused row
     * would keep the previous item's values.
     */
    protected abstract void bindRow(ViewHolder holder, T bean);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(mLayoutId, null);
            holder.item_pic_iv = (ImageView) convertView.findViewById(R.id.item_pic_iv);
            holder.item_title_tv = (TextView) convertView.findViewById(R.id.item_title_tv);
            // findViewById returns null when the layout has no view with this id, so bindRow must
            // not touch item_descrip_tv for such a layout.
            holder.item_descrip_tv = (TextView) convertView.findViewById(R.id.item_descrip_tv);
            holder.item_price_tv = (TextView) convertView.findViewById(R.id.item_price_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindRow(holder, listData.get(position));
        // The title view goes to the listener as the clicked view, whichever part of the row was
        // tapped.
        setRowClick(convertView, holder.item_title_tv, position);
        return convertView;
    }

    public class ViewHolder {
        public ImageView item_pic_iv;
        public TextView item_title_tv;
        public TextView item_descrip_tv;
        public TextView item_price_tv;
    }
}
