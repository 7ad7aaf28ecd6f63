/*
 * Requests one page of hot goods from the given url with a signed POST and maps the outcome onto
 * OnHomeInterface. The parameter map gets the query fields, app key, token and a millisecond
 * timestamp, then the signature is computed from it and added. SimpleCallback handles the reply.
 * Code 0 passes the data list on, and any other code passes the server message. An HTTP error
 * becomes CONNECT_ERROR, and a failed call becomes CONNECT_TIMEOUT for timeouts or onFail
 * otherwise.
 */
package com.pelrotra.zfand.ui.home.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.TbGoodsBean;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.model.HomeHotGoodsModel;
import com.pelrotra.zfand.utils.ConstantsUtils;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.HttpSignature;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeHotGoodsModelImpl implements HomeHotGoodsModel {
    private static final String TAG = "HomeHotGoodsModelImpl";


    @Override
    public void getHotGoods(final String url, final String cat, final String sort, final int page, final OnHomeInterface onHomeInterface) {
        Map<String, Object> map = new HashMap<>();

        map.put("cat", cat);
        map.put("sort", sort);
        map.put("page", page);
        // Page size is the fixed ConstantsUtils.PAGESIZE, not a caller parameter.
        map.put("size", ConstantsUtils.PAGESIZE);
        map.put(ConstantsUtils.APP_KEY, App.APPKEY);
        map.put(ConstantsUtils.TOKEN, App.token);
        map.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        // getSignature receives the map as filled so far, so entries put after this line would not
        // be passed to it.
        map.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(map));
        OkHttpUtils.getInstance().post(url, map, new SimpleCallback<ResultData<List<TbGoodsBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<TbGoodsBean>> results) {
                // The null check guards only the log line, which calls size(); onSuccess below
                // still forwards a null list.
                if(results.getData() != null)
                    LogUtils.logi(TAG + "请求成功-->" + "page--> " + page + " -->cat--> " + cat + " -->sort--> " + sort + " -->size--> " + results.getData().size() + " -->数据" + results);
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
