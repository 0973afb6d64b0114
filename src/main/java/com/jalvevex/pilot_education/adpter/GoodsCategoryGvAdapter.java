/*
 * Feeds a grid of goods in a category, with one cell per entity showing image, title, feature
 * labels, rating, discounted and list price, monthly sales and discount. It uses the same
 * holder-in-tag recycling as the other grid adapters: the views are found once per inflated cell
 * and refilled on each getView. addAll appends to the caller's list and clearAll empties it, each
 * followed by a full redraw. A tap on the cell passes its position to the optional listener.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.ItemClickListener;
import com.jalvevex.pilot_education.bean.GoodsCategoryBean;

import java.util.List;

public class GoodsCategoryGvAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list itself, so changes made through addAll and clearAll are seen by the
     * caller.
     */
    private List<GoodsCategoryBean.DataEntity.DatasEntity> listData;
    LayoutInflater layoutInflater;
    private ItemClickListener mItemClickListener;

    public GoodsCategoryGvAdapter(Context mContext, List<GoodsCategoryBean.DataEntity.DatasEntity> mList) {
        layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        listData = mList;
    }

    /**
     * Appends to the list passed to the constructor and redraws; clearAll empties that same list.
     */
    public void addAll(List<GoodsCategoryBean.DataEntity.DatasEntity> info) {
        listData.addAll(info);
        notifyDataSetChanged();

    }
    public void clearAll(){
        listData.clear();
        notifyDataSetChanged();
    }

    public int getCount() {
        return listData.size();
    }

    public Object getItem(int position) {
        return listData.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }
    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Views are looked up only for a newly inflated cell; a recycled cell reuses the holder
        // from its tag.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.grid_item_goods_category, null);
            holder.m_pic = (ImageView) convertView.findViewById(R.id.item_pic_iv);
            holder.m_name = (TextView) convertView.findViewById(R.id.item_name_tv);
            holder.item_descrip_tv = (TextView) convertView.findViewById(R.id.item_descrip_tv);
            holder.item_ratingbar = (RatingBar) convertView.findViewById(R.id.item_ratingbar);
            holder.item_ratingbar_tv = (TextView) convertView.findViewById(R.id.item_ratingbar_tv);
            holder.item_lable_tv = (TextView) convertView.findViewById(R.id.item_lable_tv);
            holder.item_price_tv = (TextView) convertView.findViewById(R.id.item_price_tv);
            holder.item_overdue_tv = (TextView) convertView.findViewById(R.id.item_overdue_tv);
            holder.item_sale_tv = (TextView) convertView.findViewById(R.id.item_sale_tv);
            holder.item_lable2_tv = (TextView) convertView.findViewById(R.id.item_lable2_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String url = listData.get(position).getImg();
        // A null URL becomes "" so the loader's empty-URI placeholder is shown.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // The options are rebuilt for every bind; resetViewBeforeLoading keeps a recycled cell
        // from showing the previous item's image while the new one loads.
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_defualt_null)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(30))
                .build();
        ImageLoader.getInstance().displayImage(url, holder.m_pic, options);
        // Concatenating with "" shows a null field as the text "null" instead of throwing.
        holder.m_name.setText(""+listData.get(position).getTitle());
        holder.item_descrip_tv.setText(""+listData.get(position).getFeature_labels());
        // The mark is parsed from its string form, so "4.5" gives a rating of 4.5, and a value
        // that is not a number, such as the text "null", throws NumberFormatException.
        holder.item_ratingbar.setRating(Float.parseFloat(""+listData.get(position).getMark()));
        holder.item_ratingbar_tv.setText(""+listData.get(position).getMark());
        holder.item_price_tv.setText(""+listData.get(position).getDiscounted_price());
        // The list price follows a label and the yen/yuan sign, while the discounted price above
        // is shown bare.
        holder.item_overdue_tv.setText("定价\u00a5 "+listData.get(position).getPrice());
        // Sales and discount sit inside fixed text before and after the number, for example a
        // discount of 8 shown between the discount-rate label and its unit.
        holder.item_sale_tv.setText("月售"+listData.get(position).getMonthly_sales()+"单");
        holder.item_lable2_tv.setText("折扣率"+listData.get(position).getDiscount()+"折");

        // The whole cell is clickable, but the listener receives the title view, not the cell,
        // along with the position captured at this bind.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.m_name, position);
                }
            }
        });
        return convertView;
    }
    public class ViewHolder {
        public ImageView m_pic;
        public RatingBar item_ratingbar;
        public TextView m_name;
        public RelativeLayout m_full;
        public TextView item_lable_tv;
        public TextView item_descrip_tv;
        public TextView item_ratingbar_tv;
        public TextView item_overdue_tv;
        public TextView item_price_tv;
        public TextView item_sale_tv;
        public TextView item_lable2_tv;

    }
}
