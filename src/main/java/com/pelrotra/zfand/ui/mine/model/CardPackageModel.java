/*
 * Declares fetching the card list and a single card by id, both from the given url.
 */
package com.pelrotra.zfand.ui.mine.model;

import com.pelrotra.zfand.beans.CardPackageBean;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;

import java.util.List;

/**
 * 卡包
 */
public interface CardPackageModel {
    void getCardList(String url, OnMinePublicInterface<List<CardPackageBean>> onMinePublicInterface);

    void getCardListDetail(String url, String id, OnMinePublicInterface<CardPackageBean> onMinePublicInterface);
}
