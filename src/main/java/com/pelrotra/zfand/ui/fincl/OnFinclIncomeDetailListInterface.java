/*
 * Callback for a paged income-detail list: success gets the rows plus the total and page values as
 * strings.
 */
package com.pelrotra.zfand.ui.fincl;

import com.pelrotra.zfand.beans.IncomeDetailBean;

import java.util.List;

public interface OnFinclIncomeDetailListInterface {
    void onSuccess(List<IncomeDetailBean> mIncomeDetaiBeans, String total, String pages);

    void onFailure();

    void onError(String error);
}
