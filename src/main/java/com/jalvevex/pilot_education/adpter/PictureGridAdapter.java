/*
 * Lays out grid cells for any item type T and leaves subclasses to fill the cached picture and
 * name views through bindRow. getView handles inflation and view reuse, then binds the item and
 * wires the click for the current position.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;

import java.util.List;

/**
 * Grid cells of grid_item_category: a picture with a name under it, filled by bindRow. A tap
 * goes to onRowClick with the name view.
 */
public abstract class PictureGridAdapter<T, L> extends ListDataAdapter<T, L> {

    public PictureGridAdapter(Context context, List<T> list) {
        super(context, list);
    }

    protected abstract void bindRow(ViewHolder holder, T bean);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.grid_item_category, null);
            holder.item_pic_iv = (ImageView) convertView.findViewById(R.id.item_pic_iv);
            holder.item_name_tv = (TextView) convertView.findViewById(R.id.item_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // bindRow runs on every call, recycled cells included, so an implementation must set both
        // views each time or a cell keeps what an earlier item showed.
        bindRow(holder, listData.get(position));
        setRowClick(convertView, holder.item_name_tv, position);
        return convertView;
    }

    public class ViewHolder {
        public ImageView item_pic_iv;
        public TextView item_name_tv;
    }
}
