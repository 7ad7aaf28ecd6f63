/*
 * Reads the display metrics of a context's resources and converts dp values to pixels.
 */
package com.pelrotra.zfand.utils;

import android.content.Context;

import com.pelrotra.zfand.base.App;

/**
 * Screen size and dp conversions.
 */
public class DisplayUtils {

    public static int dip2px(int dp) {
        // Uses the application context, so it works where no page is at hand.
        return dip2px(App.getAppContext(), dp);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which is cut to 28 px.
        return (int) (dp * getScreenDensity(context) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
