/*
 * Declares loading the user's own data from url.
 */
package com.pelrotra.zfand.ui.mine.model;

import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;

/**
 * 我的; delivers a UserInfoBean.
 */
public interface MineModel {
    void getMy(String url, OnMinePublicInterface onMineInterface);
}
