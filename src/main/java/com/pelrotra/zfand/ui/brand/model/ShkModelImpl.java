/*
 * Sends signed POST requests for each step of a browse-and-buy flow: a listing, one item's detail,
 * the items of a park, order confirmation, QR code, split payment list, order creation and
 * payment. Each method fills its own parameter map and passes it to OkHttpUtils.postSign with an
 * anonymous SimpleCallback. Most callbacks receive a body already converted to ResultData of the
 * expected type. getShkItem instead takes the raw string and builds a ShkBean field by field with
 * org.json and Gson. Every outcome is reported to the caller's OnShkInterface, and no state is
 * shared between calls apart from the TAG log prefix.
 */
package com.pelrotra.zfand.ui.brand.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.ConfirmOrderBean;
import com.pelrotra.zfand.beans.PayWxBean;
import com.pelrotra.zfand.beans.QrCodeBean;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.beans.ShkBean;
import com.pelrotra.zfand.beans.ShkBuyBean;
import com.pelrotra.zfand.beans.ShkIndexBean;
import com.pelrotra.zfand.ui.brand.OnShkInterface;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-request state, because each call creates its own map and callback. Each callback
 * follows the same three-way split: onSuccess for a parsed reply, onError for an error response,
 * and onFailure for a request that never completed.
 */
public class ShkModelImpl implements ShkModel {
    /**
     * Prefix for every log line, so the success, error and failure messages of all methods can be
     * found together.
     */
    private static final String TAG = "ShkModelImpl";
    @Override
    public void getExhibit(String url, final OnShkInterface onShkInterface) {
        // The map stays empty, so this request sends no fields of its own.
        Map<String, Object> map = new HashMap<>();
        OkHttpUtils.getInstance().postSign(url,map, new SimpleCallback<ResultData<ShkIndexBean>>(App.getAppContext()){
            @Override
            public void onSuccess(Response response, ResultData<ShkIndexBean> results) {
                // A null parsed body ends the callback with no listener call, so the caller gets
                // neither success nor error for it.
                if(results == null){
                    return;
                }
                LogUtils.logi(TAG+"-->请求成功"+results);
                // The code goes to the SimpleCallback base before the branch below, so whatever
                // the base does with codes also happens for nonzero codes.
                super.onCode(results.getCode());
                // Only code 0 reaches onSuccess. For any other code this method makes no listener
                // call, whereas payOrder and pay pass the server message to onError.
                if(results.getCode() == 0){
                    onShkInterface.onSuccess(results.getData());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG+"-->请求错误");
                onShkInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"-->请求失败");
                if(e instanceof SocketTimeoutException){
                    onShkInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else {
                    onShkInterface.onFail();
                }
            }
        });
    }

    @Override
    public void getExhibitInfo(String url,String exhibitionParkId,final OnShkInterface onShkInterface) {
        Map<String, Object> map = new HashMap<>();
        // The park id is the only field sent, and the reply is typed as the item list of
        // ConfirmOrderBean.
        map.put("exhibitionParkId",exhibitionParkId);
        OkHttpUtils.getInstance().postSign(url,map, new SimpleCallback<ResultData<ConfirmOrderBean.ConfirmOrderItemList>>(App.getAppContext()){
            @Override
            public void onSuccess(Response response, ResultData<ConfirmOrderBean.ConfirmOrderItemList> results) {
                if(results == null){
                    return;
                }
                LogUtils.logi(TAG+"-->请求成功"+results);
                super.onCode(results.getCode());
                if(results.getCode() == 0){
                    onShkInterface.onSuccess(results.getData());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG+"-->请求错误");
                onShkInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"-->请求失败");
                if(e instanceof SocketTimeoutException){
                    onShkInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else {
                    onShkInterface.onFail();
                }
            }
        });
    }

