/*
 * Posts a Taobao authorization session to the given url through OkHttpUtils.postSign and reports
 * the outcome to an OnMinePublicInterface listener. The server's result code decides the branch:
 * code 0 forwards the message as a success, and any other code forwards it as an error. Transport
 * problems are split further: an error response maps to CONNECT_ERROR, a timeout to
 * CONNECT_TIMEOUT, and any other failure to the listener's onFailure.
 */
package com.pelrotra.zfand.ui.mine.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.model.TaobaoOauthModel;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

/**
 * 淘宝授权
 */

public class TaobaoOauthModelImpl implements TaobaoOauthModel {

    private static final String TAG = "AcctTaobaoOauthModelImp";

    @Override
    public void oauthTaobao(String url, String oauthJson, final OnMinePublicInterface onMinePublicInterface) {
        Map<String, Object> map = new HashMap<>();
        // The whole oauthJson string is sent under the single key session, and the map holds no
        // other field.
        map.put("session", oauthJson);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    // On success the listener receives results.getMsg() rather than getData(), so
                    // the message text is what the caller gets.
                    onMinePublicInterface.onSuccess(results.getMsg());
                } else {
                    onMinePublicInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onMinePublicInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onMinePublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onMinePublicInterface.onFailure();
                }
            }
        });
    }
}
