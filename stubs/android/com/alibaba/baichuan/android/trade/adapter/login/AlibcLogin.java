/*
 * Stand-in for Baichuan's Taobao sign-in. The sign-in service is not available here: showLogin
 * reports a failure, so the user stays signed out, unless a test has played the Taobao app's part
 * by setting nextLogin; a session once held answers again until logout, which always succeeds.
 */
package com.alibaba.baichuan.android.trade.adapter.login;

import android.app.Activity;

import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;

public final class AlibcLogin {

    /** Failure code reported by showLogin. */
    public static final int CODE_UNAVAILABLE = -1;

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private Session mSession;

    /** The session the next showLogin signs in with; null (the default) makes it fail. Only a test sets it. */
    public static Session nextLogin;

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    /** True once a sign-in has succeeded and until logout. */
    public boolean isLogin() {
        return mSession != null;
    }

    /** The signed-in user's session, or null while signed out. */
    public Session getSession() {
        return mSession;
    }

    /**
     * The activity argument is never used and no sign-in screen opens, whereas Baichuan's
     * showLogin starts the Taobao authorisation from that activity.
     */
    public void showLogin(Activity activity, AlibcLoginCallback callback) {
        if (nextLogin != null) {
            mSession = nextLogin;
            nextLogin = null;
        }
        if (mSession == null) {
            callback.onFailure(CODE_UNAVAILABLE, "淘宝登录服务不可用");
            return;
        }
        callback.onSuccess();
    }

    public void logout(Activity activity, LogoutCallback callback) {
        mSession = null;
        callback.onSuccess();
    }
}
