/*
 * Loads one page of a detail list with a signed POST and hands the entries, the server's total and
 * the requested type to an OnFinclIncomeDetailListInterface listener. The request map gets a
 * filter key chosen from type, the page number and the fixed page size. It then gets the app key,
 * token and timestamp, and finally a signature built from everything before it. SimpleCallback
 * routes the reply: code 0 yields the data list, and any other code, error response or timeout
 * yields a message. Other failures yield onFailure.
 */
package com.pelrotra.zfand.ui.fincl.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.IncomeDetailBean;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.ui.fincl.OnFinclIncomeDetailListInterface;
import com.pelrotra.zfand.ui.fincl.model.FinclIncomeDetailListModel;
import com.pelrotra.zfand.utils.ConstantsUtils;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.HttpSignature;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinclIncomeDetailListModelImpl implements FinclIncomeDetailListModel {

    private static final String TAG = "FinclIncomeDetailListMo";

    @Override
    public void getFinclIncomeDetailList(String url,final String type, final int page, final OnFinclIncomeDetailListInterface onFinclIncomeDetailListInterface) {
        //参数处理
        Map<String, Object> map = new HashMap<>();
        // type must not be null, since equals is called on it. Only the literal "提现记录" sends an
        // empty "status" field; every other value, including "", sends an empty "type" field, so
        // the map never holds both keys.
        if (type.equals("提现记录")) {
            map.put("status", "");
        } else {
            map.put("type", "");
        }
        // page is sent unchanged, and no range check is made here.
        map.put("page", page);
        map.put("size", ConstantsUtils.PAGESIZE);

        map.put(ConstantsUtils.APP_KEY, App.APPKEY);
        map.put(ConstantsUtils.TOKEN, App.token);
        map.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        // Called last so that the filter, page and size entries are in the map when getSignature
        // receives it.
        map.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(map));

        //联网请求
        OkHttpUtils.getInstance()
                .post(url, map, new SimpleCallback<ResultData<List<IncomeDetailBean>>>(App.getAppContext()) {
                    @Override
                    public void onSuccess(Response response, ResultData<List<IncomeDetailBean>> results) {
                        super.onCode(results.getCode());
                        LogUtils.logi(TAG + "-->请求成功--->type--->" + type + "page--->" + page + "--->" + results);
                        LogUtils.logi(TAG + "-->请求成功" + String.valueOf(results.getSum()));

                        if (results.getCode() == 0) {
                            // The sum is passed as a string and type is echoed back, so a listener
                            // serving several lists can tell which one this page belongs to.
                            onFinclIncomeDetailListInterface.onSuccess(results.getData(), String.valueOf(results.getSum()), type);
                        } else {
                            onFinclIncomeDetailListInterface.onError(results.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        // Both failure callbacks log the type as well, since the same model serves
                        // more than one list.
                        LogUtils.logi(TAG + "-->请求错误--->type--->" + type + "-->");
                        onFinclIncomeDetailListInterface.onError(StringConstants.CONNECT_ERROR);
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        LogUtils.logi(TAG + "-->请求失败--->type--->" + type);
                        if (e instanceof SocketTimeoutException) {
                            onFinclIncomeDetailListInterface.onError(StringConstants.CONNECT_TIMEOUT);
                        } else {
                            onFinclIncomeDetailListInterface.onFailure();
                        }
                    }
                });

    }
}