    @Override
    public void confirmOrder(String url, String exhibitionItemList, final OnShkInterface onShkInterface) {
        Map<String, Object> map = new HashMap<>();
        // The item list travels as one pre-built string; this method neither builds nor checks it.
        map.put("exhibitionItemList",exhibitionItemList);
        OkHttpUtils.getInstance().postSign(url,map, new SimpleCallback<ResultData<ConfirmOrderBean>>(App.getAppContext()){
            @Override
            public void onSuccess(Response response, ResultData<ConfirmOrderBean> results) {
                if(results == null){
                    return;
                }
                LogUtils.logi(TAG+"-->请求成功"+results);
                super.onCode(results.getCode());
                if(results.getCode() == 0){
                    onShkInterface.onSuccess(results.getData());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG+"-->请求错误");
                onShkInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"-->请求失败");
                if(e instanceof SocketTimeoutException){
                    onShkInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else {
                    onShkInterface.onFail();
                }
            }
        });
    }

    @Override
    public void getShkQrcode(String url, String spuId, final OnShkInterface onShkInterface) {
        Map<String, Object> map = new HashMap<>();
        // The spu id is sent under the key "id", not under its own name.
        map.put("id",spuId);
        OkHttpUtils.getInstance().postSign(url,map, new SimpleCallback<ResultData<QrCodeBean>>(App.getAppContext()){
            @Override
            public void onSuccess(Response response, ResultData<QrCodeBean> results) {
                if(results == null){
                    return;
                }
                LogUtils.logi(TAG+"-->请求成功"+results);
                super.onCode(results.getCode());
                if(results.getCode() == 0){
                    onShkInterface.onSuccess(results.getData());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG+"-->请求错误");
                onShkInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"-->请求失败");
                if(e instanceof SocketTimeoutException){
                    onShkInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else {
                    onShkInterface.onFail();
                }
            }
        });
    }

    @Override
    public void separatePayList(String url, String separatePayJson, final OnShkInterface onShkInterface) {
        Map<String, Object> map = new HashMap<>();
        // The split payment data is sent as one string and the reply is parsed as a list of
        // ShkBuyBean.
        map.put("separatePayJson",separatePayJson);
        OkHttpUtils.getInstance().postSign(url,map, new SimpleCallback<ResultData<List<ShkBuyBean>>>(App.getAppContext()){
            @Override
            public void onSuccess(Response response, ResultData<List<ShkBuyBean>> results) {
                if(results == null){
                    return;
                }
                LogUtils.logi(TAG+"-->请求成功"+results);
                super.onCode(results.getCode());
                if(results.getCode() == 0){
                    onShkInterface.onSuccess(results.getData());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG+"-->请求错误");
                onShkInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"-->请求失败");
                if(e instanceof SocketTimeoutException){
                    onShkInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else {
                    onShkInterface.onFail();
                }
            }
        });
    }

