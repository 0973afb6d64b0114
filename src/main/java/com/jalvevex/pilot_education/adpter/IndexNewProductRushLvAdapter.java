package com.jalvevex.pilot_education.adpter;

import android.content.Context;

import com.jalvevex.pilot_education.bean.GoodsCategoryBean;

import java.util.List;

/**
 * New-product rows; they show the same goods fields as the guess-you-like rows.
 */
public class IndexNewProductRushLvAdapter extends IndexFavoriteProductGvAdapter {

    public IndexNewProductRushLvAdapter(Context context, List<GoodsCategoryBean.DataEntity.DatasEntity> list, int type) {
        super(context, list, type);
    }
}
