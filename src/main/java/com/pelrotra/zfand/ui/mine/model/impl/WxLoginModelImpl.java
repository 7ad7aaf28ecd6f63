/*
 * Runs the login requests for WeChat login, phone login and the phone SMS code, each by building a
 * parameter map, signing it with HttpSignature and sending it with OkHttpUtils.post. Every request
 * shares the same tail of fields: app key, token, a millisecond timestamp and, last, the signature
 * computed over all of them. WeChat login reports through OnMinePublicInterface. The two phone
 * methods call OnPhoneLoginInterface only on success and show every error, whether a server
 * message or a transport problem, as a toast instead.
 */
package com.pelrotra.zfand.ui.mine.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.OnPhoneLoginInterface;
import com.pelrotra.zfand.ui.mine.model.WxLoginModel;
import com.pelrotra.zfand.utils.ConstantsUtils;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.HttpSignature;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class WxLoginModelImpl implements WxLoginModel {

    private static final String TAG = "WxLoginModelImpl";

    @Override
    public void toWxLogin(String url, String wxCode, final OnMinePublicInterface onAcctFeedbackInterface) {
        // Unlike the postSign calls elsewhere, these methods fill in the signing fields themselves
        // and use plain post.
        Map<String, Object> map = new HashMap<>();
        map.put("code", wxCode);
        map.put(ConstantsUtils.APP_KEY, App.APPKEY);
        map.put(ConstantsUtils.TOKEN, "");
        // String.valueOf turns the long millisecond count into its decimal digits, so it enters
        // the map as a String like the other values.
        map.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        // getSignature reads the map as it stands at this point, so the signature has to be put
        // last; any field added after this line would not be covered by it.
        map.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(map));
        OkHttpUtils.getInstance().post(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    // On code 0 the listener receives getData(), the string payload, not the
                    // message.
                    onAcctFeedbackInterface.onSuccess(results.getData());
                } else {
                    onAcctFeedbackInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onAcctFeedbackInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                // A socket timeout gets CONNECT_TIMEOUT; any other failure calls onFailure without
                // a message.
                if (e instanceof SocketTimeoutException) {
                    onAcctFeedbackInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onAcctFeedbackInterface.onFailure();
                }
            }
        });
    }

    @Override
    public void toPhoneLogin(String url, String phone, String vcode, final OnPhoneLoginInterface onAcctFeedbackInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // Phone and verification code are put before the shared fields so that the signature
        // computed a few steps later covers them too.
        map.put("vcode", vcode);
        map.put(ConstantsUtils.APP_KEY, App.APPKEY);
        map.put(ConstantsUtils.TOKEN, "");
        map.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        map.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(map));
        OkHttpUtils.getInstance().post(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    // Only a success reaches phoneLoginSuccess; errors are shown as a toast.
                    onAcctFeedbackInterface.phoneLoginSuccess(results.getData());
                } else {
                    // A non-zero code shows the server message as a toast. The listener receives
                    // nothing in this case, so the caller gets no callback on failure.
                    ToastUtils.show(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                // Transport errors also end in a toast only: CONNECT_ERROR here, and
                // CONNECT_TIMEOUT or CONNECT_FAIL on failure.
                ToastUtils.show(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.show(StringConstants.CONNECT_TIMEOUT);
                } else {
                    ToastUtils.show(StringConstants.CONNECT_FAIL);
                }
            }
        });
    }

    @Override
    public void toPhoneVcodeSms(String url, String phone, final OnPhoneLoginInterface onAcctFeedbackInterface) {
        Map<String, Object> map = new HashMap<>();
        // This request sends only the phone number alongside the shared signing fields.
        map.put("phone", phone);
        map.put(ConstantsUtils.APP_KEY, App.APPKEY);
        map.put(ConstantsUtils.TOKEN, "");
        map.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        map.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(map));
        OkHttpUtils.getInstance().post(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    // As with phone login, only a success reaches phoneVcodeSmsSuccess.
                    onAcctFeedbackInterface.phoneVcodeSmsSuccess(results.getData());
                } else {
                    // Errors follow the same toast-only path as toPhoneLogin, so
                    // OnPhoneLoginInterface is never told about a failed SMS request.
                    ToastUtils.show(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                ToastUtils.show(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.show(StringConstants.CONNECT_TIMEOUT);
                } else {
                    ToastUtils.show(StringConstants.CONNECT_FAIL);
                }
            }
        });
    }

}
