/*
 * Sends a request with no fields to the given URL and reports the outcome to an
 * OnMinePublicInterface listener. The success path passes the server's message text, not a data
 * object, and it does so whatever code comes back. Error responses become CONNECT_ERROR, timeouts
 * become CONNECT_TIMEOUT, and other exceptions call onFailure.
 */
package com.pelrotra.zfand.ui.mine.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.model.LogoutModel;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class LogoutModelImpl implements LogoutModel {

    private static final String TAG = "LogoutModelImpl";

    @Override
    public void onLogout(String url, final OnMinePublicInterface onAcctFeedbackInterface) {
        Map<String, Object> params = new HashMap<>();
        OkHttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> strbean) {
                super.onCode(strbean.getCode());
                LogUtils.logi(TAG + "-->请求成功" + strbean);
                // There is no code test here. The message reaches onSuccess even when the code is
                // non-zero, after onCode has already seen that code.
                onAcctFeedbackInterface.onSuccess(strbean.getMsg());
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onAcctFeedbackInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if(e instanceof SocketTimeoutException){
                    onAcctFeedbackInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onAcctFeedbackInterface.onFailure();                }
            }
        });
    }
}
