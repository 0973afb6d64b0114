/*
 * Lists course tasks, showing each task's title, a date cut to 10 characters and its category. A
 * tap on the row opens CouseTaskDetailActivity directly, passing the task's id, title and
 * description as intent extras. A tap on the picture is forwarded to the registered
 * ItemMultClickListener as sub-view click 1. The adapter renders and edits the caller's list in
 * place. addAll appends, so pages can be loaded one after another.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.hot_course.task.CouseTaskDetailActivity;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.CourseTaskBean;

import java.util.List;

public class CourseTaskAdapter extends RecyclerView.Adapter<CourseTaskAdapter.MViewHolder> {

    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * The caller's list; positions from the listener callbacks index into it.
     */
    private List<CourseTaskBean.DataBean.DatasBean> listData;
    private ItemMultClickListener mItemClickListener;

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public CourseTaskAdapter(Context context, List<CourseTaskBean.DataBean.DatasBean> list) {
        mContext = context;
        listData = list;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void insert(CourseTaskBean.DataBean.DatasBean bean, int position) {
        listData.add(position, bean);
        notifyItemInserted(position);
    }

    /**
     * When the list becomes empty, clearAll issues a zero-item range notice, and
     * notifyDataSetChanged then redraws everything.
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
     * Appends rather than replaces, so the caller must clear first to show a fresh result.
     */
    public void addAll(List<CourseTaskBean.DataBean.DatasBean> data) {
        listData.addAll(data);
        notifyDataSetChanged();
    }

    public int getCount() {
        return listData.size();
    }

    /**
     * The size is captured before clearing; for example, 4 rows gives notifyItemRangeRemoved(0,
     * 4).
     */
    public void clearAll() {
        int size = listData.size();
        listData.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void updata(CourseTaskBean.DataBean.DatasBean bean, int position) {
        listData.set(position, bean);
        notifyItemChanged(position);
    }

    public void updataPic(CourseTaskBean.DataBean.DatasBean bean, int position, Boolean isUrl) {
        listData.set(position, bean);
        notifyItemChanged(position);
    }

    /**
     * Returns the live backing list; writes through it need a notify call to appear.
     */
    public List<CourseTaskBean.DataBean.DatasBean> getStepBean() {
        return listData;
    }

    public CourseTaskBean.DataBean.DatasBean getCurBean(int position) {
        return listData.get(position);
    }

    public class MViewHolder extends RecyclerView.ViewHolder {

        /**
         * Fields hold the row's views once, so onBindViewHolder does not search for them on each
         * bind.
         */
        public TextView item_title_tv, item_time_tv,
                item_descrip_tv;
        public ImageView item_pic_iv;
        public LinearLayout item_hoot_goods_category_rl;

        public MViewHolder(View itemView) {
            super(itemView);

            item_title_tv = (TextView) itemView.findViewById(R.id.item_title_tv);
            item_time_tv = (TextView) itemView.findViewById(R.id.item_time_tv);
            item_pic_iv = (ImageView) itemView.findViewById(R.id.item_pic_iv);
            item_descrip_tv = (TextView) itemView.findViewById(R.id.item_descrip_tv);

            item_hoot_goods_category_rl = (LinearLayout) itemView.findViewById(R.id.item_hoot_goods_category_rl);
        }
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MViewHolder mViewHolder = new MViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_my_task_lv, viewGroup, false));

        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(MViewHolder mViewHolder, final int position) {
        mViewHolder.item_title_tv.setText(listData.get(position).getTitle());
        String time = listData.get(position).getCreate_time();
        // Only the first 10 characters are kept; a 19-character value is cut to 10, and a shorter
        // one is shown unchanged.
        if(time.length()>10){
            time=time.substring(0,10);
        }
        mViewHolder.item_time_tv.setText(time);
        // The description line shows the task's category, not its description text.
        mViewHolder.item_descrip_tv.setText(listData.get(position).getCategory());

        mViewHolder.item_hoot_goods_category_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task is looked up again by position at tap time, so the extras reflect the
                // list as it stands when the tap happens.
                Intent intent = new Intent(mContext, CouseTaskDetailActivity.class);
                // The id is sent as a String through concatenation, so the receiving screen must
                // read it with a String getter.
                intent.putExtra(Constant.CONFIG_INTENT_ID, "" + listData.get(position).getId());
                intent.putExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_TITLE, listData.get(position).getTitle());
                intent.putExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_DETAIL,listData.get(position).getDescription());
                mContext.startActivity(intent);
            }
        });
        mViewHolder.item_pic_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 marks a tap on the picture; nothing happens if no listener has been set.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(1, position);
                }
            }
        });

    }


    /**
     * Builds WRAP_CONTENT params meant for a LinearLayout parent; when requested, it adds the
     * horizontal spacing dimension as a right margin, truncated to whole pixels.
     */
    private void setPicParams(View view, boolean requirdRightMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (requirdRightMargin) {
            params.rightMargin = (int) mContext.getResources().getDimension(R.dimen.horizontal_spacing);
        }
        view.setLayoutParams(params);
    }


}
