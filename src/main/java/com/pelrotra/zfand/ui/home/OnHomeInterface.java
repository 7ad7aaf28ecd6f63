/*
 * Generic result callback with success, failure and error-message outcomes.
 */
package com.pelrotra.zfand.ui.home;

public interface OnHomeInterface<T> {

    /**
     * 成功
     */
    void onSuccess(T result);

    /**
     * 失败
     */
    void onFail();

    /**
     * 错误
     */
    void onError(String error);
}
