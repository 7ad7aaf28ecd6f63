/*
 * Declares the cart operations (list, add, change count, delete), each taking an endpoint URL and
 * reporting back through an OnShkInterface callback.
 */
package com.pelrotra.zfand.ui.brand.model;

import com.pelrotra.zfand.ui.brand.OnShkInterface;

public interface ShkCartModel {
    void getCartList(String url, String platform, OnShkInterface shkIView);

    void addCart(String url, String platform, String shopId, String pitemId, String itemId, String itemCount, OnShkInterface shkIView);

    void plusCart(String url, String id, String itemCount, OnShkInterface shkIView);

    void deleteCart(String url, String id, OnShkInterface shkIView);
}
