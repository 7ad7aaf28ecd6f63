package com.pelrotra.zfand.ui.order;

/**
 * 接口
 */

public interface OnShkOrderInterface<T> {

    /**
     * 成功
     *
     * @param result
     */
    void onSuccess(T result);

    /**
     * 取消订单成功
     *
     * @param result
     */
    void onCancelSuccess(String result);

    /**
     * 删除订单成功
     *
     * @param result
     */
    void onDeleteSuccess(String result);

    /**
     * 修改地址
     *
     * @param result
     */
    void updateAddressSuccess(String result);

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
