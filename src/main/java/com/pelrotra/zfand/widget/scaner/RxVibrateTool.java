package com.pelrotra.zfand.widget.scaner;

import android.content.Context;
import android.os.Vibrator;

/**
 * Desc   : 手机震动的工具类
 */


public class RxVibrateTool {

    /**
     * Holds the last vibrator used so that vibrateStop can cancel it. It stays null until one of
     * the vibrate methods has run.
     */
    private static Vibrator vibrator;

    /**
     * @param context  上下文
     * @param millisecond     毫秒数
     *                <p></>
     *                <requires>VIBRATE权限</requires>
     */

    public static void vibrateOnce(Context context, int millisecond) {
        // Each call looks up the service again and replaces the stored reference.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(millisecond);
    }

    /**
     * @param context 上下文
     * @param pattern  震动的形式 new long[]{100,10,100,1000}
     * @param repeat   指定 pattern 的索引，意思是从哪个索引的位置开始重复震动，当repeat为-1的时候 不重复，为0 一直从开始索引的位置重复震动
     *                 <p></>
     *                 <requires>VIBRATE权限</requires>
     */
    public static void vibrateComplicated(Context context, long[] pattern, int repeat) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // With repeat 0 the pattern loops until vibrateStop is called. With -1 it plays once.
        vibrator.vibrate(pattern, repeat);
    }

    /**
     * 关闭震动
     */
    public static void vibrateStop() {
        // Calling this before any vibration does nothing.
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
