/*
 * Serves as the base for the resume experience lists. getView inflates or reuses one row layout
 * with three text views, hands the item to the subclass's bindRow and wires the row click. The
 * list changes through insert, which puts one entry at a given index, and addAll, which swaps in a
 * whole new set.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;

import java.util.List;

/**
 * Experience entries of the resume, each a title, a period and a name line filled by bindRow.
 */
public abstract class ResumeExperienceLvAdapter<T> extends ListDataAdapter<T, ItemMultClickListener> {

    public ResumeExperienceLvAdapter(Context context, List<T> list) {
        super(context, list);
    }

    protected abstract void bindRow(ViewHolder holder, T bean);

    public void insert(T bean, int position) {
        // List.add shifts later entries up by one; a position outside 0..size throws
        // IndexOutOfBoundsException.
        listData.add(position, bean);
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows, so the list shows exactly the given entries.
     */
    @Override
    public void addAll(List<T> data) {
        // Because of the clear, calling addAll with an empty list leaves no rows at all.
        listData.clear();
        super.addAll(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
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
        bindRow(holder, listData.get(position));
        setRowClick(convertView, holder.item_title_tv, position);
        return convertView;
    }

    public class ViewHolder {
        public TextView item_title_tv;
        public TextView item_time_tv;
        public TextView item_name_tv;
    }
}
