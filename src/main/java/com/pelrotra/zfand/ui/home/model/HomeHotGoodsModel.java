/*
 * Fetches one page of hot goods for a category and sort, answering through a callback.
 */
package com.pelrotra.zfand.ui.home.model;

import com.pelrotra.zfand.ui.home.OnHomeInterface;

public interface HomeHotGoodsModel {
    void getHotGoods(String url, String cat, String sort, int page, OnHomeInterface onHomeInterface);
}
