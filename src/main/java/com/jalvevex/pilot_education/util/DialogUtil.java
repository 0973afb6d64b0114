/*
 * Builds its dialogs from three private AlertDialog builders: a choice dialog with a confirm
 * button and 取消, a message dialog with a single 确定, and a non-cancelable result dialog. Confirm
 * actions come from two listener factories: post sends an EventBean over EventBus, and start
 * launches an Intent. Progress dialogs are only created and returned; the other methods show their
 * dialog at once.
 */
package com.jalvevex.pilot_education.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.jalvevex.pilot_education.bean.EventBean;

import de.greenrobot.event.EventBus;

/**
 * 对话框工具. Where a method takes an action, confirming posts new EventBean(action) on the
 * default EventBus; every registered onEventMainThread(EventBean) receives it.
 */
public class DialogUtil {

    /**
     * 加载中. Created but not shown: the caller shows and dismisses it.
     */
    public static Dialog loadingDialog(Context context) {
        // Same as showUploadDialog, but with a fixed message.
        return createProgressDialog(context, "加载中...");
    }

    /**
     * 提交中. Created but not shown: the caller shows and dismisses it.
     */
    public static Dialog showUploadDialog(Context context, String msg) {
        return createProgressDialog(context, msg);
    }

    /**
     * 提示登录, 确定后打开登录页.
     */
    public static void showLoginDialog(Context context) {
        // Confirm opens LoginActivity; 取消 just closes the dialog.
        showChoiceDialog(context, "温馨提示", "您还未登录,请先登录", "去登录",
                start(context, new Intent(context, com.jalvevex.pilot_education.activity.user.LoginActivity.class)));
    }

    /**
     * 网络未连接, 可去系统设置.
     */
    public static void showNetWorkDialog(Context context) {
        // ACTION_WIRELESS_SETTINGS names no component, so the system's wireless settings screen
        // handles it.
        showChoiceDialog(context, "网络提示", "当前网络不可用,请检查网络设置", "去设置",
                start(context, new Intent(Settings.ACTION_WIRELESS_SETTINGS)));
    }

    /**
     * 确定/取消, 确定时发出 action.
     */
    public static void showNormalDialog(Context context, String title, String msg, String action) {
        showChoiceDialog(context, title, msg, "确定", post(action));
    }

    /**
     * 删除确认, 确定时发出 action.
     */
    public static void showDeleteDialog(Context context, String title, String msg, String action) {
        showChoiceDialog(context, title, msg, "删除", post(action));
    }

    /**
     * 退出登录确认, 确定时发出 EVENT_EXIT_ACCOUNT.
     */
    public static void exitAccountDialog(Context context) {
        // The action is the fixed text EVENT_EXIT_ACCOUNT, so receivers must match that exact
        // string.
        showChoiceDialog(context, "退出登录", "确定退出当前账号吗?", "确定", post("EVENT_EXIT_ACCOUNT"));
    }

    /**
     * 认证未通过: 显示原因, 可重新认证.
     */
    public static void showCertificationDialog(Context context, String reason) {
        showChoiceDialog(context, "认证未通过", reason, "重新认证",
                start(context, new Intent(context, com.jalvevex.pilot_education.activity.mine.CertificationActivity.class)));
    }

    /**
     * 客服电话, 确定后打开拨号界面.
     */
    public static void showDialDialog(Context context, String phone) {
        // ACTION_DIAL only fills the dialer with "tel:" plus the given number; the user still
        // places the call.
        showChoiceDialog(context, "联系客服", phone, "拨打",
                start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))));
    }

    /**
     * 成功提示, 无事件.
     */
    public static void showSuccessDialog(Context context, String msg) {
        // This dialog is cancelable, unlike the overload that takes an action.
        showMessageDialog(context, "提示", msg);
    }

    /**
     * 成功提示, 点确定时发出 action.
     */
    public static void showSuccessDialog(Context context, String msg, String action) {
        showResultDialog(context, msg, action);
    }

    /**
     * 提交(注册)成功, 点确定时发出 action.
     */
    public static void showRechargeSuccessDialog(Context context, String msg, String action) {
        // Behaves the same as showSuccessDialog with an action; only the name differs.
        showResultDialog(context, msg, action);
    }

    /**
     * 失败提示.
     */
    public static void showFailureDialog(Context context, String msg) {
        showMessageDialog(context, "提示", msg);
    }

    /**
     * 认证状态(待审核, 审核通过)及说明.
     */
    public static void showCertificationSuccessDialog(Context context, String reason) {
        showMessageDialog(context, "认证状态", reason);
    }

    private static Dialog createProgressDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        // Touching outside does not dismiss it. The back key still can, since cancelability is
        // left at its default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private static void showChoiceDialog(Context context, String title, String msg, String confirm,
                                         DialogInterface.OnClickListener onConfirm) {
        // 取消 has a null listener, so it only dismisses, with no event or activity.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(confirm, onConfirm)
                .setNegativeButton("取消", null)
                .show();
    }

    private static void showMessageDialog(Context context, String title, String msg) {
        // 确定 only dismisses; nothing is posted.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * Not cancelable, so the screen always gets its action and can finish.
     */
    private static void showResultDialog(Context context, String msg, String action) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", post(action))
                .show();
    }

    /**
     * The action string is captured when the dialog is built, and a new EventBean wraps it on each
     * click. Delivery goes to whatever subscribers are registered on the default bus at that
     * moment.
     */
    private static DialogInterface.OnClickListener post(final String action) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventBus.getDefault().post(new EventBean(action));
            }
        };
    }

    /**
     * The intent is built up front and started only when confirm is tapped, using the context that
     * opened the dialog.
     */
    private static DialogInterface.OnClickListener start(final Context context, final Intent intent) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                context.startActivity(intent);
            }
        };
    }
}
