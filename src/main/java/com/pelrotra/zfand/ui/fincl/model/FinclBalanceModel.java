package com.pelrotra.zfand.ui.fincl.model;

import com.pelrotra.zfand.ui.fincl.OnFinclPublicInterface;

/**
 * 余额
 */
public interface FinclBalanceModel {
    /**
     * 获取收益余额
     */
    void getBalance(String url,OnFinclPublicInterface  onFinclPublicInterface);
}
