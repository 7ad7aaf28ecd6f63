/*
 * Reads this app's version name, tests whether another package is installed, and sends the user to
 * an app store page. Only getVersionName needs an instance; the other two methods are static and
 * take their own context or activity.
 */
package com.pelrotra.zfand.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * The app's version and checks on other installed apps.
 */
public class VersionUtils {

    private final Context mContext;

    private VersionUtils(Context context) {
        // The application context lets an instance outlive the activity that made it without
        // keeping that activity alive.
        mContext = context.getApplicationContext();
    }

    public static VersionUtils getInstance(Context context) {
        return new VersionUtils(context);
    }

    /**
     * 版本名, e.g. "1.0.0"; "" if the package cannot be read.
     */
    public String getVersionName() {
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            // versionName can be null when the manifest sets none, so null becomes "", like a
            // package that cannot be read.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 是否安装了包名为 packageName 的应用
     */
    public static boolean isApplicationAvilible(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package it cannot find, which is
            // the false case. Flags 0 asks for no extra details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 去应用市场更新: opens this app's page in whichever app store handles market links.
     */
    public static void toYyb(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no store installed, the error is only logged and the user sees nothing.
            LogUtils.logi("VersionUtils no app store", e);
        }
    }
}
