/*
 * Binds home page guess-you-like items into the same item_favorite_product_lv layout, through
 * GoodsRowAdapter.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.bean.IndexGoodsGroupingBean;

import java.util.List;

/**
 * Home page "guess you like" rows: picture, title and price.
 */
public class IndexFavoriteProductGvAdapter2 extends GoodsRowAdapter<IndexGoodsGroupingBean.DataEntity.GuessYouLikeEntity> {

    public IndexFavoriteProductGvAdapter2(Context context, List<IndexGoodsGroupingBean.DataEntity.GuessYouLikeEntity> list, int type) {
        super(context, list, R.layout.item_favorite_product_lv);
    }

    @Override
    protected void bindRow(ViewHolder holder, IndexGoodsGroupingBean.DataEntity.GuessYouLikeEntity bean) {
        loadImage(holder.item_pic_iv, bean.getImg());
        holder.item_title_tv.setText("" + bean.getTitle());
        // Uses price rather than a discounted price. The description view is never set here, so it
        // keeps whatever the layout gives it.
        holder.item_price_tv.setText("¥" + bean.getPrice());
    }
}
