/*
 * Fills the picture and name views that PictureGridAdapter provides, one sub-category per grid
 * cell.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;

import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.bean.GoodsCategoryListBean;

import java.util.List;

/**
 * Grid of sub-categories, each with its picture and name.
 */
public class GoodsFiltrationCategoryListGvAdapter extends PictureGridAdapter<GoodsCategoryListBean.DataEntity, ItemMultClickListener> {

    public GoodsFiltrationCategoryListGvAdapter(Context context, List<GoodsCategoryListBean.DataEntity> list) {
        super(context, list);
    }

    @Override
    protected void bindRow(ViewHolder holder, GoodsCategoryListBean.DataEntity bean) {
        // loadImage shows the default picture while the image loads and when it fails.
        loadImage(holder.item_pic_iv, bean.getImg());
        holder.item_name_tv.setText("" + bean.getName());
    }
}
