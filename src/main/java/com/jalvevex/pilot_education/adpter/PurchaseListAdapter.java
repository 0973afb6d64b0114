/*
 * Binds purchase-centre courses into a RecyclerView and changes the list it was given in place
 * through addAll and clearAll. Each bind loads the course picture with Glide and sets the title
 * and price text. It also sets a click listener that passes the title view and row position to the
 * ItemMultClickListener when one is set.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.GoodsListBean;

import java.util.List;

/**
 * Courses of the purchase centre: picture, title and "¥price/charge_standard". A row tap goes to
 * the listener, which picks the detail screen.
 */
public class PurchaseListAdapter extends RecyclerView.Adapter<PurchaseListAdapter.MViewHolder> {
    private Context mContext;
    private List<GoodsListBean.DataEntity.DatasEntity> listData;
    private ItemMultClickListener mItemClickListener;

    public PurchaseListAdapter(Context context, List<GoodsListBean.DataEntity.DatasEntity> list) {
        mContext = context;
        listData = list;
    }

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * getItem and getCount read the same list; getCount always equals getItemCount.
     */
    public Object getItem(int position) {
        return listData.get(position);
    }

    public void addAll(List<GoodsListBean.DataEntity.DatasEntity> data) {
        // Appends after the present rows, then redraws all of them.
        listData.addAll(data);
        notifyDataSetChanged();
    }

    public int getCount() {
        return listData.size();
    }

    public void clearAll() {
        // The size is taken before clear because the removal notice needs the old count; 5 rows
        // give notifyItemRangeRemoved(0, 5).
        int size = listData.size();
        listData.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, final int position) {
        GoodsListBean.DataEntity.DatasEntity bean = listData.get(position);
        // Glide shows the placeholder while the picture loads, and the same drawable if loading
        // fails.
        Glide.with(mContext).load(bean.getImg())
                .placeholder(R.drawable.icon_defualt_null)
                .error(R.drawable.icon_defualt_null)
                .into(holder.item_pic_iv);
        holder.item_title_tv.setText("" + bean.getTitle());
        // With charge_standard "year" the text is "¥", then the price, then "/year"; a null
        // charge_standard drops the slash and suffix.
        holder.item_price_tv.setText("¥" + bean.getPrice() + (bean.getCharge_standard() == null ? "" : "/" + bean.getCharge_standard()));
        // The listener is set again on every bind, so a reused holder reports the position it was
        // last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.item_title_tv, position);
                }
            }
        });
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        public ImageView item_pic_iv;
        public TextView item_title_tv;
        public TextView item_price_tv;

        public MViewHolder(View view) {
            super(view);
            item_pic_iv = (ImageView) view.findViewById(R.id.item_pic_iv);
            item_title_tv = (TextView) view.findViewById(R.id.item_title_tv);
            item_price_tv = (TextView) view.findViewById(R.id.item_price_tv);
        }
    }
}
