/*
 * Callback with three outcomes: typed success, error message, or plain failure.
 */
package com.pelrotra.zfand.ui.brand;

public interface OnShkInterface<T> {
    void onSuccess(T response);

    void onError(String o);

    void onFail();
}
