/*
 * Fetches four invite-related payloads from a URL the caller supplies and passes the results to an
 * OnMinePublicInterface listener. Each method builds a parameter map and posts it with
 * OkHttpUtils.postSign. The reply is read by an anonymous SimpleCallback typed to ResultData of
 * the expected payload. Each callback first hands the response code to SimpleCallback.onCode, and
 * only code 0 sends getData to onSuccess. Error responses become CONNECT_ERROR, timeouts become
 * CONNECT_TIMEOUT, and any other exception calls onFailure. Apart from the log tag, nothing is
 * kept between calls.
 */
package com.pelrotra.zfand.ui.mine.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.InviteManagerBean;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.model.InviteManagerModel;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

/**
 * 邀请管理的Model层的实现类
 */

public class InviteManagerModelImpl implements InviteManagerModel {

    private static final String TAG = "InviteManagerModelImpl--->";

    /**
     * Posts an empty map, because no fields are put into it. When the reply code is 0, the
     * listener gets the InviteManagerBean taken from the data field.
     */
    @Override
    public void getInviteIndex(String url, final OnMinePublicInterface<InviteManagerBean> onMinePublicInterface) {
        Map<String, Object> params = new HashMap<>();

        OkHttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<InviteManagerBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<InviteManagerBean> inviteManagerBean) {
                // onCode runs before the code is tested here, so the base class sees every code,
                // including the non-zero ones this method then drops.
                super.onCode(inviteManagerBean.getCode());
                LogUtils.logi(TAG + "-->请求成功" + inviteManagerBean);

                // A non-zero code calls nothing on the listener, so in that case the caller gets
                // no callback of any kind.
                if (inviteManagerBean.getCode() == 0) {
                    onMinePublicInterface.onSuccess(inviteManagerBean.getData());
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                // Every error response is reported as the single CONNECT_ERROR message; the status
                // code and the exception passed in are not used.
                onMinePublicInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                // Timeouts are picked out so the listener receives CONNECT_TIMEOUT. Every other
                // exception goes to onFailure, which carries no message.
                if(e instanceof SocketTimeoutException){
                    onMinePublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onMinePublicInterface.onFailure();
                }
            }
        });
    }

    @Override
    public void getInviteDetail(String url, int page, final OnMinePublicInterface<InviteManagerBean> onMinePublicInterface) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        OkHttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<InviteManagerBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<InviteManagerBean> inviteManagerBean) {
                super.onCode(inviteManagerBean.getCode());
                LogUtils.logi(TAG + "-->请求成功" + inviteManagerBean);

                if (inviteManagerBean.getCode() == 0) {
                    onMinePublicInterface.onSuccess(inviteManagerBean.getData());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onMinePublicInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onMinePublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onMinePublicInterface.onFailure();
                }
            }
        });

    }

    @Override
    public void getImages(String url, final OnMinePublicInterface<InviteManagerBean> onMinePublicInterface) {
        Map<String, Object> params = new HashMap<>();
        OkHttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<InviteManagerBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<InviteManagerBean> imageArrBean) {
                super.onCode(imageArrBean.getCode());
                LogUtils.logi(TAG + "-->请求成功" + imageArrBean);

                if (imageArrBean.getCode() == 0) {
                    onMinePublicInterface.onSuccess(imageArrBean.getData());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onMinePublicInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onMinePublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onMinePublicInterface.onFailure();
                }
            }
        });
    }

    @Override
    public void getHighQrCode(String url, final OnMinePublicInterface<String> onMinePublicInterface) {
        Map<String, Object> params = new HashMap<>();

        OkHttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> qrCodeBean) {
                super.onCode(qrCodeBean.getCode());
                LogUtils.logi(TAG + "-->请求成功" + qrCodeBean);

                if (qrCodeBean.getCode() == 0) {
                    onMinePublicInterface.onSuccess(qrCodeBean.getData());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onMinePublicInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onMinePublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onMinePublicInterface.onFailure();
                }
            }
        });
    }

}
