/*
 * Sends the sign-in record request and the sign-in action request as signed posts, each with an
 * empty parameter map, and turns each response into a listener call. A parsed response first
 * passes its code to the base callback's onCode, and only code 0 counts as success. Server errors
 * report CONNECT_ERROR. Transport failures report CONNECT_TIMEOUT only when the cause is a socket
 * timeout; other failures reach no listener method.
 */
package com.pelrotra.zfand.ui.welfare.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.beans.SignListBean;
import com.pelrotra.zfand.ui.welfare.OnSignManagerInterface;
import com.pelrotra.zfand.ui.welfare.model.SignInModel;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class SignInModelImpl implements SignInModel {


    @Override
    public void getSignInList(String url, final OnSignManagerInterface onSignManagerInterface) {
        // The map stays empty, so the request carries no parameters of its own.
        Map<String, Object> map = new HashMap<>();

        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<SignListBean>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, SignListBean results) {
                // A null body ends the request with no listener call.
                if (results == null) {
                    return;
                }
                super.onCode(results.getCode());
                // A nonzero code reaches no listener method here, unlike toSignIn, which forwards
                // the server message.
                if (results.getCode() == 0) {
                    onSignManagerInterface.getSignListSuccess(results);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                onSignManagerInterface.getSignListError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                if (e instanceof SocketTimeoutException) onSignManagerInterface.getSignListError(StringConstants.CONNECT_TIMEOUT);
            }
        });
    }

    @Override
    public void toSignIn(String url, final OnSignManagerInterface onSignManagerInterface) {
        Map<String, Object> map = new HashMap<>();

        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<SignListBean.EnumsData>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<SignListBean.EnumsData> results) {
                if (results == null) {
                    return;
                }
                super.onCode(results.getCode());
                // Success hands the returned item to toSign. A nonzero code sends the server's
                // message through getSignListError, the same path that list failures use.
                if (results.getCode() == 0) {
                    onSignManagerInterface.toSign(results.getData());
                } else {
                    onSignManagerInterface.getSignListError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                onSignManagerInterface.getSignListError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                if (e instanceof SocketTimeoutException) onSignManagerInterface.getSignListError(StringConstants.CONNECT_TIMEOUT);
            }
        });
    }
}
