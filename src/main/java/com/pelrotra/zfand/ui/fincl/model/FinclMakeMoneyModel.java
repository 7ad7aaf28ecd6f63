package com.pelrotra.zfand.ui.fincl.model;

import com.pelrotra.zfand.ui.fincl.OnFinclPublicInterface;

/**
 * 赚钱,累计赚钱
 */
public interface FinclMakeMoneyModel {
    /**
     * 获取累计赚钱，今日赚钱
     */
    void getFinclMakeMoney(String url, OnFinclPublicInterface onFinclPublicInterface);
}
