package com.pelrotra.zfand.ui.fincl.model;

import com.pelrotra.zfand.ui.fincl.OnFinclPublicInterface;

/**
 * 收益
 */
public interface FinclIncomeModel {
    /**
     * 获取收益金额
     */
    void getIncome(String url,OnFinclPublicInterface onFinclPublicInterface);
}
