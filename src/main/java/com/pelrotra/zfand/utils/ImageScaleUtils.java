/*
 * Sizes views from the current screen width: one method gives two views the same square size, and
 * the other stretches a view to full screen width with its height set by a given width-to-height
 * ratio.
 */
package com.pelrotra.zfand.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pelrotra.zfand.base.App;

/**
 * 图片大小相关的工具类
 */

public class ImageScaleUtils {
    public static void  viewLayout1_1_ex(View cdview, View rlview){
        int screenWidth = DisplayUtils.getScreenWidth(App.getAppContext());

        double with0 = screenWidth - DisplayUtils.dip2px(36);
        // Side of the square is the screen width minus a fixed 36 dip margin, divided by 3.5; e.g.
        // 1080 minus a converted margin of 108 gives 972, and 972 / 3.5 = 277.7, truncated to 277.
        double with = with0/3.5;

        cdview.setLayoutParams(new FrameLayout.LayoutParams((int)with,(int)with));
        rlview.setLayoutParams(new LinearLayout.LayoutParams((int)with,(int)with));
    }

    public static void adaption(String Width, String Height, View view) {
        int screenWidth = DisplayUtils.getScreenWidth(view.getContext());
        double width = Double.parseDouble(Width);
        double height = Double.parseDouble(Height);
        double p = width / height;
        final int w = screenWidth;
        // Height keeps the source ratio, e.g. "750" by "375" gives p = 2, so a 1080 screen yields
        // height 540; a zero height string makes p infinite and h 0, and non-numeric strings throw
        // NumberFormatException.
        final double h = w / p;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(w, (int) h);
        view.setLayoutParams(params);
    }
}
