/*
 * Holds one version offer (version number, download URL and notes) and, when checkUpdate is
 * called, shows a dialog offering it. The positive button hands the URL to whatever app handles
 * ACTION_VIEW.
 */
package com.jalvevex.pilot_education.activity.more;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jalvevex.pilot_education.util.ToastUtil;

/**
 * 版本更新: offers the newer version the server named; downloading opens its url.
 */
public class UpdateManager {
    private Context mContext;
    private String mVersionCode;
    private String mUrl;
    private String mComment;

    public UpdateManager(Context context, String versionCode, String url, String comment) {
        mContext = context;
        mVersionCode = versionCode;
        mUrl = url;
        mComment = comment;
    }

    public void checkUpdate() {
        // With no URL there is nothing to download, so no dialog is shown.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // A null comment is shown as an empty message; the negative button only dismisses.
        new AlertDialog.Builder(mContext)
                .setTitle("发现新版本(" + mVersionCode + ")")
                .setMessage(mComment == null ? "" : mComment)
                .setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    private void download() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.DisplayToast(mContext, "无法打开下载地址!");
        }
    }
}
