/*
 * Base for request listeners passed to OkHttpUtils. A subclass names its result type as the type
 * argument, the constructor turns that into mType, and OkHttpUtils uses mType to choose between
 * the raw body and Gson parsing before calling one of the three abstract methods.
 */
package com.pelrotra.zfand.utils.http;

import android.content.Context;

import com.google.gson.internal.$Gson$Types;
import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.utils.UserInfoUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Callback of one request, on the main thread. T is read from the subclass's type argument: the
 * body is parsed into it with Gson (a String gets the body as it is, null when it does not parse).
 */
public abstract class SimpleCallback<T> {

    /**
     * Server code for a missing or expired login.
     */
    public static final int CODE_TOKEN_INVALID = 401;

    protected Context mContext;
    /**
     * Package-private so that OkHttpUtils, in the same package, can read it.
     */
    final Type mType;

    public SimpleCallback(Context context) {
        mContext = context;
        // Works only when the concrete class extends SimpleCallback directly with a real type. For
        // example, new SimpleCallback<HomeBean>(context) { ... } gives HomeBean, while a raw
        // subclass makes the cast throw ClassCastException.
        Type superclass = getClass().getGenericSuperclass();
        // canonicalize returns a plain class unchanged, which lets OkHttpUtils compare mType with
        // String.class by identity. It also turns types like List<HomeBean> into a form Gson can
        // use.
        mType = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
    }

    public abstract void onSuccess(Response response, T t);

    public abstract void onError(Response response, int errorCode, Exception e);

    public abstract void onFailure(Request request, Exception e);

    /**
     * Shared handling of a server code before the listener sees it: an invalid login signs the
     * user out.
     */
    protected void onCode(int code) {
        // OkHttpUtils never calls this; subclasses pass the server's code in. Saving "" as the
        // token clears both the preference and App.token, so later signed requests carry no login.
        // Any other code does nothing.
        if (code == CODE_TOKEN_INVALID) {
            UserInfoUtils.getInstance(mContext).saveUserToken("");
            ToastUtils.show(mContext.getString(R.string.module_login_invalid));
        }
    }
}
