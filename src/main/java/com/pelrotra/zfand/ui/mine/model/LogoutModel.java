/*
 * Declares logging out through url.
 */
package com.pelrotra.zfand.ui.mine.model;

import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;

/**
 * 退出登录
 */
public interface LogoutModel {
    void onLogout(String url, OnMinePublicInterface onMinePublicInterface);
}
