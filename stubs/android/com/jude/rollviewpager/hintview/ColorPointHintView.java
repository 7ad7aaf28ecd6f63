/*
 * Stand-in for RollViewPager's dot hint: draws one dot per page in a row, the current page's dot
 * in the focus colour and the others in the normal colour. With one page or none it draws nothing.
 */
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.jude.rollviewpager.HintView;

public class ColorPointHintView extends View implements HintView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mFocusColor;
    private final int mNormalColor;
    private final float mRadius;
    private final float mGap;
    private int mCount;
    private int mCurrent;

    /**
     * @param focusColor  colour (not a resource id) of the current page's dot
     * @param normalColor colour (not a resource id) of the other dots
     */
    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        mFocusColor = focusColor;
        mNormalColor = normalColor;
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mGap = 8 * density;
        int padding = (int) (8 * density);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    public void setPageCount(int count) {
        if (count != mCount) {
            mCount = count;
            requestLayout();
        }
        invalidate();
    }

    @Override
    public void setCurrent(int position) {
        mCurrent = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dots = mCount > 1 ? mCount * 2 * mRadius + (mCount - 1) * mGap : 0;
        int width = getPaddingLeft() + getPaddingRight() + (int) Math.ceil(dots);
        int height = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(2 * mRadius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCount <= 1) {
            return;
        }
        float y = getPaddingTop() + mRadius;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mCurrent ? mFocusColor : mNormalColor);
            float x = getPaddingLeft() + mRadius + i * (2 * mRadius + mGap);
            canvas.drawCircle(x, y, mRadius, mPaint);
        }
    }
}
