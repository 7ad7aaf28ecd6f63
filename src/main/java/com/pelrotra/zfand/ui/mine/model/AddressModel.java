/*
 * Declares the address calls: save, which adds or edits, delete and list. Each takes the endpoint
 * url and reports back through a callback.
 */
package com.pelrotra.zfand.ui.mine.model;

import com.pelrotra.zfand.ui.mine.OnAddressInterface;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;

/**
 * 收货地址
 */
public interface AddressModel {
    /**
     * 保存地址; an empty id adds a new address.
     */
    void onSaveAddress(String url, String id, String linkman, String phone, String province, String city, String county, String address, OnMinePublicInterface onAddressInterface);

    void deleteAddress(String url, String deleteId, OnAddressInterface onAddressInterface);

    void getAddressList(String url, OnAddressInterface onAddressInterface);
}
