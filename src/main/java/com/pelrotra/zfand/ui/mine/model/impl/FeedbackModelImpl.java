/*
 * Posts the user's feedback as a single text field through postSign and reports the result to an
 * OnMinePublicInterface listener. Code 0 passes the server's msg to onSuccess and other codes pass
 * it to onError. HTTP errors give CONNECT_ERROR, timeouts give CONNECT_TIMEOUT, and other failures
 * call onFailure().
 */
package com.pelrotra.zfand.ui.mine.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.model.FeedbackModel;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

/**
 * 提交反馈
 */
public class FeedbackModelImpl implements FeedbackModel {

    private static final String TAG = "FeedbackModelImpl";

    @Override
    public void commitFeedback(String url, String text, final OnMinePublicInterface onAcctFeedbackInterface) {
        Map<String , Object> map = new HashMap<>();
        // The text is sent as given; an empty or null value is not checked here and goes into the
        // map unchanged.
        map.put("text", text);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {

            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                // The reply code is handed to the base callback's onCode before the listener runs,
                // for success and error codes alike.
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    onAcctFeedbackInterface.onSuccess(results.getMsg());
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
                // Only a socket timeout produces a message; other exceptions reach onFailure with
                // none.
                if (e instanceof SocketTimeoutException) {
                    onAcctFeedbackInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onAcctFeedbackInterface.onFailure();
                }
            }
        });
    }
}
