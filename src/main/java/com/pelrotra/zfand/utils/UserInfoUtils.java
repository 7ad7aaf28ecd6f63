/*
 * Persists the signed-in user's token and profile strings and keeps copies in static fields on
 * App, so other code reads them without touching preferences. Each save writes the preference and,
 * except for the id, updates the App field in the same call. loadUser restores those App fields
 * when the process starts.
 */
package com.pelrotra.zfand.utils;

import android.content.Context;

import com.pelrotra.zfand.base.App;

/**
 * The signed-in user, stored in SPUtils and mirrored on App's fields; "" clears a field.
 */
public class UserInfoUtils {

    /**
     * These keys name the stored values; renaming one loses what existing installs saved under it.
     */
    private static final String TOKEN = "user_token";
    private static final String ID = "user_id";
    private static final String NICKNAME = "user_nickname";
    private static final String PHONE = "user_phone";
    private static final String ALIPAY = "user_alipay";
    private static final String FULLNAME = "user_fullname";

    private final SPUtils sp;

    private UserInfoUtils(Context context) {
        sp = SPUtils.getInstance(context);
    }

    public static UserInfoUtils getInstance(Context context) {
        return new UserInfoUtils(context);
    }

    /**
     * Reads the stored user into App when the app starts.
     */
    public void loadUser() {
        // Missing keys give "", the same value that marks a signed-out or unset field.
        App.token = sp.getString(TOKEN, "");
        App.nickname = sp.getString(NICKNAME, "");
        App.phone = sp.getString(PHONE, "");
        App.alipay = sp.getString(ALIPAY, "");
        App.fullname = sp.getString(FULLNAME, "");
    }

    /**
     * OkHttpUtils.postSign reads App.token for every signed request. Saving "" here, as
     * SimpleCallback.onCode does, makes later requests go out without a login.
     */
    public void saveUserToken(String token) {
        sp.putString(TOKEN, token);
        App.token = token;
    }

    /**
     * The id is only written to preferences; loadUser does not read it back into App.
     */
    public void saveUserId(String id) {
        sp.putString(ID, id);
    }

    public void saveUserNickName(String nickname) {
        sp.putString(NICKNAME, nickname);
        App.nickname = nickname;
    }

    public void saveUserPhone(String phone) {
        sp.putString(PHONE, phone);
        App.phone = phone;
    }

    public void saveUserAlipay(String alipay) {
        sp.putString(ALIPAY, alipay);
        App.alipay = alipay;
    }

    public void saveUserFullName(String fullname) {
        sp.putString(FULLNAME, fullname);
        App.fullname = fullname;
    }
}
