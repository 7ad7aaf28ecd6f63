/*
 * Fetches the card list and a single card by posting signed requests through OkHttpUtils, then
 * turns every callback into exactly one call on the caller's OnMinePublicInterface. Both methods
 * follow the same pattern. A code of 0 delivers getData(), and any other code delivers the server
 * message. An HTTP error delivers StringConstants.CONNECT_ERROR, a socket timeout delivers
 * CONNECT_TIMEOUT, and any other transport failure calls onFailure() with no text. A null body is
 * dropped and reaches no listener.
 */
package com.pelrotra.zfand.ui.mine.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.CardPackageBean;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.model.CardPackageModel;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 卡包的Model层的实现类
 */
public class CardPackageModelImpl implements CardPackageModel {

    private static final String TAG = "CardPackageModelImpl";

    /**
     * 卡包列表; the request body is empty. A non-zero code passes the server message to onError.
     */
    @Override
    public void getCardList(String url, final OnMinePublicInterface<List<CardPackageBean>> onMinePublicInterface) {
        Map<String, Object> params = new HashMap<>();

        // The type argument ResultData<List<CardPackageBean>> is the shape the response body is
        // expected to take.
        OkHttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<List<CardPackageBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<CardPackageBean>> cardListBean) {
                // A null result calls no listener method, so the caller gets neither success nor
                // error and any loading state it shows stays as it is.
                if (cardListBean == null) return;
                // Hands every code, 0 included, to the base callback before the branch below
                // decides what the caller receives.
                super.onCode(cardListBean.getCode());
                LogUtils.logi(TAG + "-->请求成功" + cardListBean);

                if (cardListBean.getCode() == 0) {
                    onMinePublicInterface.onSuccess(cardListBean.getData());
                } else {
                    onMinePublicInterface.onError(cardListBean.getMsg());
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
                // A timeout gets a message of its own; every other failure goes to onFailure
                // without text.
                if (e instanceof SocketTimeoutException) {
                    onMinePublicInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onMinePublicInterface.onFailure();
                }
            }
        });
    }

    /**
     * 卡片详情, sent as "id".
     */
    @Override
    public void getCardListDetail(String url, String id, final OnMinePublicInterface<CardPackageBean> onMinePublicInterface) {
        Map<String, Object> params = new HashMap<>();
        // This is the only parameter; a null id is put into the map as it is.
        params.put("id", id);

        OkHttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<CardPackageBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<CardPackageBean> cardBean) {
                // As in getCardList, a null result calls no listener method at all.
                if (cardBean == null) return;
                super.onCode(cardBean.getCode());
                LogUtils.logi(TAG + "-->请求成功" + cardBean);

                if (cardBean.getCode() == 0) {
                    onMinePublicInterface.onSuccess(cardBean.getData());
                } else {
                    onMinePublicInterface.onError(cardBean.getMsg());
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
