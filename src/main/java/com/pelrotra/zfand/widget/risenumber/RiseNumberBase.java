package com.pelrotra.zfand.widget.risenumber;

/**
 * Fluent setup for an animated number: the with and set methods return the view so calls can chain
 * before start.
 */
public interface RiseNumberBase {
    /**
     * This method sets the number you want to display
     *
     * @param number the number that you will show
     */
    RiseNumberTextView withNumber(int number);

    /**
     * This method sets the number you want to display
     *
     * @param number the number that you want to show
     */
    RiseNumberTextView withNumber(float number);

    /**
     * This method sets the number you want to display and add a comma between
     * three digits
     *
     * @param number the number that you want to show
     * @param isFormat if true, it will show up like 2,231
     */
    RiseNumberTextView withNumber(float number, boolean isFormat);

    /**
     * Takes a base value with the same comma format option as withNumber. Nothing more about what
     * differs is stated here.
     */
    RiseNumberTextView withTextNum(float base, boolean isFormat);

    /**
     * This method sets the number you want to display and add a comma between
     * three digits
     *
     * @param number the number that you want to show
     * @param isFormat if true, it will show up like 2,231
     */
    RiseNumberTextView withNumber(float number, boolean isFormat, int roundingMode);

    /**
     * @param duration how much milliseconds will it take
     */
    RiseNumberTextView setDuration(long duration);

    /**
     * this can help you let the textview increase the number
     */
    void start();

    /**
     * setOnEnd callback on the end of the animation
     *
     */
    void setOnEnd(RiseNumberTextView.EndListener callback);

}
