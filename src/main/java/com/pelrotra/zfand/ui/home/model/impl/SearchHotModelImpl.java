/*
 * Sends the two search requests of the home screen, a hot-key list and a paged result list, and
 * turns each outcome into a call on the OnHomeInterface passed in. Both methods put their
 * arguments into a fresh map, post it with OkHttpUtils.getInstance().postSign and pass an
 * anonymous SimpleCallback typed to the ResultData payload they expect. A reply with code 0 yields
 * the data list, and any other code yields the server's message; an error response or a failed
 * call becomes a fixed message or onFail. The class keeps no state besides its log tag, so the
 * methods can be called in any order.
 */
package com.pelrotra.zfand.ui.home.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.beans.SearchHotBean;
import com.pelrotra.zfand.beans.SearchResultBean;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.model.SearchHotModel;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchHotModelImpl implements SearchHotModel {


    private static final String TAG = "SearchHotModelImpl";

    @Override
    public void getHotKeys(String url, String p, final OnHomeInterface onHomeInterface) {

        Map<String, Object> map = new HashMap<>();
        map.put("p", p);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<SearchHotBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<SearchHotBean>> results) {
                LogUtils.logi(TAG + "请求成功" + results);
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                } else {
                    onHomeInterface.onError(results.getMsg());
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                // Only a socket timeout is turned into a message. Any other exception reaches the
                // caller as onFail() with no argument.
                if (e instanceof SocketTimeoutException) {
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onHomeInterface.onFail();
                }
            }
        });
    }

    @Override
    public void getSearchList(String url, String query, String p, String sort, int page, final OnHomeInterface onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        // Each input is logged before the request is sent, so a wrong query or page shows in the
        // log even when the call then fails.
        LogUtils.logi(TAG + "url" + url);
        LogUtils.logi(TAG + "p" + p);
        LogUtils.logi(TAG + "query-->" + query);
        LogUtils.logi(TAG + "sort-->" + sort);
        LogUtils.logi(TAG + "page-->" + page);
        map.put("query", query);
        map.put("p", p);
        map.put("sort", sort);
        map.put("page", page);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<SearchResultBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<SearchResultBean>> results) {
                LogUtils.logi(TAG + "请求成功" + results);
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                } else {
                    onHomeInterface.onError(results.getMsg());
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                if (e instanceof SocketTimeoutException) {
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onHomeInterface.onFail();
                }
            }
        });
    }
}
