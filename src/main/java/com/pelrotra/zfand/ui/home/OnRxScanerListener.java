/*
 * Callback for a scan decoded by zxing, or for an error message.
 */
package com.pelrotra.zfand.ui.home;

import com.google.zxing.Result;

public interface OnRxScanerListener {

    /**
     * zxing自带解析
     */
    void onSuccess(String type, Result result);

    /**
     * zxing 出错
     */
    void onFail(String type, String message);
}
