/*
 * Declares sending the authorisation JSON to url.
 */
package com.pelrotra.zfand.ui.mine.model;

import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;

/**
 * 淘宝授权
 */
public interface TaobaoOauthModel {
    void oauthTaobao(String url, String oauthJson, OnMinePublicInterface onMinePublicInterface);
}
