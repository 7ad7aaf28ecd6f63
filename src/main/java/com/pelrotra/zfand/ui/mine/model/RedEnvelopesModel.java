/*
 * Declares the red envelope calls: the index, receiving one by id and sharing after an order. All
 * results go to one callback type.
 */
package com.pelrotra.zfand.ui.mine.model;

import com.pelrotra.zfand.ui.mine.OnRedEnvelopesInterface;

/**
 * 红包
 */
public interface RedEnvelopesModel {
    void packageIndex(String url, OnRedEnvelopesInterface onRedEnvelopesInterface);

    /**
     * 领取红包
     */
    void receivePackage(String url, String id, OnRedEnvelopesInterface onRedEnvelopesInterface);

    /**
     * 拼手气红包分享
     */
    void psqhbSend(String url, int hasPsqhb, String orderId, String platform, OnRedEnvelopesInterface onRedEnvelopesInterface);
}
