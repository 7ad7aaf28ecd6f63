/*
 * Shows one line at a time from a list of strings in a TextSwitcher. Once started, it swaps to the
 * next line every textStillTime ms with an upward slide. The switcher's two TextViews come from
 * makeView, styled from the textSize, padding and textColor fields, and setText(float, int, int)
 * restyles them later. A main-looper runnable advances the index and reposts itself until
 * stopAutoScroll removes it.
 */
package com.pelrotra.zfand.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 垂直滚动的文字：逐行向上切换 setTextList 给出的文字。
 */
public class VerticalTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<String> textList = new ArrayList<>();
    /**
     * The index of the line shown. It stays within textList while the list is non-empty, and
     * setTextList resets it to 0.
     */
    private int currentIndex = 0;
    /**
     * 每行停留时间(毫秒)
     */
    private long textStillTime = 3000;
    private boolean isScrolling;

    private float textSize = 12;
    private int padding = 0;
    private int textColor = 0xff333333;

    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // With an empty list nothing changes, but the runnable keeps rescheduling until it is
            // stopped.
            if (textList.size() > 0) {
                // Wraps around: with three lines the index goes 0, 1, 2, 0. This setText is
                // TextSwitcher's own, which plays the slide animations.
                currentIndex = (currentIndex + 1) % textList.size();
                setText(textList.get(currentIndex));
            }
            // textStillTime is read at each post, so a new value from setTextStillTime takes
            // effect from the next line.
            mHandler.postDelayed(this, textStillTime);
        }
    };

    public VerticalTextView(Context context) {
        this(context, null);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory calls makeView at once to create both child TextViews. The style fields
        // already hold their defaults, because field initializers run before this constructor
        // body.
        setFactory(this);
        setAnimTime(300);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setMaxLines(1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(textColor);
        return textView;
    }

    /**
     * 设置文字大小(sp)、内边距(px)和颜色
     */
    public void setText(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
        // Both existing children are restyled here, because makeView is not called again after
        // setFactory.
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextColor(textColor);
        }
    }

    /**
     * 设置滚动的文字，并显示第一行
     */
    public void setTextList(List<String> list) {
        textList.clear();
        textList.addAll(list);
        currentIndex = 0;
        // setCurrentText swaps without animation, so the first line appears in place.
        setCurrentText(textList.size() > 0 ? textList.get(0) : "");
    }

    /**
     * 设置每行停留时间
     */
    public void setTextStillTime(long time) {
        textStillTime = time;
    }

    /**
     * 设置切换动画时间：新行从下方进入，旧行向上退出
     */
    public void setAnimTime(long animDuration) {
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 开始滚动
     */
    public void startAutoScroll() {
        // The flag keeps a second start from posting a second runnable, which would make the lines
        // change twice as often.
        if (!isScrolling) {
            isScrolling = true;
            mHandler.postDelayed(mScrollRunnable, textStillTime);
        }
    }

    /**
     * 停止滚动
     */
    public void stopAutoScroll() {
        isScrolling = false;
        mHandler.removeCallbacks(mScrollRunnable);
    }
}
