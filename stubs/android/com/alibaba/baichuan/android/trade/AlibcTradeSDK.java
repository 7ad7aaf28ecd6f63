/*
 * Stand-in for the Baichuan trade SDK entry point. The stand-in holds no SDK resources, so
 * releasing them does nothing.
 */
package com.alibaba.baichuan.android.trade;

public final class AlibcTradeSDK {

    private AlibcTradeSDK() {
    }

    /** Releases the SDK when a screen that used it closes (name as the SDK spells it). */
    public static void destory() {
    }
}
