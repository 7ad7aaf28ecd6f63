/*
 * Declares the login requests: one takes a WeChat authorization code, one a phone number and
 * verification code, and one asks for that code by SMS.
 */
package com.pelrotra.zfand.ui.mine.model;

import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.OnPhoneLoginInterface;

/**
 * 微信登录 / 手机号登录
 */
public interface WxLoginModel {
    void toWxLogin(String url, String wxCode, OnMinePublicInterface onMinePublicInterface);

    void toPhoneLogin(String url, String phone, String vcode, OnPhoneLoginInterface onPhoneLoginInterface);

    /**
     * 登录验证码
     */
    void toPhoneVcodeSms(String url, String phone, OnPhoneLoginInterface onPhoneLoginInterface);
}
