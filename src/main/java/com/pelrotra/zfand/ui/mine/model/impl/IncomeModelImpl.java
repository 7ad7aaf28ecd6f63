/*
 * Fetches the balance and pages of income or withdrawal records, and submits withdrawals, each as
 * a postSign request on the shared OkHttpUtils instance with a SimpleCallback bound to the
 * application context. Every callback skips a null parsed result, passes the reply code to onCode,
 * then sends code 0 to the listener's success method and other codes to onError with the server's
 * msg. HTTP errors become CONNECT_ERROR, socket timeouts CONNECT_TIMEOUT, and other failures the
 * no-argument onFailure. Only the balance path rewrites the data before the listener sees it.
 */
package com.pelrotra.zfand.ui.mine.model.impl;

import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.IncomeDetailBean;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.ui.mine.OnIncomeDetailListInterface;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.model.IncomeModel;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 余额 收入详情 提现
 */
public class IncomeModelImpl implements IncomeModel {
    /**
     * Checks the code and calls onCode, so an error reply goes to onError with its message rather
     * than onSuccess.
     */
    @Override
    public void getBalance(String url, final OnMinePublicInterface onMinePublicInterface) {
        Map<String, Object> map = new HashMap<>();
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                // A null result returns with no listener call, so the listener is never told in
                // that case.
                if (results == null) return;
                super.onCode(results.getCode());
                if (results.getCode() != 0) {
                    onMinePublicInterface.onError(results.getMsg());
                    return;
                }
                String balance;
                // TextUtils.isEmpty is true for both null and an empty string, so either becomes
                // "0.00", while a value such as "15.20" passes through unchanged.
                if (!TextUtils.isEmpty(results.getData())) {
                     balance = results.getData();
                } else {
                     balance = "0.00";
                }
                onMinePublicInterface.onSuccess(balance);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                onMinePublicInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                if (e instanceof SocketTimeoutException) {
                    onMinePublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onMinePublicInterface.onFailure();
                }
            }
        });
    }

    @Override
    public void getIncomeDetailList(String url, final String type, int page, final OnIncomeDetailListInterface onIncomeDetailListInterface) {
        Map<String, Object> map = new HashMap<>();
        // type must not be null, because equals is called on it. The label 提现记录 sends a status
        // field, and any other label sends a type field, each with an empty value. type is also
        // handed back unchanged in onSuccess.
        if (type.equals("提现记录")) {
            map.put("status", "");
        } else {
            map.put("type", "");
        }
        // page is stored as a boxed int, so this map holds both strings and a number.
        map.put("page", page);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<IncomeDetailBean>>>(App.getAppContext()) {

            @Override
            public void onSuccess(Response response, ResultData<List<IncomeDetailBean>> results) {
                if (results == null) return;
                super.onCode(results.getCode());
                if (results.getCode() == 0) {
                    // getSum() is turned into text by string concatenation, so a sum of 12 reaches
                    // the listener as "12".
                    onIncomeDetailListInterface.onSuccess(results.getData(), results.getSum()+"", type);
                } else {
                    onIncomeDetailListInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                onIncomeDetailListInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                if (e instanceof SocketTimeoutException) {
                    onIncomeDetailListInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onIncomeDetailListInterface.onFailure();
                }
            }
        });
    }

    @Override
    public void onWithdrawals(String url,String money,final OnMinePublicInterface onMinePublicInterface) {
        // A null or empty amount returns before any request is made, and no listener method is
        // called, so the caller gets no reply at all in that case.
        if(TextUtils.isEmpty(money)){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("money", money);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {

            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                if (results == null) return;
                super.onCode(results.getCode());
                if (results.getCode() == 0) {
                    // On success the listener gets the server's msg, not any data field.
                    onMinePublicInterface.onSuccess(results.getMsg());
                } else {
                    onMinePublicInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                onMinePublicInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                if (e instanceof SocketTimeoutException) {
                    onMinePublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onMinePublicInterface.onFailure();
                }
            }
        });
    }
}
