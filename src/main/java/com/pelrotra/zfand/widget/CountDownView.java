/*
 * Shows a number of remaining seconds as hours, minutes and seconds in five TextViews built in
 * code, and counts it down once a second on the main thread. setCountTime sets the value and stops
 * any running tick, and startCountDown schedules the first tick one second later. Each tick
 * decrements, redraws, and then either reposts itself or, on reaching zero, calls the end
 * listener. pauseCountDown and destoryCountDownView only remove the pending tick. The chainable
 * setters each restyle one child and can be called in any order.
 */
package com.pelrotra.zfand.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrotra.zfand.utils.DisplayUtils;

import java.util.Locale;

/**
 * 倒计时：时、分、秒三个文本框，中间用冒号隔开，每秒减一，到 0 时回调 CountDownEndListener。
 */
public class CountDownView extends LinearLayout {

    private final TextView tvHour;
    private final TextView tvHourColon;
    private final TextView tvMinute;
    private final TextView tvMinuteColon;
    private final TextView tvSecond;

    /**
     * Bound to the main looper, so every tick runs on the UI thread and may update the TextViews.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * 剩余秒数
     */
    private long countTime;
    private CountDownEndListener mCountDownEndListener;

    /**
     * While the countdown runs, exactly one tick is pending, because every path that posts mTick
     * first removes it.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            countTime--;
            showTime();
            // Reaching zero ends the chain, because nothing is reposted, so the listener fires
            // once per run. For example, starting from 2 the ticks show 00:00:01, then 00:00:00,
            // and then call the listener.
            if (countTime <= 0) {
                if (mCountDownEndListener != null) {
                    mCountDownEndListener.onCountDownEnd();
                }
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvHour = addTimeTextView();
        tvHourColon = addColonTextView();
        tvMinute = addTimeTextView();
        tvMinuteColon = addColonTextView();
        tvSecond = addTimeTextView();
        // Shows 00:00:00 at first, because countTime starts at 0.
        showTime();
    }

    private TextView addTimeTextView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        int padding = DisplayUtils.dip2px(getContext(), 2);
        textView.setPadding(padding, 0, padding, 0);
        textView.setTextColor(Color.WHITE);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    private TextView addColonTextView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(":");
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    private void showTime() {
        // Negative values show as zero. For example, 3725 s gives 3725 / 3600 = 1 hour, 3725 %
        // 3600 / 60 = 125 / 60 = 2 minutes and 3725 % 60 = 5 seconds, shown as 01:02:05. %02d sets
        // only a minimum width, so 100 hours or more shows three digits.
        long time = countTime > 0 ? countTime : 0;
        // A fixed locale keeps the digits in the same form whatever the device language is.
        tvHour.setText(String.format(Locale.CHINA, "%02d", time / 3600));
        tvMinute.setText(String.format(Locale.CHINA, "%02d", time % 3600 / 60));
        tvSecond.setText(String.format(Locale.CHINA, "%02d", time % 60));
    }

    /**
     * 设置倒计时秒数
     */
    public CountDownView setCountTime(long seconds) {
        // Stops a running countdown; the new value does not start moving until startCountDown is
        // called.
        mHandler.removeCallbacks(mTick);
        countTime = seconds;
        showTime();
        return this;
    }

    /**
     * 开始倒计时；已到 0 时只显示 00:00:00
     */
    public CountDownView startCountDown() {
        mHandler.removeCallbacks(mTick);
        // With zero or less, nothing is posted and the listener is not called.
        if (countTime > 0) {
            mHandler.postDelayed(mTick, 1000);
        }
        return this;
    }

    /**
     * 暂停倒计时
     */
    public void pauseCountDown() {
        mHandler.removeCallbacks(mTick);
    }

    /**
     * 停止倒计时并清除回调
     */
    public void destoryCountDownView() {
        pauseCountDown();
        // The view keeps the last time it showed. A later startCountDown would count on from
        // countTime, but no end callback comes until a new listener is set.
        mCountDownEndListener = null;
    }

    public CountDownView setCountDownEndListener(CountDownEndListener listener) {
        mCountDownEndListener = listener;
        return this;
    }

    public CountDownView setHourTvBackgroundRes(int resId) {
        tvHour.setBackgroundResource(resId);
        return this;
    }

    /**
     * The size is in sp, so it scales with the user's font-size setting.
     */
    public CountDownView setHourTvTextSize(int sp) {
        tvHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public CountDownView setHourTvTextColorHex(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        tvHour.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setHourColonTvTextSize(int sp) {
        tvHourColon.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    /**
     * 冒号的宽高(dp)，0 为自适应
     */
    public CountDownView setHourColonTvSize(int width, int height) {
        setSize(tvHourColon, width, height);
        return this;
    }

    public CountDownView setHourColonTvTextColorHex(String color) {
        tvHourColon.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setMinuteTvBackgroundRes(int resId) {
        tvMinute.setBackgroundResource(resId);
        return this;
    }

    public CountDownView setMinuteTvTextSize(int sp) {
        tvMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public CountDownView setMinuteTvTextColorHex(String color) {
        tvMinute.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setMinuteColonTvTextSize(int sp) {
        tvMinuteColon.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    /**
     * 冒号的宽高(dp)，0 为自适应
     */
    public CountDownView setMinuteColonTvSize(int width, int height) {
        setSize(tvMinuteColon, width, height);
        return this;
    }

    public CountDownView setMinuteColonTvTextColorHex(String color) {
        tvMinuteColon.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setSecondTvBackgroundRes(int resId) {
        tvSecond.setBackgroundResource(resId);
        return this;
    }

    public CountDownView setSecondTvTextSize(int sp) {
        tvSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public CountDownView setSecondTvTextColorHex(String color) {
        tvSecond.setTextColor(Color.parseColor(color));
        return this;
    }

    private void setSize(TextView textView, int width, int height) {
        // Every child was added with this LinearLayout's LayoutParams, so the cast holds.
        LayoutParams params = (LayoutParams) textView.getLayoutParams();
        // Zero or less means wrap content. For example, setHourColonTvSize(10, 0) gives a colon 10
        // dp wide with its natural height.
        params.width = width > 0 ? DisplayUtils.dip2px(getContext(), width) : LayoutParams.WRAP_CONTENT;
        params.height = height > 0 ? DisplayUtils.dip2px(getContext(), height) : LayoutParams.WRAP_CONTENT;
        textView.setLayoutParams(params);
    }

    /**
     * 倒计时结束监听
     */
    public interface CountDownEndListener {
        void onCountDownEnd();
    }
}
