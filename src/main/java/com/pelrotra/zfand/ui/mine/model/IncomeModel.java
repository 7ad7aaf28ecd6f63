/*
 * Declares reading the balance, loading income records by type and page, and asking to withdraw
 * money.
 */
package com.pelrotra.zfand.ui.mine.model;

import com.pelrotra.zfand.ui.mine.OnIncomeDetailListInterface;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;

/**
 * 余额, 收支明细, 提现
 */
public interface IncomeModel {
    void getBalance(String url, OnMinePublicInterface onMinePublicInterface);

    void getIncomeDetailList(String url, String type, int page, OnIncomeDetailListInterface onIncomeDetailListInterface);

    void onWithdrawals(String url, String money, OnMinePublicInterface onMinePublicInterface);
}
