/*
 * Lists sales records in a RecyclerView, backed by a list the caller passes in. The adapter
 * changes that list in place and sends the matching notify calls. Each bind shows the goods title
 * and the first ten characters of the order's creation time. It also sets a masked phone number in
 * a view that it then hides. The mutation methods follow the same pattern as the hot goods
 * adapter: insert, remove, append, clear, and replace by position.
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
import com.jalvevex.pilot_education.bean.GoodsSalesBean;

import java.util.List;

public class GoodsSalesRvAdapter extends RecyclerView.Adapter<GoodsSalesRvAdapter.MViewHolder> {
    private Context mContext;
    private boolean isAdd = false;

    private List<GoodsSalesBean.DataEntity.DatasEntity> listData;
    private ItemMultClickListener mItemClickListener;

    public GoodsSalesRvAdapter(Context mContext, List<GoodsSalesBean.DataEntity.DatasEntity> mList) {
        this.mContext = mContext;
        this.listData = mList;
    }

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void insert(GoodsSalesBean.DataEntity.DatasEntity bean, int position) {
        isAdd = true;
        listData.add(position, bean);
        notifyItemInserted(position);
    }

    /**
     * If removal empties the list, clearAll reports a zero-length removal; the full refresh after
     * it rebinds whatever rows remain.
     */
    public void remove(int position) {
        listData.remove(position);
        if (listData.size() == 0) {
            clearAll();
        }
        notifyDataSetChanged();
    }

    public void addAll(List<GoodsSalesBean.DataEntity.DatasEntity> data) {
        listData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * The size is read before clear so the removal range matches the rows that were on screen.
     */
    public void clearAll() {
        int size = this.listData.size();
        this.listData.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void updata(GoodsSalesBean.DataEntity.DatasEntity bean, int position) {
        listData.set(position, bean);
        notifyItemChanged(position);
    }

    public void updataPic(GoodsSalesBean.DataEntity.DatasEntity bean
            , int position, Boolean isUrl) {
        listData.set(position, bean);
        notifyItemChanged(position);
    }

    /**
     * Returns the live list, so changes made through it need a separate notify call to show.
     */
    public List<GoodsSalesBean.DataEntity.DatasEntity> getStepBean() {
        return listData;
    }

    public GoodsSalesBean.DataEntity.DatasEntity getCurBean(int position) {
        return this.listData.get(position);
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int arg1) {
        MViewHolder mViewHolder = new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_sales_list, viewGroup, false));
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(MViewHolder mViewHolder, int postion) {
        //手机号
        String phone = listData.get(postion).getMobile();
        // Only an 11-character number is masked: characters 1 to 3 and 8 to 11 stay, and the
        // middle four become "**". Numbers of any other length are shown unchanged.
        if (phone.length() == 11) {
            phone = phone.substring(0, 3) + "**" + phone.substring(7, 11);
        }

        mViewHolder.tv1.setText(phone);
        // The text is set first and the view is then hidden, so the number is held in the row but
        // not displayed.
        mViewHolder.tv1.setVisibility(View.GONE);

        //商品名称
        mViewHolder.tv2.setText(listData.get(postion).getTitle());

        //订单时间
        String time = listData.get(postion).getCreate_time().substring(0, 10);
        // create_time needs at least 10 characters or substring throws
        // StringIndexOutOfBoundsException. For a timestamp that begins with a year-month-day date,
        // the 10 characters kept are just that date.
        mViewHolder.tv3.setText(time);
    }

    /**
     * 根据判断调整布局图片的Params参数
     *
     * @param view
     * @param requirdRightMargin
     */
    private void setPicParams(View view, boolean requirdRightMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (requirdRightMargin) {
            params.rightMargin = (int) (mContext.getResources().getDimension(R.dimen.horizontal_spacing));
        }
        view.setLayoutParams(params);
    }

    /**
     * Caches the three row text views once per inflated row: the phone, the title and the date.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        public TextView tv1;
        public TextView tv2;
        public TextView tv3;

        public MViewHolder(View view) {
            super(view);
            tv1 = (TextView) view.findViewById(R.id.item_tv1);
            tv2 = (TextView) view.findViewById(R.id.item_tv2);
            tv3 = (TextView) view.findViewById(R.id.item_tv3);

        }
    }
}
