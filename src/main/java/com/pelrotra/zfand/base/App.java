/*
 * Sets up process-wide services once in onCreate and exposes them as static fields: the
 * application context, the key pair read from string resources, the registered WeChat API handle
 * and the signed-in user's fields. mContext stays null until onCreate has run, so getAppContext
 * and getAppResources only work after that. Login state comes solely from whether token is empty.
 */
package com.pelrotra.zfand.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.utils.UserInfoUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Application: holds the app context, the signing keys, the WeChat api and the signed-in user's
 * fields, which UserInfoUtils loads here and keeps in step whenever it saves one.
 */
public class App extends Application {

    public static String APPKEY;
    public static String APPECRET;
    public static IWXAPI api;

    //登录用户
    public static String token = "";
    public static String phone = "";
    public static String alipay = "";
    public static String fullname = "";
    public static String nickname = "";
    public static String ali_nick = "";

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so every later step of onCreate and every caller of getAppContext sees a
        // non-null context.
        mContext = getApplicationContext();
        APPKEY = getString(R.string.app_key);
        APPECRET = getString(R.string.app_secret);
        ToastUtils.init(this);
        ARouter.init(this);
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
        api.registerApp(getString(R.string.wx_app_id));
        // Runs last, after the toast, router and WeChat services are set up, and fills the static
        // user fields.
        UserInfoUtils.getInstance(this).loadUser();
    }

    public static Context getAppContext() {
        return mContext;
    }

    public static Resources getAppResources() {
        return mContext.getResources();
    }

    /**
     * 是否登录
     */
    public static boolean isLogin() {
        // TextUtils.isEmpty treats null and "" alike, so either value means signed out.
        return !TextUtils.isEmpty(token);
    }
}
