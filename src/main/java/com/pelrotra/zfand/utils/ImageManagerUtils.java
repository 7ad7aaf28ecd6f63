/*
 * Renders a view into a JPEG in a folder under the public pictures directory and registers it with
 * the media scanner so the gallery can list it.
 */
package com.pelrotra.zfand.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves pictures of the app's pages into the phone's album.
 */
public class ImageManagerUtils {

    /**
     * Draws the view as it is laid out into a JPEG in the pictures folder and tells the media
     * scanner about it.
     *
     * @return the saved file's path, or "" when the view has no size or the file cannot be written
     */
    public static String saveImageToGallery(View view) {
        // A view that is not yet laid out has zero size, and createBitmap throws for that, so the
        // method returns early.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return "";
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "zfand");
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        // The millisecond time in the name keeps successive saves from overwriting each other.
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            LogUtils.logi("ImageManagerUtils save failed", e);
            return "";
        } finally {
            // Runs on both the success and failure paths, because the bitmap is not needed once it
            // is written or abandoned.
            bitmap.recycle();
        }
        // Without the scan the file exists on disk, but the gallery does not list it until a later
        // scan.
        MediaScannerConnection.scanFile(view.getContext(), new String[]{file.getAbsolutePath()}, null, null);
        return file.getAbsolutePath();
    }
}
