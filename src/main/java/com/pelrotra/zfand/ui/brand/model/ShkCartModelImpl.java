/*
 * Sends each cart request as a signed POST through the shared OkHttpUtils instance, with the
 * parameters gathered in a map, and turns the outcome into calls on the given OnShkInterface. All
 * four methods share one callback pattern: a parsed ResultData with code 0 goes to onSuccess, and
 * a non-zero code goes to onError with the server message. An error response goes to onError with
 * fixed connection text, a socket timeout goes to onError with timeout text, and any other failure
 * goes to onFail. No state is kept between calls, so the methods can be called in any order.
 */
package com.pelrotra.zfand.ui.brand.model;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.beans.ShopCartBean;
import com.pelrotra.zfand.ui.brand.OnShkInterface;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShkCartModelImpl implements ShkCartModel {
    private static final String TAG = "ShkCartModelImpl";

    /**
     * 查询购物车列表
     *
     * @param url
     * @param platform
     * @param onShkInterface
     */
    @Override
    public void getCartList(String url, String platform, final OnShkInterface onShkInterface) {
        // A new map is built on each call, so parameters from one request never carry over into
        // another.
        Map<String, Object> map = new HashMap<>();
        map.put("platform", platform);

        // The callback's type argument names the expected ResultData payload, which here is a list
        // of ShopCartBean.
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<ShopCartBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<ShopCartBean>> results) {
                // A null result returns early, so the listener receives no callback at all for
                // this response.
                if (results == null) {
                    return;
                }
                LogUtils.logi(TAG + "-->请求成功" + results);
                // The code is handed to the base SimpleCallback first, before the listener is told
                // the outcome.
                super.onCode(results.getCode());
                // Code 0 passes the data to onSuccess; any other code hands the server message to
                // onError, like the other three.
                if (results.getCode() == 0) {
                    onShkInterface.onSuccess(results.getData());
                } else {
                    onShkInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                // The error response is reported with the fixed connection-error text, not a
                // server message, and neither the status code nor the exception is passed on.
                onShkInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                // Only a SocketTimeoutException gets its own message; every other exception ends
                // in onFail, which carries no text.
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    onShkInterface.onError(StringConstants.CONNECT_TIMEOUT);

                } else {
                    onShkInterface.onFail();
                }
            }
        });

    }

    /**
     * 添加商品到购物车
     *
     * @param url
     * @param platform
     * @param shopId
     * @param pitemId
     * @param itemId
     * @param itemCount
     * @param onShkInterface
     */
    @Override
    public void addCart(String url, String platform, String shopId, String pitemId, String itemId, String itemCount, final OnShkInterface onShkInterface) {

        // All five fields are sent exactly as given, itemCount included as a string; nothing is
        // checked or converted here.
        Map<String, Object> map = new HashMap<>();
        map.put("platform", platform);
        map.put("shopId", shopId);
        map.put("pitemId", pitemId);
        map.put("itemId", itemId);
        map.put("itemCount", itemCount);
        // The payload type is String, because on success only the message is used.
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                if (results == null) {
                    return;
                }
                LogUtils.logi(TAG + "-->请求成功" + results);
                super.onCode(results.getCode());
                if (results.getCode() == 0) {
                    // Unlike getCartList, success forwards the server message rather than the
                    // data, so the listener receives text instead of a bean list.
                    onShkInterface.onSuccess(results.getMsg());
                } else {
                    onShkInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onShkInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    onShkInterface.onError(StringConstants.CONNECT_TIMEOUT);

                } else {
                    onShkInterface.onFail();
                }
            }
        });
    }

    /**
     * 增加数量
     *
     * @param url
     * @param id
     * @param itemCount
     * @param onShkInterface
     */
    @Override
    public void plusCart(String url, String id, String itemCount, final OnShkInterface onShkInterface) {
        Map<String, Object> map = new HashMap<>();
        // The cart entry is named by id alone, not by the shop and item ids that addCart sends.
        map.put("id", id);
        map.put("itemCount", itemCount);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                if (results == null) {
                    return;
                }
                LogUtils.logi(TAG + "-->请求成功" + results);
                super.onCode(results.getCode());
                if (results.getCode() == 0) {
                    onShkInterface.onSuccess(results.getMsg());
                } else {
                    onShkInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onShkInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    onShkInterface.onError(StringConstants.CONNECT_TIMEOUT);

                } else {
                    onShkInterface.onFail();
                }
            }
        });

    }

    /**
     * 根据ID删除购物车列表
     *
     * @param url
     * @param id
     * @param onShkInterface
     */
    @Override
    public void deleteCart(String url, String id, final OnShkInterface onShkInterface) {
        Map<String, Object> map = new HashMap<>();
        // Deletion needs only the entry id; the same success, error and timeout routing as addCart
        // follows.
        map.put("id", id);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                if (results == null) {
                    return;
                }
                LogUtils.logi(TAG + "-->请求成功" + results);
                super.onCode(results.getCode());
                if (results.getCode() == 0) {
                    onShkInterface.onSuccess(results.getMsg());
                } else {
                    onShkInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onShkInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    onShkInterface.onError(StringConstants.CONNECT_TIMEOUT);

                } else {
                    onShkInterface.onFail();
                }
            }
        });

    }
}
