/*
 * Callback for reading a goods item from the clipboard text: success, failure or error.
 */
package com.pelrotra.zfand.ui.home;

import com.pelrotra.zfand.beans.TbGoodsBean;

public interface OnClipboardInterface {

    /**
     * 成功
     */
    void onSuccess(String tkl, TbGoodsBean result);

    /**
     * 失败
     */
    void onFail();

    /**
     * 错误
     */
    void onError(String error);
}
