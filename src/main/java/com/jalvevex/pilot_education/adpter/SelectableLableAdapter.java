/*
 * Shows labels for any item type, with subclasses supplying each label's text through getName. At
 * most one position is marked selected; it is held in clickTemp and set by setSelection, and
 * getView compares each row's position with it while binding.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemClickListener;

import java.util.List;

/**
 * Labels showing getName of each item; the label at the selected position is highlighted.
 */
public abstract class SelectableLableAdapter<T> extends ListDataAdapter<T, ItemClickListener> {
    /**
     * -1 matches no position, so nothing is highlighted until setSelection is called.
     */
    private int clickTemp = -1;

    public SelectableLableAdapter(Context context, List<T> list) {
        super(context, list);
    }

    protected abstract String getName(T bean);

    public void setSelection(int position) {
        // Only the stored index changes; rows show the new highlight when they are next bound, for
        // example after notifyDataSetChanged.
        clickTemp = position;
    }

    /**
     * Replaces the labels, so a reloaded list does not repeat them.
     */
    @Override
    public void addAll(List<T> data) {
        listData.clear();
        super.addAll(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_lable_lv, null);
            holder.item_name_tv = (TextView) convertView.findViewById(R.id.item_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item_name_tv.setText("" + getName(listData.get(position)));
        showLableSelected(holder.item_name_tv, clickTemp == position);
        setRowClick(convertView, holder.item_name_tv, position);
        return convertView;
    }

    public class ViewHolder {
        public TextView item_name_tv;
    }
}
