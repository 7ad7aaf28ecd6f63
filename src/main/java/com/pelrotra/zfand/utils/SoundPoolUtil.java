/*
 * Keeps one process-wide SoundPool, created lazily by getInstance and dropped by destroy, after
 * which getInstance builds a fresh one.
 */
package com.pelrotra.zfand.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Holds the app's SoundPool; destroy releases it when the main page closes. The pool needs no
 * context, so the one passed to getInstance is not kept.
 */
public class SoundPoolUtil {

    private static SoundPoolUtil instance;
    private SoundPool mSoundPool;

    @SuppressWarnings("deprecation")
    private SoundPoolUtil() {
        // At most one stream plays at a time, on the music stream. The deprecated constructor is
        // used here, hence the suppression.
        mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    }

    public static synchronized SoundPoolUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPoolUtil();
        }
        return instance;
    }

    /**
     * Releases the pool; the next getInstance makes a new one.
     */
    public void destroy() {
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
        synchronized (SoundPoolUtil.class) {
            // Clearing only while the singleton is still this object keeps a stale holder's
            // destroy from dropping a newer instance.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
