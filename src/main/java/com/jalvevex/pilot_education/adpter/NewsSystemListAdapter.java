/*
 * Shows system news items in a RecyclerView and lets callers edit the backing list by position,
 * with each edit followed by a matching RecyclerView notification. onBindViewHolder writes the
 * title, the first ten characters of the create time and the abstract into a MViewHolder. It then
 * wires two clicks: the card opens H5DetailActivity with the item's description, and the delete
 * icon reports sub-view code 1 with the position to an optional ItemMultClickListener. The list
 * passed to the constructor is used directly, so the caller and the adapter share it.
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
import com.jalvevex.pilot_education.activity.H5DetailActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.NewsSystemBean;

import java.util.List;

public class NewsSystemListAdapter extends RecyclerView.Adapter<NewsSystemListAdapter.MViewHolder> {
    private LayoutInflater layoutInflater;
    private List<NewsSystemBean.DataBean> listData;
    private Context mContext;
    private ItemMultClickListener mItemClickListener;

    /**
     * Stores the caller's list itself; views are inflated later from mContext in
     * onCreateViewHolder.
     */
    public NewsSystemListAdapter(Context context, List<NewsSystemBean.DataBean> data) {
        mContext = context;
        listData = data;

    }


    public void setItemClickListener(ItemMultClickListener listener) {
        mItemClickListener = listener;
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * position may be 0 through the current size; anything else makes List.add throw.
     */
    public void insert(NewsSystemBean.DataBean bean, int position) {
        listData.add(position, bean);
        notifyItemInserted(position);
    }

    /**
     * After removal a full refresh rebinds every row, so click listeners capture their new
     * positions. When the last item goes, clearAll first sends a removal notice for a range of
     * size zero.
     */
    public void remove(int position) {
        listData.remove(position);
        if (listData.size() == 0) {
            clearAll();
        }
        notifyDataSetChanged();
    }

    public NewsSystemBean.DataBean getItem(int position) {
        return listData.get(position);
    }

    public void addAll(List<NewsSystemBean.DataBean> info) {
        listData.addAll(info);
        notifyDataSetChanged();
    }


   /**
    * Same value as getItemCount.
    */
   public int getCount() {
       return listData.size();
   }

    public void clearAll() {
        // The size is read before clearing so the removal notice covers every row that was shown.
        int size = listData.size();
        listData.clear();
        notifyItemRangeRemoved(0, size);
    }


    //新建更新的函数
    public void updata(NewsSystemBean.DataBean bean, int position) {
        // Replaces the item in place and rebinds only that row; position must already exist in the
        // list.
        listData.set(position, bean);
        notifyItemChanged(position);
    }

    public void updataPic(NewsSystemBean.DataBean bean, int position, Boolean isUrl) {
        listData.set(position, bean);
        notifyItemChanged(position);
    }


    /**
     * Returns the live backing list.
     */
    public List<NewsSystemBean.DataBean> getStepBean() {
        return listData;
    }


    public NewsSystemBean.DataBean getCurBean(int position) {
        return listData.get(position);
    }


    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int arg1) {
        // Passing viewGroup with attachToRoot false lets the item layout's parameters take effect
        // while RecyclerView attaches the view itself.
        MViewHolder mViewHolder = new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_system_news_lv, viewGroup, false));
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(MViewHolder mViewHolder, final int position) {
        mViewHolder.product_info_tv.setText(listData.get(position).getTitle());
        // create_time must hold at least 10 characters or substring throws; the first ten are
        // shown, for example a date written as year-month-day.
        String time = listData.get(position).getCreate_time().substring(0, 10);
        mViewHolder.item_time_tv.setText(time);
        mViewHolder.item_descrip_tv.setText(listData.get(position).getAbstract_des());

        mViewHolder.item_hoot_goods_category_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //根据位置得到对应的数据
                Intent intent = new Intent(mContext, H5DetailActivity.class);
                // The detail page receives a fixed title and the item's description. position is
                // read when the click happens, so the list must still hold that index.
                intent.putExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_TITLE, "详情");
                intent.putExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_DETAIL, listData.get(position).getDescription());
                mContext.startActivity(intent);
            }
        });


        mViewHolder.item_delete_news_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    // Code 1 marks the delete icon; the listener decides what deleting means.
                    mItemClickListener.onItemSubViewClick(1,position);
                }
            }
        });
    }

    /**
     * 自定义一个ViewHolder
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        public TextView product_info_tv;
        public TextView item_time_tv;
        public ImageView item_delete_news_iv;
        public TextView item_ratingbar;
        public TextView item_ratingbar_tv;
        public TextView item_descrip_tv;
        public LinearLayout item_hoot_goods_category_rl;


        public MViewHolder(View view) {
            super(view);
            // The title view from item_title_tv is kept in product_info_tv.
            product_info_tv = (TextView) view.findViewById(R.id.item_title_tv);
            item_time_tv = (TextView) view.findViewById(R.id.item_time_tv);
            item_delete_news_iv = (ImageView) view.findViewById(R.id.item_delete_news_iv);
            item_ratingbar = (TextView) view.findViewById(R.id.item_ratingbar);
            item_ratingbar_tv = (TextView) view.findViewById(R.id.item_ratingbar_tv);
            item_descrip_tv = (TextView) view.findViewById(R.id.item_descrip_tv);
            item_hoot_goods_category_rl = (LinearLayout) view.findViewById(R.id.item_hoot_goods_category_rl);


        }
    }

    /**
     * 动态设置View 的宽高
     *
     * @param view                视图
     * @param requirdRightMargin  是否需要添加右边距
     */
    private void setPicParams(View view, boolean requirdRightMargin) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        if (requirdRightMargin) {
            // getDimension returns pixels as a float, truncated here to whole pixels.
            lp.rightMargin = (int) (mContext.getResources().getDimension(R.dimen.horizontal_spacing));
        }
        view.setLayoutParams(lp);
    }


}
