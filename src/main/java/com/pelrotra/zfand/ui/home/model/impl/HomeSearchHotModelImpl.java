/*
 * Issues the two signed POSTs behind search: the hot keyword list, and a page of results for a
 * query and sort order. Each method builds a parameter map with the app key, token and millisecond
 * timestamp. It then puts the signature computed from that map and sends it to the caller's url
 * through the shared OkHttpUtils instance. Both callbacks read the reply the same way. Code 0
 * passes the data on, and other codes pass the server message. HTTP errors report CONNECT_ERROR,
 * and failed calls report CONNECT_TIMEOUT on timeouts or onFail otherwise.
 */
package com.pelrotra.zfand.ui.home.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.TbGoodsBean;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.beans.SearchHotBean;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.model.HomeSearchHotModel;
import com.pelrotra.zfand.utils.ConstantsUtils;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.HttpSignature;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSearchHotModelImpl implements HomeSearchHotModel {
    private static final String TAG = "HomeSearchHotModelImpl";

    /**
     * Sends only the common app key, token, timestamp and signature. The reply is parsed as a list
     * of SearchHotBean.
     */
    @Override
    public void getHotkeys(final String url, final OnHomeInterface onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        LogUtils.logi(TAG+url);
        map.put(ConstantsUtils.APP_KEY, App.APPKEY);
        map.put(ConstantsUtils.TOKEN, App.token);
        map.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        // The signature is put last because getSignature sees only the entries already in the map.
        map.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(map));
        OkHttpUtils.getInstance().post(url, map, new SimpleCallback<ResultData<List<SearchHotBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<SearchHotBean>> results) {
                // The whole result is logged through string concatenation, before its code is
                // checked.
                LogUtils.logi(TAG + "请求成功" + results);
                // Only code 0 counts as success; the data, possibly null, is forwarded unchanged.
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

    /**
     * Sends query, sort and page with no size entry, so the page size is left to the server.
     * Results are parsed as a list of TbGoodsBean.
     */
    @Override
    public void getSearchList(String url, String query, String sort, int page, final OnHomeInterface onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        LogUtils.logi(TAG+"url"+url);
        LogUtils.logi(TAG+"query-->"+query);
        LogUtils.logi(TAG+"sort-->"+sort);
        LogUtils.logi(TAG+"page-->"+page);
        map.put("query", query);
        map.put("sort", sort);
        // page goes into the map boxed as an Integer under the key "page".
        map.put("page", page);
        map.put(ConstantsUtils.APP_KEY, App.APPKEY);
        map.put(ConstantsUtils.TOKEN, App.token);
        map.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        // Computed after query, sort, page and the common fields, so all of them are in the map
        // passed to getSignature.
        map.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(map));
        OkHttpUtils.getInstance().post(url, map, new SimpleCallback<ResultData<List<TbGoodsBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<TbGoodsBean>> results) {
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
                // Only socket timeouts get a message of their own; every other failure reaches
                // onFail with no text.
                if (e instanceof SocketTimeoutException) {
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onHomeInterface.onFail();
                }
            }
        });
    }
}
