/*
 * Starts another app through its package's launcher intent and shows a not-installed toast when no
 * launcher intent is found for WX_PACKAGE or QQ_PACKAGE.
 */
package com.pelrotra.zfand.utils;

import android.app.Activity;
import android.content.Intent;

import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;

/**
 * Opens WeChat or QQ (after the user copied an account to paste there).
 */
public class JumpWxQQUtils {

    private static final String WX_PACKAGE = "com.tencent.mm";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /**
     * 打开微信
     */
    public static void toWxActivity(Activity activity) {
        if (!launch(activity, WX_PACKAGE)) {
            ToastUtils.show(activity.getString(R.string.module_wx_not_installed_hint));
        }
    }

    /**
     * 打开QQ
     */
    public static void toQQActivity(Activity activity) {
        if (!launch(activity, QQ_PACKAGE)) {
            ToastUtils.show(activity.getString(R.string.module_qq_not_installed_hint));
        }
    }

    /**
     * Starts the app's launcher page; false when the app is not installed.
     */
    private static boolean launch(Activity activity, String packageName) {
        // getLaunchIntentForPackage returns null when it finds no launcher page for the package,
        // which the callers report as not installed.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }
}
