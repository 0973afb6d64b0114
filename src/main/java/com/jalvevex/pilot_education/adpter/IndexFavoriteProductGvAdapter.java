/*
 * Binds goods rows into the item_favorite_product_lv layout through GoodsRowAdapter and fills all
 * four holder views. IndexNewProductRushLvAdapter extends this class and shows the same fields.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.bean.GoodsCategoryBean;

import java.util.List;

/**
 * Goods rows: picture, title, feature labels and discounted price.
 */
public class IndexFavoriteProductGvAdapter extends GoodsRowAdapter<GoodsCategoryBean.DataEntity.DatasEntity> {

    public IndexFavoriteProductGvAdapter(Context context, List<GoodsCategoryBean.DataEntity.DatasEntity> list, int type) {
        super(context, list, R.layout.item_favorite_product_lv);
    }

    @Override
    protected void bindRow(ViewHolder holder, GoodsCategoryBean.DataEntity.DatasEntity bean) {
        loadImage(holder.item_pic_iv, bean.getImg());
        holder.item_title_tv.setText("" + bean.getTitle());
        // Null feature labels show as empty text, so a reused row does not keep the previous
        // labels.
        holder.item_descrip_tv.setText(bean.getFeature_labels() == null ? "" : bean.getFeature_labels());
        // Shows the discounted price, so a discounted_price of 80 shows "¥80".
        holder.item_price_tv.setText("¥" + bean.getDiscounted_price());
    }
}
