package com.pelrotra.zfand.ui.order;

/**
 * 接口
 */

public interface OnOrderInterface<T> {

    /**
     * 成功
     *
     * @param result
     */
    void onSuccess(T result);

    /**
     * 删除订单成功
     *
     * @param result
     */
    void onDeleteSuccess(String result);

    /**
     * 失败
     *
     * @param error
     */
    void onError(String error);

    /**
     * 网络请求失败
     */
    void onFailure();
}
