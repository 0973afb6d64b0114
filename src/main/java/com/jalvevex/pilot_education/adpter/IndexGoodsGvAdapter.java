/*
 * Shows home page news items in a picture grid. Its listener type is Void, so setItemClickListener
 * can only take null. Taps are handled by the overridden onRowClick, which opens
 * CompanyInfoDetailActivity with the item's description and video.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.news.CompanyInfoDetailActivity;
import com.jalvevex.pilot_education.bean.IndexIntroNews;

import java.util.List;

/**
 * Grid of one home page news group: picture and title. A tap opens the news detail with its
 * HTML description and video.
 */
public class IndexGoodsGvAdapter extends PictureGridAdapter<IndexIntroNews, Void> {

    public IndexGoodsGvAdapter(Context context, List<IndexIntroNews> list) {
        super(context, list);
    }

    @Override
    protected void bindRow(ViewHolder holder, IndexIntroNews bean) {
        loadImage(holder.item_pic_iv, bean.getImg());
        holder.item_name_tv.setText("" + bean.getTitle());
    }

    /**
     * Overrides the base dispatch, so no listener is used and every tap opens the detail screen.
     */
    @Override
    protected void onRowClick(View view, int position) {
        Intent intent = new Intent(mContext, CompanyInfoDetailActivity.class);
        // The description is sent as the detail text, turned into a String by the "" + prefix.
        intent.putExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_DETAIL, "" + listData.get(position).getDescription());
        intent.putExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_VIDEO, listData.get(position).getVideo());
        // Starts the detail from the context given to the adapter.
        mContext.startActivity(intent);
    }
}
