/*
 * Loads a UserInfoBean from the supplied URL and reports it to an OnMinePublicInterface listener.
 * The request carries no fields, and the reply is decoded as ResultData<UserInfoBean>. Success
 * needs both code 0 and non-null data; in every other case the server message goes to onError.
 * Error responses and timeouts map to the shared connection messages, and other exceptions call
 * onFailure.
 */
package com.pelrotra.zfand.ui.mine.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.beans.UserInfoBean;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.model.MineModel;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class MineModelImpl implements MineModel {

    private static final String TAG = "MineModelImpl";

    @Override
    public void getMy(String url, final OnMinePublicInterface onAcctMyInterface) {

        Map<String, Object> params = new HashMap<>();

        OkHttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<UserInfoBean>>(App.getAppContext()) {
                    @Override
                    public void onSuccess(Response response, ResultData<UserInfoBean> mineFirstBean) {
                        // A null decoded result ends the method here. It makes no listener call
                        // and also skips onCode.
                        if (mineFirstBean == null) return;
                        super.onCode(mineFirstBean.getCode());
                        LogUtils.logi(TAG + "-->请求成功" + mineFirstBean);

                        // For example, code 0 with a null data field takes the else branch. The
                        // listener then receives getMsg through onError instead of a null user.
                        if (mineFirstBean.getCode() == 0 && mineFirstBean.getData() != null) {
                            onAcctMyInterface.onSuccess(mineFirstBean.getData());
                        } else {
                            onAcctMyInterface.onError(mineFirstBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        LogUtils.logi(TAG + "-->请求错误");
                        onAcctMyInterface.onError(StringConstants.CONNECT_ERROR);
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        LogUtils.logi(TAG + "-->请求失败");
                        if (e instanceof SocketTimeoutException) {
                            onAcctMyInterface.onError(StringConstants.CONNECT_TIMEOUT);
                        } else {
                            onAcctMyInterface.onFailure();
                        }
                    }
                }
        );

    }

}
