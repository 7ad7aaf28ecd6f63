package com.pelrotra.zfand.ui.mine;

//处理手机 登录 页面
public interface OnPhoneLoginInterface {

    //手机登录成功的回调
    void phoneLoginSuccess(String loginInfo);

    //验证码短信发送成功的回调
    void phoneVcodeSmsSuccess(String loginInfo);
}
