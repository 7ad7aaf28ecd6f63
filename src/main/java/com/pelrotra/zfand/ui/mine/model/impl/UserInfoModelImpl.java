/*
 * Fetches two pieces of account data, the user record and a service list, by posting an empty
 * parameter map through OkHttpUtils.postSign with a callback typed for the expected data shape.
 * Both methods follow the same flow: a null result is dropped without any listener call, the code
 * is passed to the base callback's onCode, and only code 0 with non-null data counts as success.
 * Other codes and null data go to onError with the server message. Error responses map to
 * CONNECT_ERROR, timeouts to CONNECT_TIMEOUT, and other failures to onFailure.
 */
package com.pelrotra.zfand.ui.mine.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.beans.UserInfoBean;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.model.UserInfoModel;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoModelImpl implements UserInfoModel {

    private static final String TAG = "UserInfoModelImpl";

    @Override
    public void getUserInfo(String url, final OnMinePublicInterface onAcctUserInfoInterface) {
        // The map stays empty, so the method passes no fields of its own.
        Map<String, Object> map = new HashMap<>();
        OkHttpUtils.getInstance().postSign(url, map,
                new SimpleCallback<ResultData<UserInfoBean.UserData>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<UserInfoBean.UserData> results) {
                // A null result returns early, so the listener then receives no callback at all,
                // and the caller must not wait on one.
                if (results == null) {
                    return;
                }
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                // Code 0 alone is not enough: a null payload also falls to onError, so onSuccess
                // always receives a non-null UserData.
                if (results.getCode() == 0 && results.getData() != null) {
                    onAcctUserInfoInterface.onSuccess(results.getData());
                } else {
                    onAcctUserInfoInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onAcctUserInfoInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                // Only a socket timeout gets its own message; every other transport failure
                // reaches onFailure with no text.
                if (e instanceof SocketTimeoutException) {
                    onAcctUserInfoInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onAcctUserInfoInterface.onFailure();
                }
            }
        });
    }

    @Override
    public void getService(String url, final OnMinePublicInterface onAcctUserInfoInterface) {
        Map<String, Object> map = new HashMap<>();
        OkHttpUtils.getInstance().postSign(url, map,
                new SimpleCallback<ResultData<List<UserInfoBean.ServiceBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<UserInfoBean.ServiceBean>> results) {
                if (results == null) {
                    return;
                }
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0 && results.getData() != null) {
                    onAcctUserInfoInterface.onSuccess(results.getData());
                } else {
                    onAcctUserInfoInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onAcctUserInfoInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onAcctUserInfoInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onAcctUserInfoInterface.onFailure();
                }
            }
        });
    }
}
