package com.jalvevex.pilot_education.selfview;

import android.content.Context;
import android.content.Intent;

import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.selfview.photepicker.PhotoPagerActivity;

import java.util.ArrayList;

/**
 * 商品详情广告栏的一页: the image at a URL; a tap browses the goods photos (Constant.goodPhotos)
 * from this one.
 */
public class GoodsImageHolderView extends NetworkImageHolderView {

    @Override
    protected Intent tapped(Context context, int position) {
        Intent intent = new Intent(context, PhotoPagerActivity.class);
        intent.putExtra("current_item", position);
        intent.putExtra("photos", new ArrayList<>(Constant.goodPhotos));
        return intent;
    }
}
