/*
 * Sends the app's HTTP calls through one shared OkHttp 2 client. postSign adds the common fields
 * and a signature to the caller's map and hands it to post, which form-encodes it; get sends a
 * bodiless request. Both end in enqueue, which runs the call on OkHttp's threads, reads and parses
 * the body there, and then posts exactly one of onSuccess, onError or onFailure to the main
 * thread. The result type comes from SimpleCallback.mType.
 */
package com.pelrotra.zfand.utils.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.utils.ConstantsUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * HTTP client: form posts and gets, each answered on the main thread through SimpleCallback.
 */
public class OkHttpUtils {

    /**
     * Created lazily under the class lock, so every caller shares one client with its connection
     * pool and timeouts.
     */
    private static OkHttpUtils instance;
    private final OkHttpClient mOkHttpClient = new OkHttpClient();
    private final Gson mGson = new Gson();

    private OkHttpUtils() {
        // A connection taking over 10 s, or a read stalling over 15 s, ends in onFailure.
        mOkHttpClient.setConnectTimeout(10, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(15, TimeUnit.SECONDS);
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    /**
     * Adds the common parameters (app key, token, time) and the signature, then posts.
     */
    public void postSign(String url, Map<String, Object> params, SimpleCallback<?> callback) {
        // These puts change the caller's map, so afterwards it also holds the app key, token, time
        // and signature.
        params.put(ConstantsUtils.APP_KEY, App.APPKEY);
        params.put(ConstantsUtils.TOKEN, App.token);
        // The current time in milliseconds makes each signed request differ, even with the same
        // parameters.
        params.put(ConstantsUtils._T, String.valueOf(System.currentTimeMillis()));
        // The signature is computed last, over the map with the three common fields already in it
        // and before the signature itself is added. Moving this line up would leave those fields
        // out of what is signed.
        params.put(ConstantsUtils.SIGNATURE, HttpSignature.getSignature(params));
        post(url, params, callback);
    }

    /**
     * Posts the parameters as they are, as a form.
     */
    public void post(String url, Map<String, Object> params, SimpleCallback<?> callback) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Null values are sent as empty fields; other values go through String.valueOf, so
            // Integer 3 becomes "3".
            builder.add(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        enqueue(new Request.Builder().url(url).post(builder.build()).build(), callback);
    }

    public void get(String url, SimpleCallback<String> callback) {
        // With no body set, the builder makes a GET. Typing the callback as String returns the raw
        // body.
        enqueue(new Request.Builder().url(url).build(), callback);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void enqueue(final Request request, final SimpleCallback callback) {
        // OkHttp calls back on its own worker threads, so each outcome is re-posted through a
        // main-looper Handler before the callback sees it.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(request, e);
                    }
                });
            }

            @Override
            public void onResponse(final Response response) {
                final String body;
                try {
                    // Reading the body on the worker keeps network I/O off the main thread.
                    // string() consumes the body, so callbacks cannot read response.body() again.
                    body = response.body().string();
                } catch (IOException e) {
                    // A failure while reading the body is reported like a network failure, through
                    // the same main-thread post.
                    onFailure(request, e);
                    return;
                }
                // A String type gets the body as is; any other type is parsed by Gson. Malformed
                // JSON gives null, so onSuccess can receive null for a 200 response.
                final Object result = callback.mType == String.class ? body : parse(body, callback.mType);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Any status outside 2xx goes to onError: a 500 gives errorCode 500 and
                        // the message "HTTP 500", and the parsed body is dropped.
                        if (response.isSuccessful()) {
                            callback.onSuccess(response, result);
                        } else {
                            callback.onError(response, response.code(), new IOException("HTTP " + response.code()));
                        }
                    }
                });
            }
        });
    }

    private Object parse(String body, Type type) {
        try {
            return mGson.fromJson(body, type);
        } catch (RuntimeException e) {
            // JsonSyntaxException and Gson's other parse errors are RuntimeExceptions, so all of
            // them turn into null.
            return null;
        }
    }
}
