/*
 * Wraps five requests, each posted to a caller-supplied URL through OkHttpUtils.postSign and
 * reported on a listener. Four methods decode the body directly into ResultData of a bean or a
 * list, and they share one pattern. A null result stops silently, onCode sees the code, code 0
 * sends the data to onSuccess, and any other code sends the server message to onError. partnerBuy
 * works differently: it takes the raw body as a String, decodes it with Gson into PayWxBean, and
 * gives the data to wxPaySuccess. In all five methods, error responses give CONNECT_ERROR,
 * timeouts give CONNECT_TIMEOUT, and other exceptions call onFailure.
 */
package com.pelrotra.zfand.ui.mine.model.impl;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.FansTeamBean;
import com.pelrotra.zfand.beans.PartnerBean;
import com.pelrotra.zfand.beans.PayWxBean;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.beans.UserInfoBean;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.OnOpenPartnerInterface;
import com.pelrotra.zfand.ui.mine.model.PartnerModel;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerModelImpl implements PartnerModel {

    private static final String TAG = "PartnerModelImpl";

    @Override
    public void toOpen(String url, final OnMinePublicInterface<PartnerBean> onMinePublicInterface) {
        Map<String, Object> params = new HashMap<>();

        OkHttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<PartnerBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<PartnerBean> openPartnerBean) {
                // Returning before onCode means a null result triggers neither the base-class code
                // handling nor any listener call.
                if (openPartnerBean == null) return;
                super.onCode(openPartnerBean.getCode());
                LogUtils.logi(TAG + "-->请求成功" + openPartnerBean);
                if (openPartnerBean.getCode() == 0) {
                    onMinePublicInterface.onSuccess(openPartnerBean.getData());
                } else {
                    onMinePublicInterface.onError(openPartnerBean.getMsg());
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
    public void partnerIndex(String url, final OnMinePublicInterface<PartnerBean> onMinePublicInterface) {
        Map<String, Object> params = new HashMap<>();

        OkHttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<PartnerBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<PartnerBean> partnerIndexBean) {
                if (partnerIndexBean == null) return;
                super.onCode(partnerIndexBean.getCode());
                LogUtils.logi(TAG + "-->请求成功" + partnerIndexBean);

                if (partnerIndexBean.getCode() == 0) {
                    onMinePublicInterface.onSuccess(partnerIndexBean.getData());
                } else {
                    onMinePublicInterface.onError(partnerIndexBean.getMsg());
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
    public void partnerBuy(String url, String code, String receiver, String phone, String address,
                           String payType, final OnOpenPartnerInterface onOpenPartnerInterface) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("receiver", receiver);
        params.put("phone", phone);
        params.put("address", address);
        params.put("payType", payType);

        // The callback is typed String so the body can be decoded here into PayWxBean, instead of
        // into the ResultData wrapper the other methods use.
        OkHttpUtils.getInstance().postSign(url, params, new SimpleCallback<String>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, String openPartnerBean) {
                if (openPartnerBean == null) return;
                LogUtils.logi(TAG + "-->请求成功" + openPartnerBean);

                try {
                    // Creates a new Gson instance for each reply. A body that is not valid JSON
                    // for PayWxBean throws into the catch below. An empty body decodes to null,
                    // and the getCode call after it then throws into the same catch.
                    PayWxBean result = new Gson().fromJson(openPartnerBean, PayWxBean.class);
                    // onCode runs only after decoding succeeds, so a body that fails to parse
                    // never reaches it.
                    super.onCode(result.getCode());
                    if (result.getCode() == 0) {
                        onOpenPartnerInterface.wxPaySuccess(result.getData());
                    } else {
                        onOpenPartnerInterface.onError(result.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception is only logged, with its message, the tag and the line
                    // position of the stack frame one level above this method. The listener gets
                    // no callback, so in this case the caller hears nothing.
                    ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onOpenPartnerInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onOpenPartnerInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onOpenPartnerInterface.onFailure();
                }
            }
        });
    }

    @Override
    public void getFansTeam(String url, final OnMinePublicInterface<FansTeamBean> onMinePublicInterface) {
        Map<String, Object> params = new HashMap<>();

        OkHttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<FansTeamBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<FansTeamBean> myFansTeamBean) {
                if (myFansTeamBean == null) return;
                super.onCode(myFansTeamBean.getCode());
                LogUtils.logi(TAG + "-->请求成功" + myFansTeamBean);

                if (myFansTeamBean.getCode() == 0) {
                    onMinePublicInterface.onSuccess(myFansTeamBean.getData());
                } else {
                    onMinePublicInterface.onError(myFansTeamBean.getMsg());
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
    public void getFans(String url, int page, final OnMinePublicInterface<List<UserInfoBean.UserData>> onMinePublicInterface) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        OkHttpUtils.getInstance().postSign(url, params, new SimpleCallback<ResultData<List<UserInfoBean.UserData>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<UserInfoBean.UserData>> listResultData) {
                if (listResultData == null) return;
                super.onCode(listResultData.getCode());
                LogUtils.logi(TAG + "-->请求成功" + listResultData);

                if (listResultData.getCode() == 0) {
                    onMinePublicInterface.onSuccess(listResultData.getData());
                } else {
                    onMinePublicInterface.onError(listResultData.getMsg());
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
