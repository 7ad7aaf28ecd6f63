/*
 * Contract for sending one collection request for a goods id and for paging through collected
 * goods, each reporting through a typed callback.
 */
package com.pelrotra.zfand.ui.home.model;

import com.pelrotra.zfand.beans.TbGoodsBean;
import com.pelrotra.zfand.ui.home.OnHomeInterface;

import java.util.List;

public interface CollectionModel {
    /**
     * The listener is typed to Integer and receives a result code on success.
     */
    void toCollection(String url,String type, String folder,String goods_id, OnHomeInterface<Integer> collectionListener);
    void getCollectionList( String url,String type, int page, OnHomeInterface<List<TbGoodsBean>> collectionListListener);
}
