/*
 * Saves a network picture into the shared pictures folder. run asks Glide for the original file,
 * copies it into a subfolder as a new JPEG, asks the media scanner to index it, and then reports
 * exactly one outcome to ImageDownLoadCallBack. Any failure along the way, from the download to
 * the copy, ends in onDownLoadFailed.
 */
package com.pelrotra.zfand.utils.downloadimage;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.pelrotra.zfand.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads a picture through Glide and copies it into the pictures folder. Meant to run on its
 * own thread; the callback is called on that thread.
 */
public class DownLoadImageService implements Runnable {

    private final Context context;
    private final String url;
    private final ImageDownLoadCallBack callBack;

    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.context = context;
        this.url = url;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        File saved = null;
        try {
            // get() blocks until Glide has the original file in its disk cache.
            File file = Glide.with(context)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            if (file != null && file.exists()) {
                // Glide's cached file is copied rather than moved, because the disk cache still
                // owns it.
                saved = saveToPictures(file);
            }
        } catch (Exception e) {
            // The error is only logged here. saved stays null, so the failure callback still runs
            // below.
            LogUtils.logi("DownLoadImageService " + url, e);
        }
        if (saved != null) {
            // Scanning makes the new file show up in gallery apps. No scan callback is passed, so
            // the success callback does not wait for the scan.
            MediaScannerConnection.scanFile(context, new String[]{saved.getAbsolutePath()}, null, null);
            callBack.onDownLoadSuccess(saved.getAbsolutePath());
        } else {
            callBack.onDownLoadFailed();
        }
    }

    /**
     * Copies the downloaded file to a new JPEG in the pictures folder; null if that fails.
     */
    private File saveToPictures(File source) throws Exception {
        // Writing to the public pictures folder needs storage write permission, which
        // PermissionUtils.setWritePermission requests. Without it, the output stream throws and
        // run reports failure.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "zfand");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // A millisecond timestamp names each file, so repeated saves of one picture make separate
        // files.
        File target = new File(dir, "image_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams even when a read or write throws.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return target;
    }
}
