/*
 * Gives app code one entry point for toasts, forwarding the text to ToastUtils.show.
 */
package com.pelrotra.zfand.utils;

import com.hjq.toast.ToastUtils;

/**
 * Shows a short message through the app's toast library.
 */
public class ToastUitls {

    public static void showMyToast(String msg) {
        ToastUtils.show(msg);
    }
}
