/*
 * Contract for Pdd goods requests, covering the same kinds of call as the Jd contract plus an
 * album list by channel type, but with typed callbacks. These fix what each result carries:
 * PddGoodsBean lists for hot and like goods, PddAlbumBean lists for albums, PddImageArrBean lists
 * for the description, and single beans for the detail, the album detail and the QR code.
 */
package com.pelrotra.zfand.ui.home.model;

import com.pelrotra.zfand.beans.PddAlbumBean;
import com.pelrotra.zfand.beans.PddAlbumDetailBean;
import com.pelrotra.zfand.beans.PddGoodsBean;
import com.pelrotra.zfand.beans.PddGoodsDetailBean;
import com.pelrotra.zfand.beans.PddImageArrBean;
import com.pelrotra.zfand.beans.QrCodeBean;
import com.pelrotra.zfand.ui.home.OnHomeInterface;

import java.util.List;

public interface PddGoodsModel {
    /**
     * The only method here with a raw callback, so its result type is set by the implementation
     * rather than by this contract.
     */
    void getPddChannel( String url, OnHomeInterface onHomeInterface);
    void getPddHotGoods( String url,String type, String keyword, int page, OnHomeInterface<List<PddGoodsBean>> onHomeInterface);
    void getPddAlbum( String url, String channelType,OnHomeInterface<List<PddAlbumBean>> onHomeInterface);
    void getPddGoodsDetail( String url,String goodsId, OnHomeInterface<PddGoodsDetailBean>  onHomeInterface);
    /**
     * Unlike the Jd like call, this one is keyed by a type string rather than a category.
     */
    void getPddLike( String url,String type, OnHomeInterface<List<PddGoodsBean>>  onHomeInterface);
    void getPddDescx( String url,String goodsId, OnHomeInterface<List<PddImageArrBean>> onHomeInterface);
    void getPddAlbumDetail( String url,String albumId, int page, OnHomeInterface<PddAlbumDetailBean> onHomeInterface);
    void shareQrCode(String url, String goodsId, OnHomeInterface<QrCodeBean> onHomeInterface);
}
