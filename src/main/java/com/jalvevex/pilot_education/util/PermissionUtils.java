package com.jalvevex.pilot_education.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限. The constructor keeps the activity in a static field, which the static requests
 * below then use.
 */
public class PermissionUtils {

    private static final String[] STORAGE_PERMISSIONS = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** 启动时申请: 存储, 相机(扫码, 拍照), 定位 */
    private static final String[] APP_PERMISSIONS = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.ACCESS_FINE_LOCATION};

    private static Activity mActivity;

    public PermissionUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * True when storage access is already granted. Otherwise asks for it with requestCode and
     * returns false.
     */
    public static boolean requestReadSDCardPermissions(int requestCode) {
        return requestMissing(STORAGE_PERMISSIONS, requestCode);
    }

    /**
     * Asks for the app's runtime permissions that are not granted yet.
     */
    public static boolean needPermission(int requestCode) {
        return requestMissing(APP_PERMISSIONS, requestCode);
    }

    private static boolean requestMissing(String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        mActivity.requestPermissions(missing.toArray(new String[missing.size()]), requestCode);
        return false;
    }

    /**
     * 打开本应用的系统设置页.
     */
    public static void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
