/*
 * Shows each attribute group of a goods popup as its name and a row of choice labels, and tracks
 * the picked choice per group in mSelected, indexed like listData. initSelectProMap resets that
 * list, a label tap stores the choice and redraws, and getSelectProMap reads the picks back.
 * getView and getSelectProMap read mSelected at every group position, so initSelectProMap must
 * first run with a list as long as the data.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMoreClickListener;
import com.jalvevex.pilot_education.bean.LableBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Attribute groups of a goods popup. Each map holds "type" (the group name) and "lable" (its
 * choices, a List of String); one choice per group can be picked.
 */
public class PropertyAdapter extends ListDataAdapter<HashMap<String, Object>, ItemMoreClickListener> {
    /**
     * For each group, the index of the picked choice in its "lable" list, or -1 for none.
     */
    private List<Integer> mSelected = new ArrayList<>();

    public PropertyAdapter(Context context, List<HashMap<String, Object>> list) {
        super(context, list);
    }

    /**
     * Starts every group with nothing picked.
     */
    public void initSelectProMap(List<HashMap<String, Object>> list) {
        // Clearing first keeps the size equal to the given list on repeated calls; a list of 3
        // groups gives [-1, -1, -1].
        mSelected.clear();
        for (int i = 0; i < list.size(); i++) {
            mSelected.add(-1);
        }
    }

    /**
     * One LableBean per group: id is the group name, name the picked choice or "" when none.
     */
    public List<LableBean> getSelectProMap() {
        List<LableBean> result = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            List<String> lables = getLables(i);
            int choice = mSelected.get(i);
            // With choices ["red", "blue"], a stored 1 gives "blue" and a stored -1 gives "".
            String name = choice >= 0 ? lables.get(choice) : "";
            result.add(new LableBean("" + listData.get(i).get("type"), name, "", ""));
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private List<String> getLables(int position) {
        Object lables = listData.get(position).get("lable");
        // A group without a "lable" entry yields an empty list, so it shows no labels and its pick
        // stays -1.
        return lables == null ? new ArrayList<String>() : (List<String>) lables;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_property_lv, null);
            holder.item_name_tv = (TextView) convertView.findViewById(R.id.item_name_tv);
            holder.item_container_linear = (LinearLayout) convertView.findViewById(R.id.item_container_linear);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item_name_tv.setText("" + listData.get(position).get("type"));
        // A recycled row's container still holds the labels of the group it showed before, so it
        // is emptied before new labels are added.
        holder.item_container_linear.removeAllViews();
        List<String> lables = getLables(position);
        int choice = mSelected.get(position);
        for (int i = 0; i < lables.size(); i++) {
            TextView lableTv = (TextView) layoutInflater.inflate(R.layout.item_lable_lv, holder.item_container_linear, false);
            lableTv.setText(lables.get(i));
            showLableSelected(lableTv, i == choice);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // getDimension returns pixels as a float; the cast drops the fraction to fit the int
            // margin.
            params.rightMargin = (int) mContext.getResources().getDimension(R.dimen.horizontal_spacing);
            lableTv.setLayoutParams(params);
            // index copies the loop counter so that each listener keeps its own choice.
            final int index = i;
            lableTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Storing the choice replaces any earlier one in the group, and
                    // notifyDataSetChanged redraws so that only the new label shows as selected
                    // before the listener gets the group and choice.
                    mSelected.set(position, index);
                    notifyDataSetChanged();
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemSubViewClick(position, index);
                    }
                }
            });
            holder.item_container_linear.addView(lableTv);
        }
        return convertView;
    }

    public class ViewHolder {
        public TextView item_name_tv;
        public LinearLayout item_container_linear;
    }
}
