/*
 * Measures and clears Glide's image caches. getCacheSize walks Glide's default disk cache folder
 * and sums the file sizes, and clearImageAllCache empties the caches on the threads Glide
 * requires.
 */
package com.pelrotra.zfand.utils.glide;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of Glide's image cache.
 */
public class GlideCacheUtils {

    /**
     * Built eagerly and holds no state, so one shared instance is enough.
     */
    private static final GlideCacheUtils instance = new GlideCacheUtils();

    public static GlideCacheUtils getInstance() {
        return instance;
    }

    /**
     * Size of Glide's disk cache in megabytes with one decimal, e.g. "1.5M"; an empty cache gives
     * "0.0M".
     */
    public String getCacheSize(Context context) {
        // Measures the folder Glide uses by default inside the app cache directory. For example,
        // 1,572,864 bytes divided by 1,048,576 is 1.5, shown as "1.5M".
        long size = getFolderSize(new File(context.getCacheDir(), InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR));
        return new BigDecimal(size).divide(new BigDecimal(1024 * 1024), 1, RoundingMode.HALF_UP).toPlainString() + "M";
    }

    /**
     * Clears the memory cache (main thread only, as Glide requires) and the disk cache (always on a
     * background thread, as Glide requires).
     */
    public void clearImageAllCache(final Context context) {
        // When called from a background thread, only the disk cache is cleared and the memory
        // cache is left as it is.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
            // The disk clear runs on a new thread so the main thread is not blocked. The method
            // returns before it ends, so a size read right afterwards may still show the old
            // value.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    /**
     * A missing path counts as 0, a file as its length, and a folder as the recursive sum.
     * listFiles gives null for an unreadable folder, which adds nothing.
     */
    private long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
