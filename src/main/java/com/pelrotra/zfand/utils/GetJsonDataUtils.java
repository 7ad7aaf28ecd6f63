/*
 * Reads a JSON asset into one string with getJson, and parseData turns that string into province
 * beans. The two are meant to be called in that order. Neither method throws: errors are logged
 * and give an empty string or an empty list.
 */
package com.pelrotra.zfand.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrotra.zfand.beans.JsonBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * Reads the province/city/area list from assets for the address picker.
 */
public class GetJsonDataUtils {

    /**
     * The whole asset file as text; "" if it cannot be read.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        // Decodes as UTF-8 whatever the device default is, and try-with-resources closes the asset
        // stream on every path.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), Charset.forName("UTF-8")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped while joining; the JSON syntax does not need them.
                builder.append(line);
            }
        } catch (IOException e) {
            LogUtils.logi("GetJsonDataUtils " + fileName, e);
        }
        return builder.toString();
    }

    /**
     * Parses the province array; an empty or broken text gives an empty list.
     */
    public ArrayList<JsonBean> parseData(String json) {
        ArrayList<JsonBean> list = null;
        try {
            // Gson returns null for empty input, and the return line turns that null into an empty
            // list.
            list = new Gson().fromJson(json, new TypeToken<ArrayList<JsonBean>>() {
            }.getType());
        } catch (Exception e) {
            LogUtils.logi("GetJsonDataUtils parseData", e);
        }
        return list == null ? new ArrayList<JsonBean>() : list;
    }
}
