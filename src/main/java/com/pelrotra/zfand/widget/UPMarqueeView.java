/*
 * Cycles through a list of views with ViewFlipper. Each view stays 3 s and then slides up over 0.5
 * s while the next one slides in from below.
 */
package com.pelrotra.zfand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 向上翻动的跑马灯：轮流显示 setViews 给出的布局。
 */
public class UPMarqueeView extends ViewFlipper {

    /**
     * 每页停留时间(毫秒)
     */
    private static final int INTERVAL = 3000;
    /**
     * 翻动动画时间(毫秒)
     */
    private static final int ANIM_DURATION = 500;

    public UPMarqueeView(Context context) {
        this(context, null);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // The incoming view moves from one of its own heights below (Y 1) to its place (Y 0). The
        // outgoing view moves from its place up by one height (Y -1), so both move upward
        // together.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 设置要翻动的布局，多于一页时自动翻动
     */
    public void setViews(List<View> views) {
        // Stops first, so no flip runs while the children are being replaced.
        stopFlipping();
        removeAllViews();
        for (View view : views) {
            // Each view must not have a parent yet, since addView throws IllegalStateException
            // otherwise.
            addView(view);
        }
        // A single view stays still, and an empty list shows nothing.
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
