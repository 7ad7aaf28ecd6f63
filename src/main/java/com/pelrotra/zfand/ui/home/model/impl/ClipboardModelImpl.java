/*
 * Posts the given content as a signed form map to the url and forwards the parsed result to the
 * OnClipboardInterface. On code 0 the callback receives both the result type and the TbGoodsBean
 * data; on code 1 it receives the code as a string. A null result, any other code, an HTTP error
 * and a transport failure are only logged, so the caller hears nothing in those cases and must not
 * wait on a reply.
 */
package com.pelrotra.zfand.ui.home.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.beans.TbGoodsBean;
import com.pelrotra.zfand.ui.home.OnClipboardInterface;
import com.pelrotra.zfand.ui.home.model.ClipboardModel;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.util.HashMap;
import java.util.Map;

public class ClipboardModelImpl implements ClipboardModel {
    private static final String TAG = "ClipboardModelImpl";

    @Override
    public void getClipboard(String url,String content, final OnClipboardInterface onClipboardInterface) {
        final Map<String, Object> map = new HashMap<>();
        LogUtils.logi(TAG + url);
        // The content is the only field sent, under the key content.
        map.put("content", content);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<TbGoodsBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<TbGoodsBean> results) {
                LogUtils.logi(TAG + "请求成功"+results);
                // Returning here keeps the getCode calls below from throwing on a null result.
                if (results==null){
                    return;
                }
                if (results.getCode()==0){
                    onClipboardInterface.onSuccess(results.getType(),results.getData());
                }else if (results.getCode()==1){
                    // onError gets the literal string 1, not a server message.
                    onClipboardInterface.onError(String.valueOf(results.getCode()));
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Neither this handler nor onFailure calls the listener.
                LogUtils.logi(TAG + "请求错误");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.logi(TAG + "请求失败");

            }
        });
    }
}
