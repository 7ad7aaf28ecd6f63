/*
 * Requests the caller's income balance with a signed POST and reports the result to an
 * OnFinclPublicInterface listener. The parameter map holds the app key, the session token from App
 * and a millisecond timestamp, followed by a signature built from those three entries. OkHttpUtils
 * sends the map, and the anonymous SimpleCallback routes the reply. Each callback path calls the
 * listener once: onSuccess with a balance string, onError with a message, or onFail.
 */
package com.pelrotra.zfand.ui.fincl.model.impl;

import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.ui.fincl.OnFinclPublicInterface;
import com.pelrotra.zfand.ui.fincl.model.FinclBalanceModel;
import com.pelrotra.zfand.utils.ConstantsUtils;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.HttpSignature;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the income balance; on code 0 hands the listener a string, substituting "0.00" when the
 * server sends no data.
 */
public class FinclBalanceModelImpl implements FinclBalanceModel {

    private static final String TAG = "FinclBalanceModelImpl";

    @Override
    public void getBalance(String url, final OnFinclPublicInterface onFinclPublicInterface) {

        //创建请求参数
        Map<String, Object> map = new HashMap<>();
        map.put(ConstantsUtils.APP_KEY, App.APPKEY);
        map.put(ConstantsUtils.TOKEN, App.token);
        map.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        // The signature is taken only after the other entries are in the map, so anything put
        // after this line is not part of what getSignature receives.
        map.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(map));

        //联网请求
        OkHttpUtils.getInstance()
                .post(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
                    @Override
                    public void onSuccess(Response response, ResultData<String> results) {
                        // The code goes to the base callback first, on every parsed response,
                        // before the success or failure branch is chosen.
                        super.onCode(results.getCode());
                        LogUtils.logi(TAG + "-->请求成功" + results);
                        // A non-zero code is a failure, with the server's own message.
                        if (results.getCode() != 0) {
                            onFinclPublicInterface.onError(results.getMsg());
                            return;
                        }
                        String balance;
                        // TextUtils.isEmpty treats null and "" alike, so either one yields "0.00",
                        // while a value such as "12.50" is passed through as is.
                        if (!TextUtils.isEmpty(results.getData())) {
                            balance = results.getData();
                        } else {
                            balance = "0.00";
                        }
                        onFinclPublicInterface.onSuccess(balance);
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        LogUtils.logi(TAG + "-->请求错误");
                        onFinclPublicInterface.onError(StringConstants.CONNECT_ERROR);
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        LogUtils.logi(TAG + "-->请求失败");
                        // A timeout becomes an onError call carrying CONNECT_TIMEOUT; any other
                        // exception goes to onFail, which carries no message.
                        if (e instanceof SocketTimeoutException) {
                            onFinclPublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                        } else {
                            onFinclPublicInterface.onFail();
                        }
                    }
                });
    }


}
