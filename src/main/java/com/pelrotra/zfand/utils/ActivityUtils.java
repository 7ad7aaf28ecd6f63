/*
 * Starts another page by class, by class name or by link, copying an optional bundle into the
 * intent's extras. The isFinish variants call finish only after the start call has returned.
 * Lookup failures, such as an unknown class name or no app for a link, are caught and reported
 * through ExceptionUtils instead of being thrown.
 */
package com.pelrotra.zfand.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Page starters; isFinish closes the calling page after the start.
 */
public class ActivityUtils {

    public static void startActivity(Activity activity, Class<?> cls, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(activity, cls);
        // A null bundle leaves the intent with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    /**
     * Starts a page named by its class name, as given by the server.
     */
    public static void startActivity(Activity activity, String className, Bundle bundle, boolean isFinish) {
        try {
            // Class.forName needs the fully qualified name, such as
            // com.pelrotra.zfand.ui.WebH5Activity; a short name is not found, and nothing opens.
            startActivity(activity, Class.forName(className), bundle, isFinish);
        } catch (ClassNotFoundException e) {
            // getStackTrace()[1] is the frame of this method's caller, so the reported line is
            // where the caller asked for the page.
            ExceptionUtils.getInstance().logger(e.getMessage(), "ActivityUtils", new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    /**
     * Opens a link (such as another app's scheme) with whichever app handles it.
     */
    public static void startActivity(Activity activity, String url) {
        try {
            // With no app able to handle the link, startActivity throws ActivityNotFoundException,
            // which is caught below, and the current page stays as it is.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ExceptionUtils.getInstance().logger(e.getMessage(), "ActivityUtils", new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode, boolean isFinish) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // requestCode comes back through the caller's onActivityResult, but only while the caller
        // is still open, so isFinish would leave no page to receive it.
        activity.startActivityForResult(intent, requestCode);
        if (isFinish) {
            activity.finish();
        }
    }

    /**
     * Brings the main page back on top of the task, clearing the pages above it.
     */
    public static void startMainActivity(Activity activity, Class<?> cls, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // CLEAR_TOP finishes the pages above an existing instance of cls. SINGLE_TOP makes that
        // instance receive the intent through onNewIntent instead of being created again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }
}
