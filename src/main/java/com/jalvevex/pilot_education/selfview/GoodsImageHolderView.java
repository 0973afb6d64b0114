package com.jalvevex.pilot_education.selfview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.selfview.photepicker.PhotoPagerActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 商品详情广告栏的一页: the image at a URL; a tap browses the goods photos (Constant.goodPhotos)
 * from this one.
 */
public class GoodsImageHolderView implements Holder<String> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void UpdateUI(final Context context, final int position, String data) {
        ImageLoader.getInstance().displayImage(data, mImageView);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PhotoPagerActivity.class);
                intent.putExtra("current_item", position);
                intent.putExtra("photos", new ArrayList<>(Constant.goodPhotos));
                context.startActivity(intent);
            }
        });
    }
}
