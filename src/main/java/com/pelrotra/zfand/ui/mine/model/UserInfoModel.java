/*
 * Declares the asynchronous user-info and service-list requests; each result comes back through
 * the OnMinePublicInterface passed in.
 */
package com.pelrotra.zfand.ui.mine.model;

import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;

/**
 * 用户信息; getService delivers the customer-service list.
 */
public interface UserInfoModel {
    void getUserInfo(String url, OnMinePublicInterface onUserInfoInterface);

    void getService(String url, OnMinePublicInterface onUserInfoInterface);
}
