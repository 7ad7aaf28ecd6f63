/*
 * Puts plain text on the system clipboard and confirms with a toast.
 */
package com.pelrotra.zfand.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;

/**
 * 复制到剪贴板
 */
public class ClipboardManagerUtils {

    public static void copy(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null text is stored as an empty clip, and the success toast is still shown.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text == null ? "" : text));
        ToastUtils.show(context.getString(R.string.module_copy_success));
    }
}
