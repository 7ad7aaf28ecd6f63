/*
 * Payment callbacks: an order-info string on alipaySuccess, a PayWxBean.WxPayBean on wxPaySuccess,
 * an error message, or bare failure.
 */
package com.pelrotra.zfand.ui.mine;

import com.pelrotra.zfand.beans.PayWxBean;

public interface OnOpenPartnerInterface {

    void alipaySuccess(String orderInfo);
    void wxPaySuccess(PayWxBean.WxPayBean wxPayBean);
    void onError(String error);

    void onFailure();
}
