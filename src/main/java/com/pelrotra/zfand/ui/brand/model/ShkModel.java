/*
 * Declares the exhibit, item, order and payment requests of this model. As in the cart model, each
 * method takes the endpoint URL plus string parameters and reports its outcome through an
 * OnShkInterface callback, so nothing is returned directly.
 */
package com.pelrotra.zfand.ui.brand.model;

import com.pelrotra.zfand.ui.brand.OnShkInterface;

public interface ShkModel {
    void getExhibit(String url, OnShkInterface disCountIView);

    void getShkQrcode(String url, String id, OnShkInterface disCountIView);

    void getExhibitInfo(String url, String exhibitId, OnShkInterface shkIView);

    void getShkItem(String url, String itemId, OnShkInterface shkIView);

    void confirmOrder(String url, String id, OnShkInterface shkIView);


    void payOrder(String url, String platform, String shopId, String pitemId, String itemId, String itemCount, String addressId, String remark, OnShkInterface shkIView);

    void separatePayList(String url, String id, OnShkInterface shkIView);

    void pay(String url, String orderId, String payType, OnShkInterface shkIView);
}
