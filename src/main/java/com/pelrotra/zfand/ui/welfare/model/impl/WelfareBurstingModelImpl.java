/*
 * Fetches a list of goods as a signed post with an empty parameter map and reports it to an
 * OnWelfarePublicInterface listener. Before sending, it logs the URL, the current time and the
 * signature of the map. Code 0 delivers the data list, any other code sends the server message to
 * onError, and every failure path reaches the listener.
 */
package com.pelrotra.zfand.ui.welfare.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.beans.TbGoodsBean;
import com.pelrotra.zfand.ui.welfare.OnWelfarePublicInterface;
import com.pelrotra.zfand.ui.welfare.model.WelfareBurstingModel;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.HttpSignature;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WelfareBurstingModelImpl implements WelfareBurstingModel {

    private static final String TAG = "WelfareBurstingModelImp-->";

    @Override
    public void getBaokuanList(String url, final OnWelfarePublicInterface onWelfarePublicInterface) {
        Map<String, Object> map = new HashMap<>();
        LogUtils.logi(TAG + "请求地址-->" + url);
        LogUtils.logi(TAG + "时间戳-->" + System.currentTimeMillis());
        // The signature computed here goes only to the log.
        LogUtils.logi(TAG + "签名-->" + HttpSignature.getSignature(map));

        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<TbGoodsBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<TbGoodsBean>> results) {
                if (results == null) {
                    return;
                }
                super.onCode(results.getCode());
                // Logs the list size, counting a null list as 0.
                LogUtils.logi(TAG + "请求成功-->列表数据" + (results.getData() == null ? 0 : results.getData().size()));
                if (results.getCode() == 0) {
                    // The data may be null here and is passed on as is.
                    onWelfarePublicInterface.onSuccess(results.getData());
                } else {
                    onWelfarePublicInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                onWelfarePublicInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                // Socket timeouts map to onError with CONNECT_TIMEOUT, and any other failure calls
                // onFail, so every failed request reaches the listener.
                if (e instanceof SocketTimeoutException) {
                    onWelfarePublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onWelfarePublicInterface.onFail();
                }
            }
        });
    }


}
