/*
 * Declares the binding calls for a phone and for a payment account. Each kind has a send-SMS call,
 * a code check and the final bind, and all results come back as a String.
 */
package com.pelrotra.zfand.ui.mine.model;

import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;

/**
 * 绑定手机号 / 支付宝
 */
public interface BindPhoneZfbModel {
    /**
     * vcode is the old phone's code when changing the phone, "" when binding the first one.
     */
    void bindPhone(String url, String newPhone, String newVcode, String vcode, OnMinePublicInterface<String> onBindPhoneZfbInterface);

    /**
     * Sends an SMS code to phone; bindPhoneSmsCheck then verifies that code.
     */
    void bindPhoneSms(String url, String phone, OnMinePublicInterface<String> onBindPhoneZfbInterface);

    void bindPhoneSmsCheck(String url, String phone, String vcode, OnMinePublicInterface<String> onBindPhoneZfbInterface);

    void bindZfb(String url, String alipay, String fullname, String phoneCode, OnMinePublicInterface<String> onBindPhoneZfbInterface);

    void bindZfbSms(String url, OnMinePublicInterface<String> onBindPhoneZfbInterface);

    void bindZfbSmsCheck(String url, String vcode, OnMinePublicInterface<String> onBindPhoneZfbInterface);
}
