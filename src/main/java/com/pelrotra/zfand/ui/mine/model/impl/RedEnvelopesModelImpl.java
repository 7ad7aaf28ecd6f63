/*
 * Makes three requests and reports them to one OnRedEnvelopesInterface listener. The first sends
 * no fields and returns RedEnvelopesBean.RedEnvelopesData. The second sends an id and passes on
 * only the server message. The third sends order fields and returns a RedEnvelopesBean. Each reply
 * reaches the listener through its own method: packageIndex, packageReceiveSuccess or psqhbSend.
 * Error responses, exceptions and non-zero codes are only logged and cause no callback. None of
 * the three callbacks calls onCode.
 */
package com.pelrotra.zfand.ui.mine.model.impl;

import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.beans.RedEnvelopesBean;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.ui.mine.OnRedEnvelopesInterface;
import com.pelrotra.zfand.ui.mine.model.RedEnvelopesModel;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 红包的Model层实现. 请求错误和失败只记录日志, 不做 UI提示.
 */

public class RedEnvelopesModelImpl implements RedEnvelopesModel {

    private static final String TAG = "RedEnvelopesModelImpl";

    @Override
    public void packageIndex(String url, final OnRedEnvelopesInterface onRedEnvelopesInterface) {

        Map<String, Object> params = new HashMap<>();

        OkHttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<RedEnvelopesBean.RedEnvelopesData>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<RedEnvelopesBean.RedEnvelopesData> redEnvelopesBean) {
                LogUtils.logi(TAG + "请求成功" + redEnvelopesBean);
                if (redEnvelopesBean != null && redEnvelopesBean.getCode() == 0) {
                    onRedEnvelopesInterface.packageIndex(redEnvelopesBean.getData());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "请求错误");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
            }
        });
    }

    @Override
    public void receivePackage(String url, String id, final OnRedEnvelopesInterface onRedEnvelopesInterface) {
        Map<String, Object> params = new HashMap<>();
        params.put("ids", id);

        OkHttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<RedEnvelopesBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<RedEnvelopesBean> redEnvelopesBean) {
                LogUtils.logi(TAG + "请求成功" + redEnvelopesBean);

                // Needs both code 0 and a message that is not empty. Code 0 with a null or ""
                // message gives no callback, because TextUtils.isEmpty returns true for both.
                if (redEnvelopesBean.getCode() == 0 && !TextUtils.isEmpty(redEnvelopesBean.getMsg())) {
                    onRedEnvelopesInterface.packageReceiveSuccess(redEnvelopesBean.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "请求错误");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
            }
        });
    }


    @Override
    public void psqhbSend(String url, int hasPsqhb, String orderId, String platform, final OnRedEnvelopesInterface onRedEnvelopesInterface) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("platform", platform);
        params.put("hasPsqhb", hasPsqhb);

        OkHttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<RedEnvelopesBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<RedEnvelopesBean> redEnvelopesBean) {
                LogUtils.logi(TAG + "请求成功" + redEnvelopesBean);

                if (redEnvelopesBean != null && redEnvelopesBean.getCode() == 0 && redEnvelopesBean.getData() != null) {
                    onRedEnvelopesInterface.psqhbSend(redEnvelopesBean.getData());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "请求错误");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
            }
        });

    }
}
