/*
 * Fetches goods data from a server, one kind per method: detail, QR code, liked-goods list,
 * description strings, hot-goods list, album detail and channel. Each method puts its request
 * parameters into a fresh map and hands it, with the caller's URL, to OkHttpUtils.postSign. An
 * anonymous SimpleCallback, typed with the ResultData shape that request expects, turns the
 * outcome into the listener's onSuccess, onError or onFail. Data is delivered only when the server
 * code is 0. Calls share nothing but the TAG log prefix, so they can be made in any order.
 */
package com.pelrotra.zfand.ui.home.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.ChannelBean;
import com.pelrotra.zfand.beans.JdAlbumDetailBean;
import com.pelrotra.zfand.beans.JdGoodsBean;
import com.pelrotra.zfand.beans.JdGoodsDetailBean;
import com.pelrotra.zfand.beans.QrCodeBean;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.model.JdGoodsModel;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc ： 某东的商品显示的model实现类
 */

public class JdGoodsModelImpl implements JdGoodsModel {

    /**
     * Prefix for the log lines the callbacks write; the success logs append the parsed ResultData
     * after it.
     */
    private static final String TAG = "JdGoodsModelImpl";


    /**
     * Posts the goods id under key "id" and expects one JdGoodsDetailBean. The listener is the raw
     * OnHomeInterface, so onSuccess gets the bean untyped and the caller has to cast it.
     */
    @Override
    public void getJdGoodsDetail(String url, String jd_goodsId, final OnHomeInterface onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        // HashMap accepts null values, so a null jd_goodsId is still stored under "id"; nothing
        // checks it before the post.
        map.put("id", jd_goodsId);
        // The callback's type argument fixes what results holds in onSuccess; each method in this
        // class picks a different ResultData payload type.
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<JdGoodsDetailBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<JdGoodsDetailBean> results) {
                // String concatenation renders a null results as the text "null", so this log runs
                // safely before the null check.
                LogUtils.logi(TAG + "请求成功" + results);
                // A null parse result returns here before onCode and before any listener call, so
                // the caller receives no callback at all for this request.
                if (results == null)
                    return;
                // Passes the server code to the shared SimpleCallback handling before any
                // dispatch; a non-zero code then reaches the listener's onError with the message.
                super.onCode(results.getCode());
                // Only code 0 counts as success: code 0 passes getData() to onSuccess, while code
                // 1 takes the else branch and passes getMsg().
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                } else {
                    onHomeInterface.onError(results.getMsg());
                }
            }

            // Whatever status code and exception arrive here, the listener gets only the fixed
            // CONNECT_ERROR text; both arguments are dropped.
            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            // Splits failures by exception type. A SocketTimeoutException becomes onError with
            // CONNECT_TIMEOUT. Any other exception, or a null one (instanceof is false for null),
            // becomes onFail with no message.
            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                if (e instanceof SocketTimeoutException) {
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onHomeInterface.onFail();
                }
            }

        });
    }

    /**
     * Posts the goods id and expects a QrCodeBean. With no else branch, a non-zero code reaches
     * only super.onCode and this callback makes no listener call for it.
     */
    @Override
    public void shareQrCode(String url, String jd_goodsId, final OnHomeInterface onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", jd_goodsId);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<QrCodeBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<QrCodeBean> results) {
                LogUtils.logi(TAG + "请求成功" + results);
                if (results == null)
                    return;
                super.onCode(results.getCode());
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                if (e instanceof SocketTimeoutException) {
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onHomeInterface.onFail();
                }
            }

        });
    }

    /**
     * Posts the goods id and expects a list of JdGoodsBean. On code 0 the list goes to the
     * listener unchanged, with no null or empty check here.
     */
    @Override
    public void getJdLike(String url, String jd_goodsId, final OnHomeInterface onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", jd_goodsId);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<JdGoodsBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<JdGoodsBean>> results) {
                LogUtils.logi(TAG + "请求成功" + results);
                if (results == null) {
                    return;
                }
                super.onCode(results.getCode());
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                if (e instanceof SocketTimeoutException) {
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onHomeInterface.onFail();
                }
            }

        });
    }

    /**
     * Posts the goods id and expects the data as a plain list of strings, forwarded as is on code
     * 0. As with the QR and like-list methods, other codes produce no listener call from this
     * callback.
     */
    @Override
    public void getJdDescx(String url, String jd_goodsId, final OnHomeInterface onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", jd_goodsId);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<String>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<String>> results) {
                LogUtils.logi(TAG + "请求成功" + results);
                if (results == null) {
                    return;
                }
                super.onCode(results.getCode());
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                if (e instanceof SocketTimeoutException) {
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onHomeInterface.onFail();
                }
            }

        });
    }

    /**
     * Posts category, sort key and page number instead of an id. The int page is autoboxed to
     * Integer, which the Object-valued map holds beside the two strings; for page 2 the map has
     * three entries: cat, sort and the Integer 2.
     */
    @Override
    public void getJdHotGoods(String url, String jd_cat, String jd_sort, int page, final OnHomeInterface onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("cat", jd_cat);
        map.put("sort", jd_sort);
        map.put("page", page);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<JdGoodsBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<JdGoodsBean>> results) {
                LogUtils.logi(TAG + "请求成功" + results);
                if (results == null) {
                    return;
                }
                super.onCode(results.getCode());
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                if (e instanceof SocketTimeoutException) {
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onHomeInterface.onFail();
                }
            }

        });
    }

    /**
     * Posts the album id with a page number and expects one JdAlbumDetailBean. Unlike the list
     * methods, a non-zero code here is also sent to onError with the server message.
     */
    @Override
    public void getJdAlbumDetail(String url, String jd_albumId, int page, final OnHomeInterface onHomeInterface) {

        Map<String, Object> map = new HashMap<>();
        map.put("id", jd_albumId);
        map.put("page", page);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<JdAlbumDetailBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<JdAlbumDetailBean> results) {
                LogUtils.logi(TAG + "请求成功" + results);
                if (results == null) {
                    return;
                }
                super.onCode(results.getCode());
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                } else {
                    onHomeInterface.onError(results.getMsg());
                }
            }

            // This onError reports CONNECT_TIMEOUT rather than CONNECT_ERROR, so the listener sees
            // the same text as for a socket timeout in onFailure.
            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "-->请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onHomeInterface.onFail();
                }
            }

        });

    }

    /**
     * Sends an empty parameter map and expects a ChannelBean. Its onSuccess neither logs nor calls
     * super.onCode, so SimpleCallback.onCode never runs for this request. Code 0 delivers the
     * data; any other code goes to onError with the message.
     */
    @Override
    public void getJdChannel(String url, final OnHomeInterface onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<ChannelBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<ChannelBean> results) {
                if (results == null) {
                    return;
                }
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                } else {
                    onHomeInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");
                if (e instanceof SocketTimeoutException) {
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onHomeInterface.onFail();
                }
            }

        });
    }
}
