/*
 * Submits a withdrawal of the given amount with a signed POST and reports the server's answer to
 * an OnFinclPublicInterface listener. The map carries "money" alongside the app key, token and
 * timestamp, and the signature is computed after all four are in. Both branches of a parsed
 * response pass the server's message: to onSuccess for code 0, and to onError otherwise. Error
 * responses, timeouts and other failures take the same paths as in the other fincl requests.
 */
package com.pelrotra.zfand.ui.fincl.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.ui.fincl.OnFinclPublicInterface;
import com.pelrotra.zfand.ui.fincl.model.FinclWithdrawalsModel;
import com.pelrotra.zfand.utils.ConstantsUtils;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.HttpSignature;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class FinclWithdrawalsModelImpl implements FinclWithdrawalsModel {

    private static final String TAG = "FinclWithdrawalsModelIm";

    @Override
    public void onWithdrawals(String url, String money, final OnFinclPublicInterface onFinclPublicInterface) {
        //创建请求参数
        Map<String, Object> map = new HashMap<>();
        // money goes out as the caller's string, with no parsing or validation here; for example,
        // "100.00" is sent unchanged. Because it is put before getSignature, it is in the map the
        // signature is built from.
        map.put("money", money);
        map.put(ConstantsUtils.APP_KEY, App.APPKEY);
        map.put(ConstantsUtils.TOKEN, App.token);
        map.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        map.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(map));

        //联网请求
        OkHttpUtils.getInstance()
                .post(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {

                    @Override
                    public void onSuccess(Response response, ResultData<String> results) {
                        // The code is passed to the base callback on every parsed response, before
                        // the branch below.
                        super.onCode(results.getCode());
                        LogUtils.logi(TAG + "-->请求成功" + results);
                        if (results.getCode() == 0) {
                            // On code 0 the listener gets the message text, not results.getData();
                            // the data field of this response is never read.
                            onFinclPublicInterface.onSuccess(results.getMsg());
                        } else {
                            onFinclPublicInterface.onError(results.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        LogUtils.logi(TAG + "-->请求错误");
                        onFinclPublicInterface.onError(StringConstants.CONNECT_ERROR);
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        // A timeout is reported through onError, where only the CONNECT_TIMEOUT
                        // text separates it from a rejected withdrawal; onFail marks any other
                        // failure.
                        LogUtils.logi(TAG + "-->请求失败");
                        if (e instanceof SocketTimeoutException) {
                            onFinclPublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                        } else {
                            onFinclPublicInterface.onFail();
                        }
                    }
                });
    }
}
