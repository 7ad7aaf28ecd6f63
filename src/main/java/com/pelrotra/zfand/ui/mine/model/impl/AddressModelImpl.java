/*
 * Sends the address save, delete and list requests through postSign on the shared OkHttpUtils
 * instance, each as a map of form fields with a SimpleCallback built on the application context.
 * Replies are parsed into ResultData, where a code of 0 means success. The code is first passed to
 * the base callback's onCode, and then the listener gets either the data or the server's msg.
 * Transport problems are handled the same way in every method: an HTTP error becomes
 * CONNECT_ERROR, a socket timeout becomes CONNECT_TIMEOUT, and any other failure calls the
 * listener's no-argument failure method. The calls are asynchronous, so results arrive only
 * through the listener.
 */
package com.pelrotra.zfand.ui.mine.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.AddressListBean;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.ui.mine.OnAddressInterface;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.model.AddressModel;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收货地址 保存 删除 列表
 */
public class AddressModelImpl implements AddressModel {

    private static final String TAG = "AddressModelImpl";

    @Override
    public void onSaveAddress(String url, String id, String linkman, String phone, String province, String city, String county, String address, final OnMinePublicInterface onAddressInterface) {
        // Every argument goes into the map under its own key, including id, and null values are
        // put as well because HashMap accepts them.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("linkman", linkman);
        map.put("phone", phone);
        map.put("province", province);
        map.put("city",  city);
        map.put("county", county);
        map.put("address", address);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {

            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                // The reply code goes to the base callback's onCode before the listener is told
                // anything, whatever the code is.
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                // On code 0 the listener gets the server's msg as its success value, not the data
                // field; any other code passes that same msg to onError.
                if (results.getCode() == 0) {
                    onAddressInterface.onSuccess(results.getMsg());
                } else {
                    onAddressInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onAddressInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                // A SocketTimeoutException gets its own timeout message; every other exception
                // reaches onFailure with no text.
                if (e instanceof SocketTimeoutException) {
                    onAddressInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onAddressInterface.onFailure();
                }
            }
        });
    }



    @Override
    public void deleteAddress(String url, String deleteId, final OnAddressInterface onAddressInterface) {
        Map<String , Object> map = new HashMap<>();
        // Only the id of the entry to delete is posted.
        map.put("id", deleteId);
         OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {

            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    // A successful delete passes the reply's data string on. A non-zero code, an
                    // HTTP error or a transport failure is reported through this listener's
                    // address-list error and failure methods.
                    onAddressInterface.deleteAddressResult(results.getData());
                } else {
                    onAddressInterface.onGetAddressListError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onAddressInterface.onGetAddressListError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onAddressInterface.onGetAddressListError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onAddressInterface.onGetAddressListFailure();
                }
            }
        });
    }

    @Override
    public void getAddressList(String url, final OnAddressInterface onAcctAddressListInterface) {
        // The list request has no fields; the empty map is still passed to postSign.
        Map<String, Object> map = new HashMap<>();
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<AddressListBean>>>(App.getAppContext()) {

            @Override
            public void onSuccess(Response response, ResultData<List<AddressListBean>> results) {
                // A null parsed result ends the callback here, so neither onCode nor any listener
                // method runs for it.
                if (results == null) return;
                super.onCode(results.getCode());
                LogUtils.logi(TAG + "-->请求成功" + results);
                if (results.getCode() == 0) {
                    // The data list is passed on as parsed, whatever its size.
                    onAcctAddressListInterface.onGetAddressListSuccess(results.getData());
                } else {
                    onAcctAddressListInterface.onGetAddressListError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onAcctAddressListInterface.onGetAddressListError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onAcctAddressListInterface.onGetAddressListError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onAcctAddressListInterface.onGetAddressListFailure();
                }
            }
        });
    }

}
