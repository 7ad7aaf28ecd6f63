/*
 * Callbacks for address work: a loaded list, a delete-result message, an error message, or bare
 * failure.
 */
package com.pelrotra.zfand.ui.mine;

import com.pelrotra.zfand.beans.AddressListBean;

import java.util.List;

public interface OnAddressInterface {

    void onGetAddressListSuccess(List<AddressListBean> list);

    void deleteAddressResult(String msg);

    void onGetAddressListError(String msg);

    void onGetAddressListFailure();


}
