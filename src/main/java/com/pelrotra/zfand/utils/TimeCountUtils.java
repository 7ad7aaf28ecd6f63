/*
 * Runs the verification-code button's 60-second countdown. The constructor records the button's
 * look, the caller calls start, CountDownTimer calls onTick about once a second on the thread that
 * built it to show the remaining seconds, and onFinish puts the look back and re-enables the
 * button.
 */
package com.pelrotra.zfand.utils;

import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.pelrotra.zfand.R;

/**
 * 验证码倒计时: counts 60 s down on the get-code button, then gives the button back its text and
 * colour from before the countdown and enables it again.
 */
public class TimeCountUtils extends CountDownTimer {

    private static final long MILLIS_IN_FUTURE = 60 * 1000;
    private static final long COUNT_DOWN_INTERVAL = 1000;

    private final TextView mTextView;
    private final CharSequence mText;
    private final ColorStateList mTextColors;

    /**
     * Keeps the button's text and colour as they are now, before the caller disables it.
     */
    public TimeCountUtils(TextView textView) {
        super(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL);
        mTextView = textView;
        mText = textView.getText();
        mTextColors = textView.getTextColors();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Ticks arrive slightly under whole seconds, so ceil keeps the display running from 60
        // down to 1. For example, 59998 ms shows 60 and 999 ms shows 1.
        mTextView.setText(mTextView.getContext().getString(R.string.module_time_count_resend,
                (int) Math.ceil(millisUntilFinished / 1000.0)));
    }

    @Override
    public void onFinish() {
        mTextView.setText(mText);
        mTextView.setTextColor(mTextColors);
        mTextView.setEnabled(true);
    }

    /**
     * 停止计时: stops the countdown without touching the button, for a page that is closing.
     */
    public void finish() {
        cancel();
    }
}
