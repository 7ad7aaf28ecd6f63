package com.pelrotra.zfand.ui.fincl.model;

import com.pelrotra.zfand.ui.fincl.OnFinclIncomeDetailListInterface;

/**
 * 收益,提现明细
 */
public interface FinclIncomeDetailListModel {
    /**
     * 获取收益,提现列表
     */
    void getFinclIncomeDetailList(String url,String type, int pageCount, OnFinclIncomeDetailListInterface onFinclIncomeDetailListInterface);
}
