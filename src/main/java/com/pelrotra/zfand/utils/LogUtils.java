/*
 * Writes info-level lines to the Android log under the fixed tag or under one the caller gives.
 */
package com.pelrotra.zfand.utils;

import android.util.Log;

/**
 * Debug log.
 */
public class LogUtils {

    private static final String TAG = "zfand";

    public static void logi(String msg) {
        // String.valueOf lets a null message print as "null".
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logi(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logi(String msg, Exception e) {
        // Passing the exception makes the log append its stack trace after the message.
        Log.i(TAG, String.valueOf(msg), e);
    }
}
