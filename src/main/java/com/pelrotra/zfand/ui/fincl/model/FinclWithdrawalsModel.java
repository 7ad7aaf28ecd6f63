package com.pelrotra.zfand.ui.fincl.model;

import com.pelrotra.zfand.ui.fincl.OnFinclPublicInterface;

/**
 * 提现
 */
public interface FinclWithdrawalsModel {
    /**
     * 提现
     */
    void onWithdrawals(String url, String money, OnFinclPublicInterface onFinclPublicInterface);
}
