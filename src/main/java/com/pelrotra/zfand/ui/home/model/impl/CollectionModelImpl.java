/*
 * Sends signed POSTs for collection actions and maps every outcome onto an OnHomeInterface. Each
 * method builds a fresh parameter map, posts it through the shared OkHttpUtils instance and parses
 * a ResultData. Code 0 calls onSuccess, any other code passes the server msg to onError, an HTTP
 * error passes a fixed connection-error string, and a failure becomes either a timeout string on
 * onError or a bare onFail. So each request ends in exactly one listener call, and the listener
 * can tell a transport failure from a server refusal only by which method fires.
 */
package com.pelrotra.zfand.ui.home.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.beans.TbGoodsBean;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.model.CollectionModel;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionModelImpl implements CollectionModel {
    private static final String TAG = "CollectionModelImpl";
    @Override
    public void toCollection( String url,String type,String folder,String goods_id, final OnHomeInterface<Integer> onHomeInterface) {
        final Map<String, Object> map = new HashMap<>();
        LogUtils.logi(TAG + url);
        map.put("type", type);
        map.put("folder", folder);
        // The goods id goes out under the key target, beside type and folder.
        map.put("target", goods_id);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                LogUtils.logi(TAG + "请求成功"+results);
                // No null check here, unlike the clipboard and home calls, so results must be
                // present.
                if (results.getCode() == 0) {
                    // The code passed on is always 0 in this branch, so the listener only learns
                    // that the call worked.
                    onHomeInterface.onSuccess(results.getCode());
                } else {
                    // Any non-zero code, not just 1, hands the server's msg to onError.
                    onHomeInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                // HTTP-level errors map to a fixed connection-error message rather than any server
                // text.
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                // Timeouts go to onError with a timeout message; every other failure calls onFail
                // with no detail.
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else
                    onHomeInterface.onFail();
            }

        });
    }

    @Override
    public void getCollectionList( String url,String type, int page, final OnHomeInterface<List<TbGoodsBean>> onHomeInterface) {
        final Map<String, Object> map = new HashMap<>();
        LogUtils.logi(TAG + url);
        map.put("type", type);
        // page is boxed to an Integer, which the Object-valued map allows beside the string
        // fields.
        map.put("page", page);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<TbGoodsBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<TbGoodsBean>> results) {
                LogUtils.logi(TAG + "请求成功"+results);
                if (results.getCode() == 0) {
                    // The list is handed over as parsed, typed as TbGoodsBean.
                    onHomeInterface.onSuccess(results.getData());
                } else{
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
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else
                    onHomeInterface.onFail();
            }

        });
    }
}
