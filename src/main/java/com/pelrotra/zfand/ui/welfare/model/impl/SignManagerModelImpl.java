/*
 * Sends sign-list and sign-in requests as POSTs through OkHttpUtils and passes the results to the
 * OnSignManagerInterface listener. Both methods build the same parameters: app key, token and
 * millisecond timestamp, then a signature computed over those three. Only code 0 counts as
 * success. Both methods share one error callback, getSignListError, which receives a server
 * message, a fixed connect-error text or a timeout text. Network failures other than a socket
 * timeout are only logged and produce no listener call.
 */
package com.pelrotra.zfand.ui.welfare.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.beans.SignListBean;
import com.pelrotra.zfand.ui.welfare.OnSignManagerInterface;
import com.pelrotra.zfand.ui.welfare.model.SignManagerModel;
import com.pelrotra.zfand.utils.ConstantsUtils;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.HttpSignature;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignManagerModelImpl implements SignManagerModel {
    private static final String TAG = "SignManagerModelImpl";

    @Override
    public void getSignList(String url, final OnSignManagerInterface onSignManagerInterface) {
        Map<String, Object> params = new HashMap<>();
        params.put(ConstantsUtils.APP_KEY, App.APPKEY);
        params.put(ConstantsUtils.TOKEN, App.token);
        params.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        params.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(params));
        OkHttpUtils.getInstance().post(url, params, new SimpleCallback<ResultData<List<SignListBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<SignListBean>> listResultData) {
                super.onCode(listResultData.getCode());
                LogUtils.logi(TAG + "请求成功" + listResultData);
                if (listResultData.getCode() == 0) {
                    // The sum is turned into text, so 7 becomes "7", while days is passed on
                    // unchanged. A non-zero code calls no listener method.
                    onSignManagerInterface.getSignListSuccess(listResultData.getData(), String.valueOf(listResultData.getSum()), listResultData.getDays());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                // HTTP error responses report the fixed connect-error text, not anything from the
                // server.
                onSignManagerInterface.getSignListError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                // Only a socket timeout is reported; any other exception passed to onFailure
                // produces no callback.
                if (e instanceof SocketTimeoutException) {
                    onSignManagerInterface.getSignListError(StringConstants.CONNECT_TIMEOUT);
                }
            }
        });
    }

    @Override
    public void toSign(String url, final OnSignManagerInterface onSignManagerInterface) {
        Map<String, Object> params = new HashMap<>();
        // The URL is logged before the parameters are built, so each sign attempt records its
        // endpoint.
        LogUtils.logi(TAG + url);
        params.put(ConstantsUtils.APP_KEY, App.APPKEY);
        params.put(ConstantsUtils.TOKEN, App.token);
        params.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        params.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(params));
        OkHttpUtils.getInstance().post(url, params, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> stringResultData) {
                super.onCode(stringResultData.getCode());
                LogUtils.logi(TAG + "请求成功" + stringResultData);
                if (stringResultData.getCode() == 0) {
                    // On success, the server's message is passed to toSign; the data field is not
                    // used.
                    onSignManagerInterface.toSign(stringResultData.getMsg());
                } else {
                    // A rejected sign-in, meaning any non-zero code, reuses the list's error
                    // callback with the server's message. The listener therefore cannot tell which
                    // request failed from the method alone.
                    onSignManagerInterface.getSignListError(stringResultData.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                onSignManagerInterface.getSignListError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                // The same timeout-only rule applies as in getSignList.
                if (e instanceof SocketTimeoutException) {
                    onSignManagerInterface.getSignListError(StringConstants.CONNECT_TIMEOUT);
                }
            }
        });
    }
}
