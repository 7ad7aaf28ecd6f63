/*
 * Stand-in for the hjq Toast library. Here it shows a plain short android.widget.Toast with the
 * application context, moving the call to the main thread when it comes from another thread.
 */
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static Context sContext;
    private static Handler sMainHandler;

    private ToastUtils() {
    }

    /**
     * Keeps the application context; must run before the first show, normally in
     * Application.onCreate.
     */
    public static void init(Application application) {
        sContext = application.getApplicationContext();
        sMainHandler = new Handler(Looper.getMainLooper());
    }

    public static void show(final CharSequence text) {
        if (sContext == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(sContext, text, Toast.LENGTH_SHORT).show();
        } else {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(sContext, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
