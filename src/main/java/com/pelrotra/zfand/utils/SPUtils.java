/*
 * Wraps one private preferences file named "zfand", shared by every instance, for reading and
 * writing string values.
 */
package com.pelrotra.zfand.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences.
 */
public class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(Context context) {
        // The application context means an instance keeps no activity alive.
        sp = context.getApplicationContext().getSharedPreferences("zfand", Context.MODE_PRIVATE);
    }

    /**
     * Each call makes a new wrapper, but all of them read and write the same file.
     */
    public static SPUtils getInstance(Context context) {
        return new SPUtils(context);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getString right after already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }
}
