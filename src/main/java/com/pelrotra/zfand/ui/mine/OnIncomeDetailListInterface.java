/*
 * Income detail callbacks: a list plus a code and message, an error code, or bare failure.
 */
package com.pelrotra.zfand.ui.mine;

import com.pelrotra.zfand.beans.IncomeDetailBean;

import java.util.List;

public interface OnIncomeDetailListInterface {

    void onSuccess(List<IncomeDetailBean> list, String code, String codeMsg);

    void onError(String code);

    void onFailure();
}
