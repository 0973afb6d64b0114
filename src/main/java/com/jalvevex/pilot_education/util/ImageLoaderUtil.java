package com.jalvevex.pilot_education.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * ImageLoader 显示配置
 */
public class ImageLoaderUtil {

    /**
     * 圆形头像, with a system placeholder while loading, for an empty URI and on failure.
     */
    public static final DisplayImageOptions mAvatorIconLoaderOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(android.R.drawable.sym_def_app_icon)
            .showImageForEmptyUri(android.R.drawable.sym_def_app_icon)
            .showImageOnFail(android.R.drawable.sym_def_app_icon)
            .cacheInMemory(true)
            .cacheOnDisk(false)
            .resetViewBeforeLoading(false)
            .displayer(new RoundedBitmapDisplayer(100))
            .build();
}
