package com.jalvevex.pilot_education;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.taobao.accs.ACCSManager;

/**
 * 应用入口: sets up Universal Image Loader, which the screens use through
 * ImageLoader.getInstance().displayImage, and the application context that toasts reach through
 * ACCSManager.mContext.
 */
public class PilotApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        ACCSManager.mContext = getApplicationContext();
    }
}
