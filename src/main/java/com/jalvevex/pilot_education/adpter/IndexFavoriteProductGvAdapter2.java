package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.IndexGoodsGroupingBean;

import java.util.List;

/**
 * Home page "guess you like" rows: picture, title and price.
 */
public class IndexFavoriteProductGvAdapter2 extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<IndexGoodsGroupingBean.DataEntity.GuessYouLikeEntity> listData;
    private ItemMultClickListener mItemClickListener;

    public IndexFavoriteProductGvAdapter2(Context context, List<IndexGoodsGroupingBean.DataEntity.GuessYouLikeEntity> list, int type) {
        layoutInflater = LayoutInflater.from(context);
        mContext = context;
        listData = list;
    }

    public void setItemClickListener(ItemMultClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void addAll(List<IndexGoodsGroupingBean.DataEntity.GuessYouLikeEntity> data) {
        listData.addAll(data);
        notifyDataSetChanged();
    }

    public void clearAll() {
        listData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_favorite_product_lv, null);
            holder.item_pic_iv = (ImageView) convertView.findViewById(R.id.item_pic_iv);
            holder.item_title_tv = (TextView) convertView.findViewById(R.id.item_title_tv);
            holder.item_price_tv = (TextView) convertView.findViewById(R.id.item_price_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        IndexGoodsGroupingBean.DataEntity.GuessYouLikeEntity bean = listData.get(position);
        Glide.with(mContext).load(bean.getImg())
                .placeholder(R.drawable.icon_defualt_null)
                .error(R.drawable.icon_defualt_null)
                .into(holder.item_pic_iv);
        holder.item_title_tv.setText("" + bean.getTitle());
        holder.item_price_tv.setText("¥" + bean.getPrice());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.item_title_tv, position);
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public ImageView item_pic_iv;
        public TextView item_title_tv;
        public TextView item_price_tv;
    }
}
