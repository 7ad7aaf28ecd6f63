/*
 * Builds a centred vertical pair in code, a default ProgressBar above a loading string, and shows
 * or hides the whole group.
 */
package com.pelrotra.zfand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.utils.DisplayUtils;

/**
 * 加载中提示：转圈加文字，show 显示，hide 隐藏。
 */
public class MyLoading extends LinearLayout {

    public MyLoading(Context context) {
        this(context, null);
    }

    public MyLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView tvLoading = new TextView(context);
        tvLoading.setText(R.string.module_widget_loading);
        // 8 dp of top padding puts space between the text and the spinner.
        tvLoading.setPadding(0, DisplayUtils.dip2px(context, 8), 0, 0);
        addView(tvLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        // Uses GONE rather than INVISIBLE, so the hidden view takes no room in its parent's
        // layout.
        setVisibility(GONE);
    }
}
