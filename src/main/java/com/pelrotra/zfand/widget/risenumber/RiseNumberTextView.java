/*
 * Shows a number that counts up on screen. The with… setters and setDuration only store the
 * target, the start value, the decimals, the grouping and the duration. start() turns these into a
 * ValueAnimator that runs from fromNumber to number. Each frame formats the animated float with
 * the stored decimals and grouping and sets it as the text. At the end the exact target is shown
 * and the optional EndListener is told. format reads isFormat and digit on every frame, so
 * changing them mid-run affects the frames still to come.
 */
package com.pelrotra.zfand.widget.risenumber;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数字滚动显示：start 后数字从起始值增长到设定值。
 */
public class RiseNumberTextView extends TextView implements RiseNumberBase {

    /**
     * Target value. It is read again when the animation ends, so the final text shows this field's
     * current value, not the value the animator was built with.
     */
    private float number;
    /**
     * Start value of every run. start() never changes it, so each start counts up from here again,
     * not from the number last shown.
     */
    private float fromNumber;
    /**
     * 小数位数
     */
    private int digit = 2;
    /**
     * 是否三位一逗号
     */
    private boolean isFormat;
    /**
     * Animation length in milliseconds.
     */
    private long duration = 1000;
    private EndListener mEndListener;
    private ValueAnimator mAnimator;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RiseNumberTextView withNumber(int number) {
        // An int target is shown with no decimals and no grouping: 1234 shows as "1234".
        return withNumber(number, false, 0);
    }

    @Override
    public RiseNumberTextView withNumber(float number) {
        // A float target defaults to two decimals, ungrouped.
        return withNumber(number, false, 2);
    }

    @Override
    public RiseNumberTextView withNumber(float number, boolean isFormat) {
        return withNumber(number, isFormat, 2);
    }

    /**
     * 起始数字，下次 start 从它开始增长
     */
    @Override
    public RiseNumberTextView withTextNum(float base, boolean isFormat) {
        this.fromNumber = base;
        // This also sets grouping, replacing whatever the last withNumber call chose.
        this.isFormat = isFormat;
        return this;
    }

    /**
     * The third argument is the number of decimals shown, as every caller passes it (0 or 3).
     */
    @Override
    public RiseNumberTextView withNumber(float number, boolean isFormat, int digit) {
        this.number = number;
        this.isFormat = isFormat;
        this.digit = digit;
        return this;
    }

    @Override
    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void start() {
        // A run still going is cancelled first, so two animators never write the text at once.
        // Cancelling also fires the old run's onAnimationEnd, which shows the target and calls the
        // EndListener.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(fromNumber, number);
        mAnimator.setDuration(duration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is a Float because the animator was built with ofFloat.
                setText(format((Float) animation.getAnimatedValue()));
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The last frame may stop short of the target, so the final text is set from the
                // field itself.
                setText(format(number));
                if (mEndListener != null) {
                    mEndListener.onEndFinish();
                }
            }
        });
        mAnimator.start();
    }

    @Override
    public void setOnEnd(EndListener callback) {
        mEndListener = callback;
    }

    private String format(float value) {
        // With isFormat true and digit 2 the pattern is "#,##0.00", so 1234.5 shows as "1,234.50".
        // With digit 0 no decimal point is added.
        StringBuilder pattern = new StringBuilder(isFormat ? "#,##0" : "0");
        if (digit > 0) {
            pattern.append('.');
            for (int i = 0; i < digit; i++) {
                pattern.append('0');
            }
        }
        DecimalFormat decimalFormat = new DecimalFormat(pattern.toString());
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // Rounds the float's shortest decimal form, so 1.005f with two decimals shows 1.01.
        return decimalFormat.format(new BigDecimal(Float.toString(value)));
    }

    /**
     * 动画结束监听
     */
    public interface EndListener {
        void onEndFinish();
    }
}
