/*
 * Fetches income figures as an IncomeBean through a signed POST and reports them to an
 * OnFinclPublicInterface listener. Only the app key, session token and millisecond timestamp are
 * sent, with a signature over those entries added last. On code 0 the parsed bean goes to
 * onSuccess. A non-zero code sends the server's message to onError, and so do error responses
 * (CONNECT_ERROR) and timeouts (CONNECT_TIMEOUT). Any other failure calls onFail.
 */
package com.pelrotra.zfand.ui.fincl.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.IncomeBean;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.ui.fincl.OnFinclPublicInterface;
import com.pelrotra.zfand.ui.fincl.model.FinclIncomeModel;
import com.pelrotra.zfand.utils.ConstantsUtils;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.HttpSignature;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class FinclIncomeModelImpl implements FinclIncomeModel {

    private static final String TAG = "FinclIncomeModelImpl";

    @Override
    public void getIncome(String url, final OnFinclPublicInterface onFinclPublicInterface) {
        //创建请求参数
        Map<String, Object> map = new HashMap<>();
        map.put(ConstantsUtils.APP_KEY, App.APPKEY);
        map.put(ConstantsUtils.TOKEN, App.token);
        map.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        // Must stay after the other puts; a parameter added later would not be in the map
        // getSignature receives.
        map.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(map));
        //联网请求
        OkHttpUtils.getInstance()
                .post(url, map, new SimpleCallback<ResultData<IncomeBean>>(App.getAppContext()) {

                    @Override
                    public void onSuccess(Response response, ResultData<IncomeBean> results) {
                        // The code reaches the base callback before the branch below, whatever its
                        // value.
                        super.onCode(results.getCode());
                        LogUtils.logi(TAG + "-->请求成功" + results);
                        if (results.getCode() == 0) {
                            // The bean is passed without any null check, so the listener gets
                            // exactly what was parsed from the response.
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
