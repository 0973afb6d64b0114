/*
 * Renders label options as selectable tiles and highlights the one at clickTemp. Taps on a tile's
 * title go to the registered ItemMultClickListener with the title view and position. The caller is
 * expected to call setSelection and then a notify method, so that rows are rebound with the new
 * highlight. The backing list is the caller's own. addAll clears the list before adding the new
 * data.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.CourseStatisticsLabelBean;

import java.util.List;

public class CourseStatisticsListAdapter extends RecyclerView.Adapter<CourseStatisticsListAdapter.MViewHolder> {

    private Context mContext;
    /**
     * Shared with the caller; changes through either side need a notify call before rows update.
     */
    private List<CourseStatisticsLabelBean.DataBean> listData;
    private ItemMultClickListener mItemClickListener;

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public CourseStatisticsListAdapter(Context context, List<CourseStatisticsLabelBean.DataBean> list) {
        mContext = context;
        listData = list;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void insert(CourseStatisticsLabelBean.DataBean bean, int position) {
        listData.add(position, bean);
        notifyItemInserted(position);
    }

    /**
     * When this removes the last row, clearAll notifies a range of 0 items, and the full refresh
     * that follows still clears the screen.
     */
    public void remove(int position) {
        listData.remove(position);
        if (listData.size() == 0) {
            clearAll();
        }
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return listData.get(position);
    }

    /**
     * Replaces rather than appends, so each call shows exactly the given data.
     */
    public void addAll(List<CourseStatisticsLabelBean.DataBean> data) {
        listData.clear();
        listData.addAll(data);
        notifyDataSetChanged();
    }

    public int getCount() {
        return listData.size();
    }

    /**
     * The size must be read before clear() so the range notice names every removed row.
     */
    public void clearAll() {
        int size = listData.size();
        listData.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void updata(CourseStatisticsLabelBean.DataBean bean, int position) {
        listData.set(position, bean);
        notifyItemChanged(position);
    }

    public void updataPic(CourseStatisticsLabelBean.DataBean bean, int position, Boolean isUrl) {
        listData.set(position, bean);
        notifyItemChanged(position);
    }

    public List<CourseStatisticsLabelBean.DataBean> getStepBean() {
        return listData;
    }

    public CourseStatisticsLabelBean.DataBean getCurBean(int position) {
        return listData.get(position);
    }

    /**
     * Index of the highlighted tile; the default of -1 matches no position, so initially every
     * tile is drawn unselected.
     */
    public int clickTemp = -1;

    public class MViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout recharge_mobile_ll;
        public TextView title,real_money;

        public MViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.lable_nameTv);
            // This view is only recoloured during binding; no text is set on it here.
            real_money=(TextView) itemView.findViewById(R.id.lable_real_money_Tv);
            recharge_mobile_ll = (LinearLayout) itemView.findViewById(R.id.recharge_mobile_ll);
        }
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MViewHolder mViewHolder = new MViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_course_select_lable, viewGroup, false));
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, final int position) {
        holder.title.setText("" + listData.get(position).getName());
        // Both branches set the background and both text colours, because a recycled holder may
        // still carry the other state. For example, with clickTemp 2, row 2 gets the filled
        // background and white text, and every other row gets the gray outline.
        if (clickTemp == position) {
            holder.recharge_mobile_ll.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_mainbg_solid_mainbg));
            holder.title.setTextColor((mContext.getResources().getColor(R.color.white)));
            holder.real_money.setTextColor((mContext.getResources().getColor(R.color.white)));
        } else {
            holder.recharge_mobile_ll.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_gray_solid_empty));
            holder.title.setTextColor((mContext.getResources().getColor(R.color.text_font_black_light)));
            holder.real_money.setTextColor((mContext.getResources().getColor(R.color.text_font_black_light)));
        }
        // Only the title view is clickable; taps elsewhere on the tile do nothing.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.title, position);
                }
            }
        });
    }

    /**
     * Only stores the index; without a notify afterwards the old highlight stays on screen.
     */
    public void setSelection(int position) {
        clickTemp = position;
    }
}
