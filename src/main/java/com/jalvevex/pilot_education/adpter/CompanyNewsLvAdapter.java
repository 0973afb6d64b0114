/*
 * Shows company news in a list and reuses row views through a ViewHolder kept in each row's tag.
 * Each row binds its title and its date from dateOf. Taps go through setRowClick to the
 * ItemMultClickListener together with the title view.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.CompanyNewsBean;

import java.util.List;

/**
 * Company news rows: title and date (first 10 characters of create_time).
 */
public class CompanyNewsLvAdapter extends ListDataAdapter<CompanyNewsBean.DataBean.DatasBean, ItemMultClickListener> {

    public CompanyNewsLvAdapter(Context context, List<CompanyNewsBean.DataBean.DatasBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and looks up views only for new rows; recycled rows come with their holder in
        // the tag.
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
        // dateOf keeps a time of 10 characters or fewer whole and gives "" for null.
        holder.item_time_tv.setText(dateOf(listData.get(position).getCreate_time()));
        // A tap anywhere on the row reports the title view and this position.
        setRowClick(convertView, holder.item_title_tv, position);
        return convertView;
    }

    public class ViewHolder {
        public TextView item_title_tv;
        public TextView item_time_tv;
    }
}
