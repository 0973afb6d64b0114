package com.jalvevex.pilot_education.selfview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.other.BannerDetailActivity;
import com.jalvevex.pilot_education.util.PreferenceUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 首页广告栏的一页: the image at a URL. A tap opens the detail of the banner whose id stands at
 * this page's place in CONFIG_PREFERENCE_BANNER ("1#2#3#").
 */
public class NetworkImageHolderView implements Holder<String> {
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
                context.startActivity(tapped(context, position));
            }
        });
    }

    /** The screen a tap on the page at that position opens. */
    protected Intent tapped(Context context, int position) {
        String[] ids = PreferenceUtil.getSharePreference(context, Constant.CONFIG_PREFERENCE_BANNER).split("#");
        Intent intent = new Intent(context, BannerDetailActivity.class);
        intent.putExtra(Constant.CONFIG_INTENT_BANNER_ID, ids[position]);
        return intent;
    }
}
