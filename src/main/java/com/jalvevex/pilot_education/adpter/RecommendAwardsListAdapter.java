/*
 * Binds recommendation records to RecyclerView rows, each showing a date, a masked mobile number,
 * a user level and an amount of money. The adapter keeps the caller's list by reference. Every
 * mutator edits that list first and then sends the matching RecyclerView notification, so the view
 * stays in step only while the list changes through these methods. Taps on a row's container go to
 * an optional ItemMultClickListener, with the title view and the bound position.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.RecommendDetailBean;

import java.util.List;

public class RecommendAwardsListAdapter extends RecyclerView.Adapter<RecommendAwardsListAdapter.MViewHolder>
{
    private Context mContext;
    /**
     * Backing data, held by reference to the caller's list. getStepBean returns this same list.
     */
    private List<RecommendDetailBean.DataBean.DatasBean> listData;
    private ItemMultClickListener mItemClickListener;
    private boolean isAdd = false;

    public class MViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView item_pic_iv;
        public TextView item_date_tv;
        public TextView item_title_tv;
        public TextView item_level_tv;
        public TextView item_real_money_tv;
        public LinearLayout item_bill_rl;

        public MViewHolder(View view)
        {
            super(view);
            item_pic_iv = (ImageView) view
                    .findViewById(R.id.item_date_iv);
            item_date_tv = (TextView) view
                    .findViewById(R.id.item_date_tv);
            item_title_tv = (TextView) view
                    .findViewById(R.id.item_title_tv);
            item_level_tv = (TextView) view
                    .findViewById(R.id.item_level_tv);
            item_real_money_tv = (TextView) view
                    .findViewById(R.id.item_real_money_tv);
            item_bill_rl = (LinearLayout) view.findViewById(R.id.item_bill_rl);
        }
    }

    public RecommendAwardsListAdapter(Context mContext, List<RecommendDetailBean.DataBean.DatasBean> mList)
    {
        this.mContext = mContext;
        listData = mList;
    }

    public void setItemClickListener(ItemMultClickListener mItemClickListener)
    {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount()
    {
        return listData.size();
    }

    // 添加
    public void insert(RecommendDetailBean.DataBean.DatasBean bean, int position) {
        isAdd = true;
        // The list is changed before notifyItemInserted so the RecyclerView reads the new size.
        // The position may range from 0 to the current size.
        listData.add(position, bean);
        notifyItemInserted(position);
    }

    // 移除
    public void remove(int position)
    {
        // After one entry is dropped, the whole list is redrawn with notifyDataSetChanged. When
        // the list becomes empty, clearAll also runs and reports a range of zero items.
        listData.remove(position);
        if (listData.size() == 0) {
            clearAll();
        }
        notifyDataSetChanged();

    }

    public Object getItem(int position)
    {
        return listData.get(position);
    }


    // 添加list
    public void addAll(List<RecommendDetailBean.DataBean.DatasBean> data) {
        listData.addAll(data);
        notifyDataSetChanged();
    }

    public int getCount() {
        return listData.size();
    }

    // 清空所有
    public void clearAll() {
        // The size is read before clear() so the removed range covers every former row; for
        // example, 4 rows give notifyItemRangeRemoved(0, 4).
        int size = listData.size();
        listData.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void updata(RecommendDetailBean.DataBean.DatasBean bean, int position) {
        listData.set(position, bean);
        notifyItemChanged(position);
    }

    /**
     * Uses the same replace-and-refresh steps as updata.
     */
    public void updataPic(RecommendDetailBean.DataBean.DatasBean bean, int position, Boolean isUrl) {
        listData.set(position, bean);
        notifyItemChanged(position);
    }

    /**
     * Returns the live list, so edits made through it are not announced to the RecyclerView.
     */
    public List<RecommendDetailBean.DataBean.DatasBean> getStepBean()
    {
        return listData;
    }

    public RecommendDetailBean.DataBean.DatasBean getCurBean(int position)
    {
        return listData.get(position);
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int arg1)
    {
        // Inflates item_bill_lv with attachToRoot false, because the RecyclerView attaches the row
        // itself. The view type argument is not used.
        MViewHolder holder = new MViewHolder(LayoutInflater.from(
                mContext).inflate(R.layout.item_bill_lv, viewGroup,
                false));

        return holder;
    }


    @Override
    public void onBindViewHolder(final MViewHolder mViewHolder, final int position) {
        String time = listData.get(position).getCreate_time();

        // Only the first 10 characters of the creation time are shown, so a 19-character string is
        // cut to its first 10 characters. Shorter strings pass through unchanged.
        if (time.length()>10) {
            time = time.substring(0, 10);
        }
        mViewHolder.item_date_tv.setText(time);

        String mobile = listData.get(position).getMobile();
        // Keeps the first three characters and everything from index 7 on, and puts two asterisks
        // in place of indices 3 to 6. For example, 12345678901 becomes 123**8901. The string needs
        // at least seven characters.
        String mobileSu = mobile.substring(0, 3) + "**" + mobile.substring(7, mobile.length());
        mViewHolder.item_title_tv.setText(mobileSu);
        mViewHolder.item_level_tv.setText(listData.get(position).getUser_level());
        // The yuan sign is appended after the money value.
        mViewHolder.item_real_money_tv.setText(listData.get(position).getMoney() + "元");

        // The listener is set again on each bind, so the position it reports is the one given to
        // this bind.
        mViewHolder.item_bill_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(mViewHolder.item_title_tv, position);
                }
            }
        });
    }

    /**
     * Gives a view wrap-content LinearLayout params. When asked, it adds the horizontal_spacing
     * dimension as a right margin, cut to whole pixels by the int cast.
     */
    private void setPicParams(View view, boolean requirdRightMargin)
    {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (requirdRightMargin)
            params.rightMargin = (int) mContext.getResources().getDimension(R.dimen.horizontal_spacing);

        view.setLayoutParams(params);
    }
}
