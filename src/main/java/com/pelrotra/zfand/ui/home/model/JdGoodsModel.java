/*
 * Contract for Jd goods requests: a channel list, a paged hot-goods list filtered by type and
 * keyword, the detail and description of one goods id, a paged album detail, a share QR code and a
 * like list by category. Every method takes the endpoint url first and reports through an untyped
 * OnHomeInterface, so the result type is fixed only by the implementing class.
 */
package com.pelrotra.zfand.ui.home.model;

import com.pelrotra.zfand.ui.home.OnHomeInterface;

public interface JdGoodsModel {

    void getJdChannel( String url, OnHomeInterface onHomeInterface);
    void getJdHotGoods( String url,String type, String keyword, int page, OnHomeInterface onHomeInterface);
    void getJdGoodsDetail( String url,String goodsId, OnHomeInterface onHomeInterface);
    void getJdDescx( String url,String goodsId, OnHomeInterface onHomeInterface);
    void getJdAlbumDetail( String url,String albumId, int page, OnHomeInterface onHomeInterface);
    void shareQrCode(String url, String goodsId, OnHomeInterface onHomeInterface);
    void getJdLike(String url,String cat, OnHomeInterface onHomeInterface);
}
