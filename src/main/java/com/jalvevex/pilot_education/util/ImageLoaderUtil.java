package com.jalvevex.pilot_education.util;

import com.jalvevex.pilot_education.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * ImageLoader 显示配置
 */
public class ImageLoaderUtil {

    /**
     * 圆形头像, with the default avatar while loading, for an empty URI and on failure.
     */
    public static final DisplayImageOptions mAvatorIconLoaderOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.icon_default_avatar)
            .showImageForEmptyUri(R.drawable.icon_default_avatar)
            .showImageOnFail(R.drawable.icon_default_avatar)
            .cacheInMemory(true)
            .cacheOnDisk(false)
            .resetViewBeforeLoading(false)
            .displayer(new RoundedBitmapDisplayer(100))
            .build();
}
