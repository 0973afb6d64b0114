/*
 * Fills the picture and name views from PictureGridAdapter with each first-level category's image
 * and name.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;

import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.IndexGoodsCategoryBean;

import java.util.List;

/**
 * Home page grid of the first-level categories, each with its picture and name.
 */
public class IndexGoodsCategoryGvAdapter extends PictureGridAdapter<IndexGoodsCategoryBean.DataEntity, ItemMultClickListener> {

    public IndexGoodsCategoryGvAdapter(Context context, List<IndexGoodsCategoryBean.DataEntity> list) {
        super(context, list);
    }

    @Override
    protected void bindRow(ViewHolder holder, IndexGoodsCategoryBean.DataEntity bean) {
        loadImage(holder.item_pic_iv, bean.getImg());
        holder.item_name_tv.setText("" + bean.getName());
    }
}
