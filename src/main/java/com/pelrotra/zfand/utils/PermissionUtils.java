/*
 * Checks the storage write permission and, when it is missing, asks the user for it.
 */
package com.pelrotra.zfand.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions.
 */
public class PermissionUtils {

    /**
     * Request code that the system hands back to the activity's onRequestPermissionsResult with
     * the user's answer. This class never reads that answer.
     */
    private static final int REQUEST_WRITE_PERMISSION = 1001;

    /**
     * 相册写入权限: true when storage write is granted; otherwise asks for it and returns false,
     * so the caller's action runs on the next tap after the user grants it.
     */
    public static boolean setWritePermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The system dialog is shown asynchronously, so the answer is not known when this returns,
        // hence the false.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_WRITE_PERMISSION);
        return false;
    }
}
