/*
 * Declares the invite calls: the index, contributor pages, share images and a QR code address. All
 * are taken from the given url.
 */
package com.pelrotra.zfand.ui.mine.model;

import com.pelrotra.zfand.beans.InviteManagerBean;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;

/**
 * 邀请好友
 */
public interface InviteManagerModel {
    void getInviteIndex(String url, OnMinePublicInterface<InviteManagerBean> onMinePublicInterface);

    void getInviteDetail(String url, int page, OnMinePublicInterface<InviteManagerBean> onMinePublicInterface);

    void getImages(String url, OnMinePublicInterface<InviteManagerBean> onMinePublicInterface);

    /**
     * 二维码地址
     */
    void getHighQrCode(String url, OnMinePublicInterface<String> onMinePublicInterface);
}
