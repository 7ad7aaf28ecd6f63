/*
 * Sends the five FreeSingleModel operations as POST requests through the shared OkHttpUtils
 * instance and reports results to the listener passed with each call. Each method builds a fresh
 * map holding its own parameters plus the app key, the token and a millisecond timestamp, then
 * adds a signature computed over those entries. The reply arrives in an anonymous SimpleCallback
 * whose type argument is the type onSuccess receives, and only code 0 counts as success. The
 * methods differ in which outcomes reach the listener: some only log, join also shows toasts, and
 * getJoinList reports every outcome. No state is kept between calls.
 */
package com.pelrotra.zfand.ui.welfare.model.impl;

import com.hjq.toast.ToastUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.AddressListBean;
import com.pelrotra.zfand.beans.FreeSingleBean;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.ui.welfare.OnFreeSingleInterface;
import com.pelrotra.zfand.ui.welfare.model.FreeSingleModel;
import com.pelrotra.zfand.utils.ConstantsUtils;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.HttpSignature;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreeSingleModelImpl implements FreeSingleModel {
    /**
     * Prefix for every log line from this class; the trailing arrow separates it from the message
     * text.
     */
    private static final String TAG = "FreeSingleModelImpl-->";

    /**
     * Sends only the common parameters. The listener hears only a code-0 reply, which carries the
     * list data. Non-zero codes, HTTP errors and network failures are logged and produce no
     * callback.
     */
    @Override
    public void getAds(String url, final OnFreeSingleInterface onFreeSingleInterface) {
        Map<String, Object> params = new HashMap<>();
        params.put(ConstantsUtils.APP_KEY, App.APPKEY);
        params.put(ConstantsUtils.TOKEN, App.token);
        // The timestamp is sent as a string of milliseconds, so calls made in different
        // milliseconds sign different maps.
        params.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        // Java evaluates the argument before put runs, so the signature is computed over the map
        // without its own key. Any parameter added after this line would be outside what
        // getSignature sees.
        params.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(params));
        OkHttpUtils.getInstance().post(url, params, new SimpleCallback<ResultData<List<FreeSingleBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<FreeSingleBean>> stringResultData) {
                // The code is handed to the SimpleCallback base before this method checks it, and
                // 0 is the only value treated as success here.
                super.onCode(stringResultData.getCode());
                LogUtils.logi(TAG + "请求成功" + stringResultData);
                if (stringResultData.getCode() == 0) {
                    onFreeSingleInterface.getAdsSuccess(stringResultData.getData());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "请求错误");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
            }
        });
    }

    @Override
    public void getAdsInfo(String url, String id, final OnFreeSingleInterface onFreeSingleInterface) {
        Map<String, Object> params = new HashMap<>();
        // The id goes under the key "id" and is added before the signature, so it is part of the
        // signed map.
        params.put("id", id);
        params.put(ConstantsUtils.APP_KEY, App.APPKEY);
        params.put(ConstantsUtils.TOKEN, App.token);
        params.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        params.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(params));
        OkHttpUtils.getInstance().post(url, params, new SimpleCallback<ResultData<FreeSingleBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<FreeSingleBean> freeSingleBeanResultData) {
                super.onCode(freeSingleBeanResultData.getCode());
                LogUtils.logi(TAG + "请求成功" + freeSingleBeanResultData);
                // As in getAds, only code 0 reaches the listener, but here the reply carries a
                // single bean instead of a list.
                if (freeSingleBeanResultData.getCode() == 0) {
                    onFreeSingleInterface.getAdsInfoSuccess(freeSingleBeanResultData.getData());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "请求错误");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
            }
        });
    }

    @Override
    public void getNext(String url, final OnFreeSingleInterface onFreeSingleInterface) {
        Map<String, Object> params = new HashMap<>();
        params.put(ConstantsUtils.APP_KEY, App.APPKEY);
        params.put(ConstantsUtils.TOKEN, App.token);
        params.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        params.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(params));
        // The body is read as a plain String and only logged; no path in this callback calls the
        // listener passed in.
        OkHttpUtils.getInstance().post(url, params, new SimpleCallback<String>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, String s) {
                LogUtils.logi(TAG + "请求成功" + s);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "请求错误");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
            }
        });
    }

    @Override
    public void join(String url, String id, String name, String tel, String address, String referrer, final OnFreeSingleInterface onFreeSingleInterface) {
        Map<String, Object> params = new HashMap<>();
        // The arguments map to server keys: id to freeId, name to linkman, tel to phone, address
        // to address and referrer to referrerId. All of them are signed along with the common
        // fields.
        params.put("freeId", id);
        params.put("linkman", name);
        params.put("phone", tel);
        params.put("address", address);
        params.put("referrerId", referrer);
        params.put(ConstantsUtils.APP_KEY, App.APPKEY);
        params.put(ConstantsUtils.TOKEN, App.token);
        params.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        params.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(params));
        OkHttpUtils.getInstance().post(url, params, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> stringResultData) {
                super.onCode(stringResultData.getCode());
                LogUtils.logi(TAG + "请求成功" + stringResultData);
                // Called for every parsed response whatever its code, so the listener gets the
                // code as text, for example "0", and must decide success itself. Errors and
                // failures give no callback; a toast tells the user.
                onFreeSingleInterface.joinSuccess(String.valueOf(stringResultData.getCode()));
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                // Unlike the other requests in this class, a transport error here is shown to the
                // user as a toast.
                ToastUtils.show(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                ToastUtils.show(StringConstants.CONNECT_FAIL);
            }
        });
    }

    @Override
    public void getJoinList(String url, int page, final OnFreeSingleInterface onFreeSingleInterface) {
        Map<String, Object> params = new HashMap<>();
        // The page is put as a boxed int, unlike the string timestamp, and the page size comes
        // from the shared constant; both are signed.
        params.put("page", page);
        params.put("size", ConstantsUtils.PAGESIZE);
        params.put(ConstantsUtils.APP_KEY, App.APPKEY);
        params.put(ConstantsUtils.TOKEN, App.token);
        params.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        params.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(params));
        // Each callback path below calls the listener exactly once. Code 0 passes the data, and
        // any other code passes the server's message. An HTTP error passes a fixed message, and a
        // network failure calls getJoinListFail with no text.
        OkHttpUtils.getInstance().post(url, params, new SimpleCallback<ResultData<List<AddressListBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<AddressListBean>> listResultData) {
                super.onCode(listResultData.getCode());
                LogUtils.logi(TAG + "请求成功" + listResultData);
                if (listResultData.getCode() == 0) {
                    onFreeSingleInterface.getJoinListSuccess(listResultData.getData());
                } else {
                    onFreeSingleInterface.getJoinListError(listResultData.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                onFreeSingleInterface.getJoinListError("请求出错");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                onFreeSingleInterface.getJoinListFail();
            }
        });
    }
}
