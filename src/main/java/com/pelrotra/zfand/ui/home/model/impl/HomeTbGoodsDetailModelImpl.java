/*
 * Loads one goods detail by id with a signed POST and hands the parsed GoodsDetailBean to a typed
 * OnHomeInterface. The map holds the id, app key, token and a millisecond timestamp, and the
 * signature computed from those entries is put last. In the callback, code 0 delivers the bean and
 * other codes deliver the server message. An HTTP error gives CONNECT_ERROR, and a failed call
 * gives CONNECT_TIMEOUT for a socket timeout or onFail otherwise.
 */
package com.pelrotra.zfand.ui.home.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.GoodsDetailBean;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.model.HomeTbGoodsDetailModel;
import com.pelrotra.zfand.utils.ConstantsUtils;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.HttpSignature;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class HomeTbGoodsDetailModelImpl implements HomeTbGoodsDetailModel {
    private static final String TAG = "ZgandGoodsDetailModelIm--->";

    @Override
    public void getGoodsDetail(final String url, final String goods_id, final OnHomeInterface<GoodsDetailBean> onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        LogUtils.logi(TAG + url);
        // goods_id is sent under the key "id".
        map.put("id", goods_id);
        map.put(ConstantsUtils.APP_KEY, App.APPKEY);
        map.put(ConstantsUtils.TOKEN, App.token);
        map.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        map.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(map));
        // The type argument ResultData<GoodsDetailBean> makes the body parse as a single object
        // rather than a list.
        OkHttpUtils.getInstance().post(url, map, new SimpleCallback<ResultData<GoodsDetailBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<GoodsDetailBean> results) {
                LogUtils.logi(TAG + "请求成功" + results);
                // A non-zero code reaches onError with the server's message, so the caller never
                // gets a bean in that case.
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
                // Timeouts are reported as text; any other failure calls onFail without a message.
                if (e instanceof SocketTimeoutException) {
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onHomeInterface.onFail();
                }
            }
        });
    }
}
