/*
 * Writes a caught exception's message to the Android error log and posts it, with its tag and
 * line, to the server's logger endpoint. The report is fire-and-forget: all three callbacks are
 * empty, so a failed report is neither retried nor logged.
 */
package com.pelrotra.zfand.utils;

import android.util.Log;

import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs a caught exception and reports it to the server's log endpoint.
 */
public class ExceptionUtils {

    private static final ExceptionUtils instance = new ExceptionUtils();

    public static ExceptionUtils getInstance() {
        return instance;
    }

    public void logger(String msg, String tag, int lineNumber) {
        Log.e(tag, lineNumber + ": " + msg);
        // Without an application context no request is built, so only the local log line is
        // written.
        if (App.getAppContext() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tag", tag);
        map.put("line", String.valueOf(lineNumber));
        // String.valueOf turns a null message into the text "null", so the map never holds a null
        // value.
        map.put("msg", String.valueOf(msg));
        OkHttpUtils.getInstance().postSign(ApiConstants.logger, map, new SimpleCallback<String>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, String result) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }
        });
    }
}
