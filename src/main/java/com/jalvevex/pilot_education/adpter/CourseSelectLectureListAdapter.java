/*
 * Shows a list of lecture labels, one name per row, and reports a tap on a row to the registered
 * ItemMultClickListener along with the row's name view and position. The adapter keeps the
 * caller's list and edits it in place. Unlike an appending load, addAll replaces the whole
 * contents. setSelection only records a position in clickTemp and does not trigger a redraw.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.LableBean;

import java.util.List;

public class CourseSelectLectureListAdapter extends RecyclerView.Adapter<CourseSelectLectureListAdapter.MViewHolder> {

    private Context mContext;
    /**
     * The caller's list, used as is; every position argument indexes into it.
     */
    private List<LableBean.DataEntity> listData;
    private ItemMultClickListener mItemClickListener;

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public CourseSelectLectureListAdapter(Context context, List<LableBean.DataEntity> list) {
        mContext = context;
        listData = list;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void insert(LableBean.DataEntity bean, int position) {
        listData.add(position, bean);
        notifyItemInserted(position);
    }

    /**
     * If this removal empties the list, clearAll sends a zero-length range notice, and
     * notifyDataSetChanged then refreshes everything.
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
     * Clears first, so the new data replaces the old rows instead of being added after them.
     */
    public void addAll(List<LableBean.DataEntity> data) {
        listData.clear();
        listData.addAll(data);
        notifyDataSetChanged();
    }

    public int getCount() {
        return listData.size();
    }

    /**
     * The old size is captured before clearing so the removal range covers every former row.
     */
    public void clearAll() {
        int size = listData.size();
        listData.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void updata(LableBean.DataEntity bean, int position) {
        listData.set(position, bean);
        notifyItemChanged(position);
    }

    public void updataPic(LableBean.DataEntity bean, int position, Boolean isUrl) {
        listData.set(position, bean);
        notifyItemChanged(position);
    }

    public List<LableBean.DataEntity> getStepBean() {
        return listData;
    }

    public LableBean.DataEntity getCurBean(int position) {
        return listData.get(position);
    }

    /**
     * Selected position; -1 means nothing is selected.
     */
    public int clickTemp = -1;

    public class MViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rl_mine1_advantage;
        public TextView lecture_type_one;

        public MViewHolder(View itemView) {
            super(itemView);
            lecture_type_one = (TextView) itemView.findViewById(R.id.lecture_type_one);
            rl_mine1_advantage = (RelativeLayout) itemView.findViewById(R.id.rl_mine1_advantage);
        }
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MViewHolder mViewHolder = new MViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_course_select_lecture, viewGroup, false));
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, final int position) {
        // The empty-string prefix converts the name to text; a null name would display as "null".
        holder.lecture_type_one.setText("" + listData.get(position).getName());
        holder.rl_mine1_advantage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // Passes the name view so the listener can read or change the tapped label.
                    mItemClickListener.onItemClick(holder.lecture_type_one, position);
                }
            }
        });
    }

    /**
     * Does not notify the adapter, so the caller must trigger a rebind to reflect the change.
     */
    public void setSelection(int position) {
        clickTemp = position;
    }
}
