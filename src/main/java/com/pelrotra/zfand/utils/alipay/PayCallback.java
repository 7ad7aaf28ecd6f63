/*
 * Receives the raw Alipay result string from AlipayRequest, on its worker thread.
 */
package com.pelrotra.zfand.utils.alipay;

public interface PayCallback {
    // 返回支付结果
    void payResult(String result);
}
