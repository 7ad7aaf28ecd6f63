/*
 * Sends the requests that bind a new phone number and an alipay account, along with the SMS code
 * sends and checks that go with them, each through postSign on the shared OkHttpUtils instance.
 * Every method builds a form map. Its SimpleCallback passes the reply code to onCode and then
 * calls the OnMinePublicInterface<String> listener: code 0 gives onSuccess with the server's msg,
 * and any other code gives onError with that msg. HTTP errors map to CONNECT_ERROR, socket
 * timeouts to CONNECT_TIMEOUT, and other failures to onFailure(). Only the two binding calls
 * change local state, writing the accepted values through UserInfoUtils after a code-0 reply.
 */
package com.pelrotra.zfand.ui.mine.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.model.BindPhoneZfbModel;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.UserInfoUtils;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机号 支付宝
 */
public class BindPhoneZfbModelImpl implements BindPhoneZfbModel {

    /**
     * Prefix for the LogUtils lines written by each callback in this class.
     */
    private static final String TAG = "AcctBindPhoneZfbModelIm";

    /**
     * Posts the new phone, its code newVcode and a second code vcode. newPhone is final because
     * the anonymous callback reads it after the reply arrives.
     */
    @Override
    public void bindPhone(String url, final String newPhone, String newVcode, String vcode, final OnMinePublicInterface<String> onBindPhoneZfbInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("newPhone", newPhone);
        map.put("newVcode", newVcode);
        map.put("vcode", vcode);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {

            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    // The listener is told of success first, and the phone is saved only
                    // afterwards; any non-zero code or failure leaves the stored phone as it was.
                    onBindPhoneZfbInterface.onSuccess(results.getMsg());
                    UserInfoUtils.getInstance(App.getAppContext()).saveUserPhone(newPhone);
                } else {
                    onBindPhoneZfbInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                // Any HTTP error code is reduced to the same CONNECT_ERROR text, so the listener
                // cannot tell one status from another.
                onBindPhoneZfbInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                // A socket timeout is reported as a message through onError, while other
                // exceptions go to the message-less onFailure.
                if (e instanceof SocketTimeoutException) {
                    onBindPhoneZfbInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onBindPhoneZfbInterface.onFailure();
                }
            }
        });
    }

    /**
     * Posts only the phone field. On success the listener receives just the server's msg, and
     * nothing is stored locally.
     */
    @Override
    public void bindPhoneSms(String url, String phone, final OnMinePublicInterface<String> onBindPhoneZfbInterface) {
        Map<String , Object> map = new HashMap<>();
        map.put("phone", phone);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {

            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    onBindPhoneZfbInterface.onSuccess(results.getMsg());
                } else {
                    onBindPhoneZfbInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onBindPhoneZfbInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onBindPhoneZfbInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onBindPhoneZfbInterface.onFailure();
                }
            }
        });
    }

    /**
     * Posts a phone and a code together. The outcome reaches the caller only as onSuccess or
     * onError with the server's msg, so a next step that depends on it has to wait for onSuccess.
     */
    @Override
    public void bindPhoneSmsCheck(String url, String phone, String vcode, final OnMinePublicInterface<String> onBindPhoneZfbInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("vcode", vcode);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {

            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    onBindPhoneZfbInterface.onSuccess(results.getMsg());
                } else {
                    onBindPhoneZfbInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onBindPhoneZfbInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onBindPhoneZfbInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onBindPhoneZfbInterface.onFailure();
                }
            }
        });
    }

    /**
     * The phoneCode argument is sent under the key vcode. alipay and fullname are final so the
     * callback can store them once a code-0 reply comes back.
     */
    @Override
    public void bindZfb(String url, final String alipay, final String fullname, String phoneCode, final OnMinePublicInterface<String> onBindPhoneZfbInterface) {
        Map<String , Object> map = new HashMap<>();
        map.put("alipay", alipay);
        map.put("fullname", fullname);
        map.put("vcode", phoneCode);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {

            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    onBindPhoneZfbInterface.onSuccess(results.getMsg());
                    // Both values are saved only after the listener is told of success, the full
                    // name first and then the alipay value. Nothing is saved on a non-zero code or
                    // on any transport failure.
                    UserInfoUtils.getInstance(App.getAppContext()).saveUserFullName(fullname);
                    UserInfoUtils.getInstance(App.getAppContext()).saveUserAlipay(alipay);
                } else {
                    onBindPhoneZfbInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onBindPhoneZfbInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onBindPhoneZfbInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onBindPhoneZfbInterface.onFailure();
                }
            }
        });
    }

    /**
     * Posts an empty map, so the request carries no fields of its own; which account it concerns
     * is not set in this method.
     */
    @Override
    public void bindZfbSms(String url, final OnMinePublicInterface<String> onBindPhoneZfbInterface) {
        Map<String , Object> map = new HashMap<>();
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {

            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    onBindPhoneZfbInterface.onSuccess(results.getMsg());
                } else {
                    onBindPhoneZfbInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onBindPhoneZfbInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onBindPhoneZfbInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onBindPhoneZfbInterface.onFailure();
                }
            }
        });
    }

    /**
     * Sends only the code under vcode, with no phone field, unlike bindPhoneSmsCheck.
     */
    @Override
    public void bindZfbSmsCheck(String url, String vcode, final OnMinePublicInterface<String> onBindPhoneZfbInterface) {
        Map<String , Object> map = new HashMap<>();
        // The reply is handled exactly as in the other methods here: code 0 passes msg to
        // onSuccess, and anything else goes to onError or onFailure, with no local state written.
        map.put("vcode", vcode);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {

            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    onBindPhoneZfbInterface.onSuccess(results.getMsg());
                } else {
                    onBindPhoneZfbInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onBindPhoneZfbInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onBindPhoneZfbInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onBindPhoneZfbInterface.onFailure();
                }
            }
        });
    }

}
