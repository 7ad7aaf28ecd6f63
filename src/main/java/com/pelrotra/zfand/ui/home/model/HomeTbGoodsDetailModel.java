/*
 * Fetches one goods detail by id, delivering a GoodsDetailBean through a typed callback.
 */
package com.pelrotra.zfand.ui.home.model;

import com.pelrotra.zfand.beans.GoodsDetailBean;
import com.pelrotra.zfand.ui.home.OnHomeInterface;

public interface HomeTbGoodsDetailModel {
    void getGoodsDetail(String url,String goods_id, OnHomeInterface<GoodsDetailBean> onHomeInterface);
}
