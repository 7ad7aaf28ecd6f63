/*
 * Loads home screen data through signed POSTs and forwards the parsed ResultData to an untyped
 * OnHomeInterface. The three methods share one callback shape. A null result returns early with no
 * listener call. Otherwise the code goes to SimpleCallback's onCode before any logging or listener
 * call, then code 0 passes the data to onSuccess and any other code passes the server msg to
 * onError. An HTTP error yields a fixed connection-error string, a socket timeout yields a timeout
 * string, and any other failure yields onFail. The methods differ only in what they send and in
 * the bean they parse: HomeBean for the first two and HomeLikeBean for the paged list.
 */
package com.pelrotra.zfand.ui.home.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.HomeBean;
import com.pelrotra.zfand.beans.HomeLikeBean;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.model.HomeModel;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.VersionUtils;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class HomeModelImpl implements HomeModel {
    private static final String TAG = "HomeModelImpl";

    @Override
    public void getHome(String url, String v, String p, final OnHomeInterface onHomeInterface) {
        final Map<String, Object> map = new HashMap<>();
        // p is sent as given, with no prefix.
        map.put( "p", p);
        // The version is prefixed, so a v of 1.2 is sent as android-1.2.
        map.put("v", "android-"+v);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<HomeBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<HomeBean> results) {
                // An early return here skips onCode as well, so a null body produces no callback
                // at all.
                if (results == null) {
                    return;
                }
                // onCode sees every non-null result, whether or not the code is 0.
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "请求成功"+results);
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                } else {
                    // Any non-zero code reaches the listener only as the server's message.
                    onHomeInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                // Connection errors reach the listener as a fixed string, not the error code or
                // exception.
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                // Only SocketTimeoutException is singled out; any other exception ends in onFail
                // with no detail.
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else
                    onHomeInterface.onFail();
            }

        });
    }

    @Override
    public void getHomeIndex(String url, final OnHomeInterface onHomeInterface) {
        final Map<String, Object> map = new HashMap<>();
        // Unlike getHome, the version is read from VersionUtils for the app context instead of
        // being passed in, and no p is sent; it keeps the same android- prefix.
        map.put("v", "android-" + VersionUtils.getInstance(App.getAppContext()).getVersionName());
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<HomeBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<HomeBean> results) {
                if (results == null) {
                    return;
                }
                // Same order as getHome: the null check first, then onCode, then the listener.
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "请求成功"+results);
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                } else {
                    onHomeInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                // Same fixed connection-error string as getHome.
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else
                    onHomeInterface.onFail();
            }

        });
    }

    @Override
    public void getHomeIndexLike(String url, int page, final OnHomeInterface onHomeInterface) {
        final Map<String, Object> map = new HashMap<>();
        // Only the page number is sent, with no version field.
        map.put("page", page);
        // The result is parsed as HomeLikeBean rather than HomeBean, but the callbacks behave as
        // in the two methods above.
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<HomeLikeBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<HomeLikeBean> results) {
                if (results == null) {
                    return;
                }
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "请求成功"+results);
                if (results.getCode() == 0) {
                    // The listener is untyped, so it must cast the data to HomeLikeBean itself.
                    onHomeInterface.onSuccess(results.getData());
                } else {
                    onHomeInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                // A timeout here gives the same timeout string as the other two methods.
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else
                    onHomeInterface.onFail();
            }

        });
    }



}
