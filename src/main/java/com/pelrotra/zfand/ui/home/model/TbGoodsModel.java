/*
 * Contract for Tb goods requests: channels, paged hot goods by keyword and type code, a QR code, a
 * shop lookup, the album list, a paged album detail, and for one goods id its detail, like list
 * and description. Typed callbacks fix the result for most calls, while the channel, hot goods and
 * description calls stay untyped.
 */
package com.pelrotra.zfand.ui.home.model;

import com.pelrotra.zfand.beans.QrCodeBean;
import com.pelrotra.zfand.beans.TbAlbumBean;
import com.pelrotra.zfand.beans.TbGoodsBean;
import com.pelrotra.zfand.beans.TbGoodsDetailBean;
import com.pelrotra.zfand.ui.home.OnHomeInterface;

import java.util.List;

public interface TbGoodsModel {
    void getTbkChannel(String url, OnHomeInterface onHomeInterface);
    void getHotGoods(String url, String keyword, String typecode, int page, OnHomeInterface onHomeInterface);
    void getQrcode(String url, String goodsId, OnHomeInterface<QrCodeBean> onHomeInterface);
    /**
     * The shop lookup yields a plain String rather than a bean.
     */
    void getShopId(String url, String shopId, OnHomeInterface<String> onHomeInterface);
    /**
     * The album list carries the nested AlbumData entries, while the album detail below yields the
     * whole TbAlbumBean.
     */
    void getTbkAlbum(String url, OnHomeInterface<List<TbAlbumBean.AlbumData>> onHomeInterface);
    void getTbkDetailAlbum(String url, String albumId, int page, OnHomeInterface<TbAlbumBean> onHomeInterface);
    void getGoodsDetail( String url, String t_id, OnHomeInterface<TbGoodsDetailBean> onHomeInterface);
    void getGoodsDetailLike( String url, String t_id, OnHomeInterface<List<TbGoodsBean>> onHomeInterface);
    void getGoodsDetailDescx( String url, String t_id, OnHomeInterface onHomeInterface);
}
