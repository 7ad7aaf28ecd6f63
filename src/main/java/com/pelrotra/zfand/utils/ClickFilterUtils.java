/*
 * One static timestamp is shared by every caller, so a passed tap on any guarded control blocks
 * taps on all the others for FILTER_TIME.
 */
package com.pelrotra.zfand.utils;

/**
 * Guards against double taps: a click within FILTER_TIME ms of the last passed one is dropped.
 */
public class ClickFilterUtils {

    private static final long FILTER_TIME = 1000;
    private static long lastClickTime = 0;

    /**
     * @return true when the click comes too soon after the last one and must be dropped
     */
    public static boolean filter() {
        long time = System.currentTimeMillis();
        // Dropped clicks do not move the window: with the last passed click at 5000 ms, a click at
        // 5600 is dropped and one at 6000 passes. abs also drops clicks when the clock has moved
        // back less than a second.
        if (Math.abs(time - lastClickTime) < FILTER_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
