/*
 * Callbacks for loading the sign-in list, reporting a failure and signing in one entry.
 */
package com.pelrotra.zfand.ui.welfare;

import com.pelrotra.zfand.beans.SignListBean;

public interface OnSignManagerInterface {

    void  getSignListSuccess(SignListBean signListBeans);

    void  getSignListError(String message);

    void  toSign(SignListBean.EnumsData  enumsData);

}
