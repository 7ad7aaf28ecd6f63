/*
 * Fetches goods, album, hot-goods and channel data by goods id, album id or category and page, and
 * looks up a shop id from an item number. Most methods build a parameter map, post it through
 * OkHttpUtils.getInstance().postSign and unwrap a ResultData reply. A code of 0 sends getData() to
 * onSuccess, and any other code sends getMsg() to onError; transport problems become
 * CONNECT_ERROR, CONNECT_TIMEOUT or onFail. getShopId works differently: it appends URL-encoded
 * JSON to the url, issues a plain GET and parses the raw body itself with Gson. The class keeps no
 * state besides TAG, so the methods do not depend on each other or on call order.
 */
package com.pelrotra.zfand.ui.home.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.ChannelBean;
import com.pelrotra.zfand.beans.QrCodeBean;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.beans.ShopBean;
import com.pelrotra.zfand.beans.TbAlbumBean;
import com.pelrotra.zfand.beans.TbGoodsBean;
import com.pelrotra.zfand.beans.TbGoodsDetailBean;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.model.TbGoodsModel;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TbGoodsModelImpl implements TbGoodsModel {

    /**
     * This prefix starts every log line written by this class, and the callbacks join it to a
     * short status text.
     */
    private static final String TAG = "ZgandGoodsDetailModelIm--->";

    /**
     * 获取商品详情
     * @param url 商品详情地址
     * @param goods_id    商品id
     * @param onHomeInterface 回调
     */
    @Override
    public void getGoodsDetail(String url, String goods_id, final OnHomeInterface<TbGoodsDetailBean> onHomeInterface) {
        // The goods id is sent under the key "id". getGoodsDetailDescx, getGoodsDetailLike and
        // getQrcode use the same key.
        Map<String, Object> map = new HashMap<>();
        LogUtils.logi(TAG + url );
        map.put("id",goods_id);
        // The type argument of SimpleCallback fixes the declared type of results, and so of what
        // onSuccess hands the caller.
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<TbGoodsDetailBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<TbGoodsDetailBean> results) {
                LogUtils.logi(TAG +"请求成功" + results);
                // Code 0 is the only success value. For any other code the server's own message is
                // forwarded unchanged.
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                } else {
                    onHomeInterface.onError(results.getMsg());
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG +"请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG +"请求失败");
                // SocketTimeoutException is singled out so that a slow network yields the timeout
                // text. Every other failure calls onFail() with no argument.
                if (e instanceof SocketTimeoutException) {
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onHomeInterface.onFail();
                }
            }
        });
    }

    @Override
    public void getGoodsDetailDescx(String url, String goods_id, final OnHomeInterface onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        LogUtils.logi(TAG + url );
        map.put("id",goods_id);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<String>>>(App.getAppContext()) {

            @Override
            public void onSuccess(Response response, ResultData<List<String>> results) {
                LogUtils.logi(TAG +"请求成功" + results);
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                } else {
                    onHomeInterface.onError(results.getMsg());
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG +"请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG +"请求失败");
                if (e instanceof SocketTimeoutException) {
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onHomeInterface.onFail();
                }
            }
        });
    }

    @Override
    public void getGoodsDetailLike(String url, String goods_id, final OnHomeInterface<List<TbGoodsBean>> onHomeInterface
    ) {
        Map<String, Object> map = new HashMap<>();
        LogUtils.logi(TAG + url );
        map.put("id",goods_id);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<TbGoodsBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<TbGoodsBean>> results) {
                LogUtils.logi(TAG +"请求成功" + results);
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                } else {
                    onHomeInterface.onError(results.getMsg());
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG +"请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG +"请求失败");
                if (e instanceof SocketTimeoutException) {
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onHomeInterface.onFail();
                }
            }
        });
    }

    @Override
    public void getQrcode(String url, String goods_id, final OnHomeInterface<QrCodeBean> onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        LogUtils.logi(TAG + url );
        map.put("id",goods_id);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<QrCodeBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<QrCodeBean> results) {
                LogUtils.logi(TAG +"请求成功" + results);
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                } else {
                    onHomeInterface.onError(results.getMsg());
                }
            }
            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG +"请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG +"请求失败");
                if (e instanceof SocketTimeoutException) {
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onHomeInterface.onFail();
                }
            }
        });
    }

    @Override
    public void getShopId(String url, String goods_id, final OnHomeInterface<String> onHomeInterface) {

        LogUtils.logi(TAG + "拼接之前：" +  url);
        JSONObject jsonObject = new JSONObject();
        // If building or encoding the JSON throws, the exception is only logged, and the request
        // still goes out with url as it was.
        try {
            jsonObject.put("itemNumId", goods_id);
            url += URLEncoder.encode(jsonObject.toString(), "UTF-8");
        } catch (Exception e) {
            LogUtils.logi(TAG + "异常了：" +  e.getMessage());
        }
        LogUtils.logi(TAG + "拼接之后：" +  url);
            // The callback is typed to String, so the raw body arrives here and is parsed below
            // rather than through ResultData. There is no code field to check.
            OkHttpUtils.getInstance().get(url, new SimpleCallback<String >(App.getAppContext()) {
                @Override
                public void onSuccess(Response response, String results) {
                    LogUtils.logi(TAG +"请求成功" + results);
                    ShopBean mShopBean  =  null;
                    // A body that Gson cannot parse is logged and leaves mShopBean null, which
                    // leads to the error branch below.
                    try {
                        mShopBean  =  new Gson().fromJson(results, ShopBean.class);
                    } catch (Exception e) {
                        LogUtils.logi(TAG + "异常了：" +  e.getMessage());
                    }
                    String shopId = null;
                    // Each level of data and seller is checked for null, so a missing section at
                    // any depth yields a null shopId instead of an exception.
                    if (mShopBean != null && mShopBean.getData() != null && mShopBean.getData().getSeller() != null) {
                        shopId = mShopBean.getData().getSeller().getShopId();
                    }
                    // TextUtils.isEmpty treats both null and "" as missing. Either way the caller
                    // gets this fixed message rather than anything from the server.
                    if (!TextUtils.isEmpty(shopId)) {
                        onHomeInterface.onSuccess(shopId);
                    } else {
                        onHomeInterface.onError("商家接口繁忙");
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogUtils.logi(TAG +"请求错误");
                    onHomeInterface.onError(StringConstants.CONNECT_ERROR);
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    LogUtils.logi(TAG +"请求失败");
                    if (e instanceof SocketTimeoutException) {
                        onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                    } else {
                        onHomeInterface.onFail();
                    }
                    }
                });
    }

    /**
     * 获取头图
     */
    @Override
    public void getTbkAlbum(String url, final OnHomeInterface<List<TbAlbumBean.AlbumData>> onHomeInterface) {
        // The parameter map stays empty, so url alone identifies the request.
        Map<String, Object> map = new HashMap<>();
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<TbAlbumBean.AlbumData>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<TbAlbumBean.AlbumData>> results) {
                LogUtils.logi(TAG +"请求成功" + results);
                // A null results returns before getCode() is read. A non-zero code also ends here
                // without any callback.
                if (results == null){ return;}
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                }

            }
            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG +"请求错误");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG +"请求失败");

            }
        });
    }

    @Override
    public void getTbkDetailAlbum(String url, String albumId, int page, final OnHomeInterface<TbAlbumBean> onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("id",albumId);
        map.put("page",page);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<TbAlbumBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<TbAlbumBean> results) {
                LogUtils.logi(TAG +"请求成功" + results);
                // This guard stops getCode() from being called on a null reply. In that case the
                // caller hears nothing.
                if (results == null){ return;}
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                } else {
                    onHomeInterface.onError(results.getMsg());
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG +  "-->请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);

            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG +  "-->请求失败");
                if (e instanceof SocketTimeoutException) {
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onHomeInterface.onFail();
                }
            }
        });
    }

    @Override
    public void getHotGoods(String url, final String cat, final String sort, final int page,
                            final OnHomeInterface onHomeInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("cat",cat);
        map.put("sort",sort);
        map.put("page",page);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<TbGoodsBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<TbGoodsBean>> results) {
                // A null reply returns silently. The size is logged only when getData() is
                // non-null, since size() on a null list would throw; the code check below runs
                // either way.
                if (results == null ){return;}
                if (results.getData() != null) {
                    LogUtils.logi(TAG + "请求成功"+"-->page--> "+ " -->cat--> " + cat + " -->sort--> " + sort + " -->size--> " + results.getData().size()+" -->数据"+ results);
                }
                if (results.getCode() == 0) {
                    // On code 0 the list, which may be null or empty, goes to the caller as it is.
                    onHomeInterface.onSuccess(results.getData());
                } else {
                    onHomeInterface.onError(results.getMsg());
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG +"请求错误");
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG +"请求失败");
                if (e instanceof SocketTimeoutException) {
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onHomeInterface.onFail();
                }
            }
        });
    }

    @Override
    public void getTbkChannel(String url, final OnHomeInterface onHomeInterface) {
        Map<String, Object> map = new HashMap<>();

        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<ChannelBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<ChannelBean> results) {
                // A null reply returns here with no callback, so getCode() is never read on null.
                if (results == null) {return;}
                if (results.getCode() == 0) {
                    onHomeInterface.onSuccess(results.getData());
                } else {
                    onHomeInterface.onError(results.getMsg());
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.logi(TAG +"请求错误");
                // As elsewhere, the status code is dropped and only the fixed connection-error
                // text is reported.
                onHomeInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG +"请求失败");
                // A timeout yields the timeout text, and any other exception yields onFail().
                if (e instanceof SocketTimeoutException) {
                    onHomeInterface.onError(StringConstants.CONNECT_TIMEOUT);
                } else {
                    onHomeInterface.onFail();
                }
            }
        });
    }
}
