/*
 * Swings a view back and forth about its centre on a sine curve, making one full oscillation over
 * the animation's duration. Duration and repeat count are left to the caller.
 */
package com.pelrotra.zfand.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 左右摇摆的动画：绕 View 中心来回转动。
 */
public class CustomRotateAnim extends Animation {

    /**
     * 最大摆动角度
     */
    private static final float MAX_DEGREES = 15f;

    private float pivotX;
    private float pivotY;

    public static CustomRotateAnim getCustomRotateAnim() {
        return new CustomRotateAnim();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // initialize runs before the first frame with the view's size, so a 100 by 60 px view
        // turns about (50, 30).
        pivotX = width / 2f;
        pivotY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // One full swing each run: right, back through the middle, left and back.
        float degrees = (float) (Math.sin(interpolatedTime * Math.PI * 2) * MAX_DEGREES);
        // At t = 0.25 the angle is 15 degrees, at 0.5 it is 0, and at 0.75 it is -15.
        t.getMatrix().setRotate(degrees, pivotX, pivotY);
    }
}
