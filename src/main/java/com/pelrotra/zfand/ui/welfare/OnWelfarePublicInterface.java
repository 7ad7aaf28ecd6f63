/*
 * Generic result callback: a typed success, an error message, or a failure without details.
 */
package com.pelrotra.zfand.ui.welfare;

/**
 *  接口公共回调
 */
public interface OnWelfarePublicInterface<T>  {

    void onSuccess(T result);

    void onError(String message);

    void onFail();

}
