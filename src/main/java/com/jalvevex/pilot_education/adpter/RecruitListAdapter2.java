/*
 * Shows recruitment entries as RecyclerView rows, each with a job name, pay, category and up to
 * five welfare tags. The caller's list is kept by reference. The insert, remove, update and clear
 * helpers edit that list, and each then sends the matching RecyclerView notification.
 * onBindViewHolder fills the tag slots from the welfare string and resets the unused ones. Taps on
 * the row container go to an optional ItemMultClickListener.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.RecruitListBean;

import java.util.List;

public class RecruitListAdapter2 extends RecyclerView.Adapter<RecruitListAdapter2.MViewHolder> {
    private Context mContext;
    private List<RecruitListBean.DataBean> listData;
    private ItemMultClickListener mItemClickListener;
    private boolean isAdd = false;

    /**
     * Looks up every row view once, when the row is inflated, so binding only has to set values.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        public ImageView item_pic_iv;

        public TextView job_header_name;
        public TextView job_header_money;
        public TextView job_header_type;

        public TextView tv1;
        public TextView tv2;
        public TextView tv3;
        public TextView tv4;
        public TextView tv5;
        public LinearLayout item_bill_rl;

        public MViewHolder(View view) {
            super(view);

            job_header_name = (TextView) view
                    .findViewById(R.id.job_header_name);
            job_header_money = (TextView) view
                    .findViewById(R.id.job_header_money);
            job_header_type = (TextView) view.findViewById(R.id.job_header_type);

            tv1   = (TextView) view.findViewById(R.id.tv1);
            tv2   = (TextView) view.findViewById(R.id.tv2);
            tv3   = (TextView) view.findViewById(R.id.tv3);
            tv4   = (TextView) view.findViewById(R.id.tv4);
            tv5   = (TextView) view.findViewById(R.id.tv5);


            item_bill_rl    = (LinearLayout) view.findViewById(R.id.item_bill_rl);
        }
    }

    public RecruitListAdapter2(Context context, List<RecruitListBean.DataBean> listData) {
        this.mContext = context;
        // Shares the caller's list rather than copying it.
        this.listData = listData;
    }

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    // 添加
    public void insert(RecruitListBean.DataBean bean, int position) {
        isAdd = true;
        listData.add(position, bean);
        notifyItemInserted(position);
    }

    // 移除
    public void remove(int position) {
        // Drops one entry and then redraws the whole list. If the list became empty, clearAll also
        // runs, with a size of zero.
        listData.remove(position);
        if (listData.size() == 0) {
            clearAll();
        }
        notifyDataSetChanged();

    }

    // 添加list
    public void addAll(List<RecruitListBean.DataBean> data) {
        listData.addAll(data);
        notifyDataSetChanged();
    }

    public int getCount() {
        return listData.size();
    }

    public Object getItem(int position) {
        return listData.get(position);
    }

    // 清空所有
    public void clearAll() {
        // The size is taken before clear() so the removed range spans every former row.
        int size = listData.size();
        listData.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void updata(RecruitListBean.DataBean bean, int position) {
        listData.set(position, bean);
        notifyItemChanged(position);
    }

    public void updataPic(RecruitListBean.DataBean bean, int position, Boolean isUrl) {
        listData.set(position, bean);
        notifyItemChanged(position);
    }

    /**
     * Returns the live list; changes made through it send no notification.
     */
    public List<RecruitListBean.DataBean> getStepBean() {
        return listData;
    }

    public RecruitListBean.DataBean getCurBean(int position) {
        return listData.get(position);
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int arg1) {
        // Every row uses the item_section_recruit_head layout, whatever the view type.
        MViewHolder holder = new MViewHolder(LayoutInflater.from(
                mContext).inflate(R.layout.item_section_recruit_head, viewGroup,
                false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder mViewHolder, final int position) {

        mViewHolder.job_header_name     .setText(listData.get(position).getJob());
        mViewHolder.job_header_money    .setText(listData.get(position).getMoney());
        mViewHolder.job_header_type     .setText(listData.get(position).getJob_category());

        // Welfare tags are separated by '&'; for example, "a&b&c" gives three tags.
        String[] bIdArray = listData.get(position).getWelfare().split("&"); //labels
        // The five tag views in display order: element j of the split result goes to slot j.
        TextView[] mBtnkey_digits = {mViewHolder.tv1, mViewHolder.tv2, mViewHolder.tv3, mViewHolder.tv4,
                mViewHolder.tv5};
        // Fills at most five slots, so tags after the fifth are not shown. Each filled slot gets
        // the bill_divider color as its background.
        for (int j = 0; j < bIdArray.length && j < mBtnkey_digits.length; j++) {
            String.format("tv%d", j);
            mBtnkey_digits[j].setText(bIdArray[j]);
            mBtnkey_digits[j].setBackgroundColor(mContext.getResources().getColor(R.color.bill_divider));
        }
        // Slots after the last tag are emptied and made transparent, because a recycled holder may
        // still show tags from an earlier row. With "a&b&c", tv4 and tv5 are reset. With five or
        // more tags this loop does not run.
        for (int j = bIdArray.length; j < mBtnkey_digits.length; j++) {
            mBtnkey_digits[j].setText("");
            mBtnkey_digits[j].setBackgroundColor(Color.TRANSPARENT);
        }
        // Sends the job name view and the bound position to the listener, if one is set. The
        // listener is set again on each bind, so it carries this bind's position.
        mViewHolder.item_bill_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(mViewHolder.job_header_name, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

}
