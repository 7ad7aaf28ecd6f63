/*
 * Fetches earnings figures as a MakeMoneyBean through a signed POST and reports them to an
 * OnFinclPublicInterface listener. The request carries only the app key, session token and a
 * millisecond timestamp, plus a signature computed from them once they are in the map. A parsed
 * response with code 0 passes the bean to onSuccess, and any other code passes the server's
 * message to onError. Error responses and timeouts reach onError with fixed texts, and remaining
 * failures call onFail.
 */
package com.pelrotra.zfand.ui.fincl.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.MakeMoneyBean;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.ui.fincl.OnFinclPublicInterface;
import com.pelrotra.zfand.ui.fincl.model.FinclMakeMoneyModel;
import com.pelrotra.zfand.utils.ConstantsUtils;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.HttpSignature;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class FinclMakeMoneyModelImpl implements FinclMakeMoneyModel {

    private static final String TAG = "FinclMakeMoneyModelImpl";

    @Override
    public void getFinclMakeMoney(String url, final OnFinclPublicInterface onFinclPublicInterface) {
        //创建请求参数
        Map<String, Object> map = new HashMap<>();
        map.put(ConstantsUtils.APP_KEY, App.APPKEY);
        map.put(ConstantsUtils.TOKEN, App.token);
        map.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        // Kept after the other puts so that all three entries are in the map when getSignature is
        // called.
        map.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(map));
        //联网请求
        OkHttpUtils.getInstance()
                .post(url, map, new SimpleCallback<ResultData<MakeMoneyBean>>(App.getAppContext()) {

                    @Override
                    public void onSuccess(Response response, ResultData<MakeMoneyBean> results) {
                        // Every parsed response reports its code to the base callback before the
                        // listener is told anything.
                        super.onCode(results.getCode());
                        LogUtils.logi(TAG + "-->请求成功" + results);
                        if (results.getCode() == 0) {
                            // The data goes out unchecked, so the listener must cope with whatever
                            // the response held.
                            onFinclPublicInterface.onSuccess(results.getData());
                        } else {
                            onFinclPublicInterface.onError(results.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        LogUtils.logi(TAG + "-->请求错误");
                        onFinclPublicInterface.onError(StringConstants.CONNECT_ERROR);
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        LogUtils.logi(TAG + "-->请求失败");
                        if (e instanceof SocketTimeoutException) {
                            onFinclPublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                        } else {
                            onFinclPublicInterface.onFail();
                        }
                    }
                });
    }
}
