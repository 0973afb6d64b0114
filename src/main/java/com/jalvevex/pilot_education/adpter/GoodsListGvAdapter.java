/*
 * Binds goods or course rows into the item_goods_list layout through GoodsRowAdapter, which does
 * the row reuse and click handling.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.bean.GoodsListBean;

import java.util.List;

/**
 * Grid of goods or courses: picture, title and "¥price/charge_standard".
 */
public class GoodsListGvAdapter extends GoodsRowAdapter<GoodsListBean.DataEntity.DatasEntity> {

    public GoodsListGvAdapter(Context context, List<GoodsListBean.DataEntity.DatasEntity> list) {
        super(context, list, R.layout.item_goods_list);
    }

    @Override
    protected void bindRow(ViewHolder holder, GoodsListBean.DataEntity.DatasEntity bean) {
        loadImage(holder.item_pic_iv, bean.getImg());
        holder.item_title_tv.setText("" + bean.getTitle());
        // A price of 99 with charge_standard "hour" shows "¥99/hour"; with a null charge_standard
        // it shows "¥99".
        holder.item_price_tv.setText("¥" + bean.getPrice() + (bean.getCharge_standard() == null ? "" : "/" + bean.getCharge_standard()));
    }
}