    @Override
    public void getShkItem(String url, final String pitemId, final OnShkInterface onShkInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("pitemId",pitemId);
        // Typed as a raw String, so this callback reads code, data and msg itself rather than
        // relying on ResultData.
        OkHttpUtils.getInstance().postSign(url,map, new SimpleCallback<String>(App.getAppContext()){
            @Override
            public void onSuccess(Response response, String results) {
                if(results == null){
                    return;
                }
                try {
                    // Any missing key or wrong type from here on throws JSONException, which ends
                    // in the single catch below. Fields set before the throw are dropped along
                    // with the half-built bean.
                    JSONObject jsonObject = new JSONObject(results);
                    super.onCode(jsonObject.getInt("code"));
                    if(jsonObject.getInt("code") == 0){
                        ShkBean mShkBean = new ShkBean();
                        Gson gson = new Gson();
                        JSONObject jsonData = jsonObject.getJSONObject("data");
                        JSONObject jsonExhibition = jsonData.getJSONObject("exhibition");
                        JSONObject jsonProduct = jsonData.getJSONObject("product");
                        // The exhibition part is mapped whole by Gson into ShkShopData, while the
                        // product part is read key by key below.
                        ShkIndexBean.ShkShopData shkShopData = new Gson().fromJson(jsonExhibition.toString(), ShkIndexBean.ShkShopData.class);
                        mShkBean.setExhibition(shkShopData);
                        // vip is read only when logged in. Otherwise setVip is never called and
                        // the bean keeps its default, and a logged-in reply without vip goes to
                        // the JSON error path.
                        if(App.isLogin()){
                            int vip = jsonData.getInt("vip");
                            mShkBean.setVip(vip);
                        }
                        mShkBean.setPItemId(pitemId);
                        mShkBean.setExhibitionParkId(jsonProduct.getString("exhibitionParkId"));
                        mShkBean.setSpuName(jsonProduct.getString("spuName"));
                        // formatText is applied to originalPrice, shareFee, ownFee and itemPrice,
                        // but supplyPrice is stored exactly as received.
                        mShkBean.setOriginalPrice(TextNumUtils.formatText(jsonProduct.getString("originalPrice")));
                        JSONArray skuHeadPicturesArr = jsonProduct.getJSONArray("skuHeadPictures");
                        // Gson turns the JSON array into a List<String> so each file name can be
                        // joined with the prefix.
                        List<String> skuHeadPicturesJson = gson.fromJson(skuHeadPicturesArr.toString(), new TypeToken<List<String>>() {}.getType());
                        List<String> skuHeadPictures = new ArrayList<>();
                        // Each name gets picPrefix in front. For example, a prefix of "p/" with
                        // ["a.jpg","b.jpg"] gives "p/a.jpg" and "p/b.jpg".
                        for (String str : skuHeadPicturesJson){
                            skuHeadPictures.add(jsonProduct.getString("picPrefix") + str);
                        }
                        mShkBean.setSkuHeadPictures(skuHeadPictures);
                        JSONArray descriptionArr = jsonProduct.getJSONArray("description");
                        List<String> descriptionJson = gson.fromJson(descriptionArr.toString(), new TypeToken<List<String>>() {}.getType());
                        List<String> description = new ArrayList<>();
                        // Description entries get the same picPrefix treatment, so they are also
                        // built as picture paths.
                        for (String str : descriptionJson){
                            description.add(jsonProduct.getString("picPrefix") + str);
                        }
                        mShkBean.setDescription(description);
                        // gmtEnd is kept as a long exactly as sent, with no unit conversion here.
                        mShkBean.setGmtEnd(jsonProduct.getLong("gmtEnd"));
                        // fees and prices are taken from the first entry of "items"
                        Iterator<String> items = jsonProduct.getJSONObject("items").keys();
                        String itemKey = items.next();
                        JSONObject itemValue = jsonProduct.getJSONObject("items").optJSONObject(itemKey);
                        mShkBean.setShareFee(TextNumUtils.formatText(itemValue.getString("shareFee")));
                        mShkBean.setOwnFee(TextNumUtils.formatText(itemValue.getString("ownFee")));
                        mShkBean.setPrice(TextNumUtils.formatText(itemValue.getString("itemPrice")));
                        mShkBean.setSupplyPrice(itemValue.getString("supplyPrice"));
                        // The list built above is never null, so only the size test matters. With
                        // no head pictures, spuPic is left unset.
                        if (skuHeadPictures != null && skuHeadPictures.size() > 0){
                            mShkBean.setSpuPic(skuHeadPictures.get(0).toString());
                        }

                        // Both attribute names are required keys, so a product missing either one
                        // fails the whole parse.
                        mShkBean.setAttribute1Name(jsonProduct.getString("attribute1Name"));
                        mShkBean.setAttribute2Name(jsonProduct.getString("attribute2Name"));
                        // Each key of attribute1 becomes one SpecAttribute whose name is the key
                        // and whose stock is the value as text. For example,
                        // {"Red":"5","Blue":"0"} gives two entries, Red with "5" and Blue with
                        // "0", in the order the keys iterate.
                        Iterator<String> attribute1 = jsonProduct.getJSONObject("attribute1").keys();
                        List<ShkBean.SpecAttribute> attribute1List = new ArrayList<>();
                        while (attribute1.hasNext()){
                            ShkBean.SpecAttribute mSpecAttribute = new ShkBean.SpecAttribute();
                            String key = attribute1.next();
                            // optString returns the value as text even when the JSON holds a
                            // number, so stock is always stored as a String.
                            String value = jsonProduct.getJSONObject("attribute1").optString(key);
                            mSpecAttribute.setName(key);
                            mSpecAttribute.setStock(value);
                            attribute1List.add(mSpecAttribute);
                        }
                        mShkBean.setAttribute1(attribute1List);

                        // attribute2 is read the same way as attribute1, into its own list.
                        Iterator<String> attribute2 = jsonProduct.getJSONObject("attribute2").keys();
                        List<ShkBean.SpecAttribute> attribute2List = new ArrayList<>();
                        while (attribute2.hasNext()){
                            ShkBean.SpecAttribute mSpecAttribute = new ShkBean.SpecAttribute();
                            String key = attribute2.next();
                            String value = jsonProduct.getJSONObject("attribute2").optString(key);
                            mSpecAttribute.setName(key);
                            mSpecAttribute.setStock(value);
                            attribute2List.add(mSpecAttribute);
                        }
                        mShkBean.setAttribute2(attribute2List);
                        // The whole items object is also kept as JSON text, in addition to the
                        // first entry's fees and prices read earlier.
                        mShkBean.setItems(jsonProduct.getJSONObject("items").toString());
                        onShkInterface.onSuccess(mShkBean);
                    }else{
                        // A nonzero code is reported with the server's msg, which must itself be
                        // present or the catch below runs.
                        onShkInterface.onError(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Every parse problem is reduced to this one fixed message, and the
                    // JSONException is not logged.
                    onShkInterface.onError("json 解析异常");
                }
                // Logging happens after parsing, so it runs on the success, nonzero-code and
                // caught-exception paths alike.
                LogUtils.logi(TAG+"-->请求成功"+results);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG+"-->请求错误");
                onShkInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"-->请求失败");
                if(e instanceof SocketTimeoutException){
                    onShkInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else {
                    onShkInterface.onFail();
                }
            }
        });
    }

    @Override
    public void payOrder(String url, String exhibitionParkId, String exhibitionParkName, String addressId, String remark, String itemList, String totalPrice, String supplyMoneySum,final OnShkInterface onShkInterface) {
        // All order fields, amounts included, are sent as strings; this method does no formatting
        // or checking of the totals.
        Map<String, Object> map = new HashMap<>();
        map.put("exhibitionParkId",exhibitionParkId);
        map.put("exhibitionParkName",exhibitionParkName);
        map.put("addressId",addressId);
        map.put("remark",remark);
        map.put("itemList",itemList);
        map.put("totalPrice",totalPrice);
        map.put("supplyMoneySum",supplyMoneySum);
        OkHttpUtils.getInstance().postSign(url,map, new SimpleCallback<ResultData<String>>(App.getAppContext()){
            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                if(results == null){
                    return;
                }
                LogUtils.logi(TAG+"-->请求成功"+results);
                super.onCode(results.getCode());
                if(results.getCode() == 0){
                    // Unlike the earlier methods, a nonzero code here reaches the listener through
                    // onError with the server message.
                    onShkInterface.onSuccess(results.getData());
                }else{
                    onShkInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG+"-->请求错误");
                onShkInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"-->请求失败");
                if(e instanceof SocketTimeoutException){
                    onShkInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else {
                    onShkInterface.onFail();
                }
            }
        });
    }

    @Override
    public void pay(String url, String code, String payType, final OnShkInterface onShkInterface) {
        Map<String, Object> map = new HashMap<>();
        // The code and payType are forwarded unchanged as the only two fields of the payment
        // request.
        map.put("code",code);
        map.put("payType",payType);
        // The reply is parsed as PayWxBean.WxPayBean, whose data is passed as it is to onSuccess
        // for the caller to use.
        OkHttpUtils.getInstance().postSign(url,map, new SimpleCallback<ResultData<PayWxBean.WxPayBean>>(App.getAppContext()){
            @Override
            public void onSuccess(Response response, ResultData<PayWxBean.WxPayBean> results) {
                if(results == null){
                    return;
                }
                LogUtils.logi(TAG+"-->请求成功"+results);
                super.onCode(results.getCode());
                if(results.getCode() == 0){
                    onShkInterface.onSuccess(results.getData());
                }else{
                    onShkInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.logi(TAG+"-->请求错误");
                onShkInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG+"-->请求失败");
                if(e instanceof SocketTimeoutException){
                    onShkInterface.onError(StringConstants.CONNECT_TIMEOUT);
                }else {
                    onShkInterface.onFail();
                }
            }
        });
    }
}
