/*
 * Loads goods data from a server, one kind per method: detail, QR code, liked list, description
 * images, hot list, albums, album detail and channel. Each method fills a fresh parameter map and
 * passes it, with the caller's URL, to OkHttpUtils.postSign. A SimpleCallback typed with the
 * expected ResultData payload maps the reply onto the listener's onSuccess, onError or onFail.
 * Most listeners are typed to the payload they receive, so onSuccess gets data without a cast;
 * getPddChannel takes a raw listener. Only server code 0 delivers data, and no state beyond TAG is
 * shared between calls.
 */
package com.pelrotra.zfand.ui.home.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.ChannelBean;
import com.pelrotra.zfand.beans.PddAlbumBean;
import com.pelrotra.zfand.beans.PddAlbumDetailBean;
import com.pelrotra.zfand.beans.PddGoodsBean;
import com.pelrotra.zfand.beans.PddGoodsDetailBean;
import com.pelrotra.zfand.beans.PddImageArrBean;
import com.pelrotra.zfand.beans.QrCodeBean;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.model.PddGoodsModel;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc ： 某多多的商品显示的model实现类
 */

public class PddGoodsModelImpl implements PddGoodsModel {

    /**
     * Log prefix for the callbacks below; success logs append the parsed ResultData after it.
     */
    private static final String TAG = "PddGoodsModelImpl";


    /**
     * Posts the goods id under "id" and expects one PddGoodsDetailBean, which matches the
     * listener's type argument, so getData() goes to onSuccess without a cast.
     */
    @Override
    public void getPddGoodsDetail(String url, String pdd_goodsId, final OnHomeInterface<PddGoodsDetailBean> onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", pdd_goodsId);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<PddGoodsDetailBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<PddGoodsDetailBean> results) {
                // Concatenation prints a null results as "null", so logging before the null check
                // cannot throw.
                LogUtils.logi(TAG + "请求成功" + results);
                // A null result returns here, skipping onCode and every listener method; the
                // caller receives nothing for this request.
                if (results == null) {
                    return;
                }
                // Hands the server code to the shared SimpleCallback handling first; a non-zero
                // code then reaches the listener's onError with the message.
                super.onCode(results.getCode());
                // Code 0 is the only success value: code 0 sends getData() to onSuccess, while a
                // code such as 2 sends getMsg() to onError.
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                } else {
                    onHomeInterface.onError(results.getMsg());
                }
            }

            // The status code and exception are discarded; the listener receives only the fixed
            // CONNECT_ERROR text.
            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG + "请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            // A SocketTimeoutException becomes onError with CONNECT_TIMEOUT. Every other
            // exception, or a null one (instanceof is false for null), becomes onFail, which
            // carries no message.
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
     * Posts the goods id and expects a QrCodeBean. With no else branch, a non-zero code is seen
     * only by super.onCode, and this callback makes no listener call for it.
     */
    @Override
    public void shareQrCode(String url, String pdd_goodsId, final OnHomeInterface<QrCodeBean> onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", pdd_goodsId);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<QrCodeBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<QrCodeBean> results) {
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
     * Posts the goods id and expects a list of PddGoodsBean. On code 0 the list is forwarded
     * unchanged, with no null or empty check in this method.
     */
    @Override
    public void getPddLike(String url, String pdd_goodsId, final OnHomeInterface<List<PddGoodsBean>> onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", pdd_goodsId);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<PddGoodsBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<PddGoodsBean>> results) {
                // The success log is written for every reply, including ones whose code is
                // non-zero.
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
     * Posts the goods id and expects a list of PddImageArrBean, passed to onSuccess as is on code
     * 0. Non-zero codes produce no listener call from this callback.
     */
    @Override
    public void getPddDescx(String url, String pdd_goodsId, final OnHomeInterface<List<PddImageArrBean>> onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", pdd_goodsId);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<PddImageArrBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<PddImageArrBean>> results) {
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
     * Posts category, sort key and page instead of an id; page is autoboxed to Integer in the
     * Object-valued map. For page 3 the map has three entries: cat, sort and the Integer 3.
     */
    @Override
    public void getPddHotGoods(String url, String pdd_cat, String pdd_sort, int page, final OnHomeInterface<List<PddGoodsBean>> onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("cat", pdd_cat);
        map.put("sort", pdd_sort);
        map.put("page", page);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<PddGoodsBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<PddGoodsBean>> results) {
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
     * Posts an empty parameter map and expects a list of PddAlbumBean. As with the other list
     * methods, only code 0 reaches the listener.
     */
    @Override
    public void getPddAlbum(String url, String pdd_cat, final OnHomeInterface<List<PddAlbumBean>> onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        // An empty HashMap is still passed rather than null, so postSign always receives a map
        // object.
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<PddAlbumBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<PddAlbumBean>> results) {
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
     * Posts the album id and page number and expects one PddAlbumDetailBean. Non-zero codes are
     * also forwarded to onError with the server message.
     */
    @Override
    public void getPddAlbumDetail(String url, String pdd_albumId, int page, final OnHomeInterface<PddAlbumDetailBean> onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", pdd_albumId);
        map.put("page", page);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<PddAlbumDetailBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<PddAlbumDetailBean> results) {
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

            // This onError sends CONNECT_TIMEOUT, not CONNECT_ERROR, so the listener gets the same
            // text here as for a socket timeout.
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
     * Takes a raw OnHomeInterface, unlike the other methods here, so the ChannelBean reaches
     * onSuccess untyped. It posts an empty map, and its onSuccess neither logs nor calls
     * super.onCode.
     */
    @Override
    public void getPddChannel(String url, final OnHomeInterface onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<ChannelBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<ChannelBean> results) {
                if (results == null) {
                    return;
                }
                // Code 0 delivers the ChannelBean; any other code goes to onError with the server
                // message.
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
