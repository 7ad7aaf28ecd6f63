/*
 * Holds the SDK's process-wide state: the options, the application context, the bound user id, the
 * device id and the list of active services. configure or configureWithOptions must run first;
 * each stores the options and context and, only in the app's main process, starts resolving the
 * device id. Services add themselves through TACBaseService.setActive, and notifyIdChanged pushes
 * user-id or device-id changes to a snapshot of that list. Callers that need the device id attach
 * continuations to deviceIdTask, which stays null until configuration has run in the main process.
 */
package com.tencent.tac;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import com.tencent.mid.api.MidCallback;
import com.tencent.mid.api.MidEntity;
import com.tencent.mid.api.MidService;
import com.tencent.mid.b.g;
import com.tencent.mid.util.Util;
import com.tencent.qcloud.core.logger.QCloudLogger;
import com.tencent.qcloud.core.task.TaskExecutors;
import com.tencent.tac.option.TACApplicationOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class TACApplication {

    public static final String TAG = "tacApp";

    private static volatile TACApplicationOptions options = null;

    private static Context appContext = null;

    private static volatile String userId = null;

    private static volatile String deviceId = null;

    private static Task<String> deviceIdTask = null;

    /**
     * Guarded by synchronizing on the list itself. registerService, unregisterService and
     * notifyIdChanged are the only methods that touch it.
     */
    private static final List<TACBaseService> services = new ArrayList<>(10);

    @Nullable
    public static TACApplicationOptions options() {
        return options;
    }

    /**
     * Configure app with default options.
     * @param context application context
     */
    public static void configure(@NonNull Context context) {
        // Checked twice on the volatile field so that only the first caller builds the default
        // options; later calls just log a warning.
        if (options == null) {
            synchronized (TACApplication.class) {
                if (options == null) {
                    options = TACApplicationOptions.newDefaultOptions(context);
                    QCloudLogger.i(TAG, "App configures with default options.");

                    // An Application already is the application context; any other context is
                    // reduced to its application context, so a short-lived Activity is not held in
                    // this static field.
                    if (context instanceof Application) {
                        appContext = context;
                    } else {
                        appContext = context.getApplicationContext();
                    }

                    // Other processes of the same app skip the device-id lookup, so deviceIdTask
                    // stays null there and both continueWhen methods do nothing.
                    if (isMainProcess(context)) {
                        initDeviceId();
                    }
                }
            }
        } else {
            QCloudLogger.w(TAG, "App options is already configured yet.");
        }
    }

    /**
     * Register app with given options.
     *
     * @param context application context.
     * @param settings options.
     */
    public static void configureWithOptions(@NonNull Context context, @NonNull TACApplicationOptions settings) {

        if (options != null) {
            QCloudLogger.w(TAG, "App options is already configured yet.");
            return;
        }

        options = settings;
        QCloudLogger.i(TAG, "App configures with given options.");

        if (context instanceof Application) {
            appContext = context;
        } else {
            appContext = context.getApplicationContext();
        }

        if (isMainProcess(context)) {
            initDeviceId();
        }

    }

    /**
     * Returns true only when a running process has this process's pid and a name equal to the
     * package name, which is the default name of an app's main process. A process named
     * "pkg:remote" gets false.
     */
    private static boolean isMainProcess(@NonNull Context context) {
        ActivityManager am = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();

        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }

        return false;
    }

    @Nullable
    public static Context getAppContext() {
        return appContext;
    }

    @Nullable
    public static String getCurrentUserId() {
        return userId;
    }

    @Nullable
    public static String getDeviceId() {
        return deviceId;
    }

    /**
     * Binds a custom user-id and notifies the active services of the change.
     *
     * @param customId user-id
     */
    public static void bindUserId(@Nullable String customId) {
        userId = customId;
        // With a non-empty id, every active service gets onUserIdChanged. Binding null or ""
        // instead sends onDeviceIdChanged with a null device id, because the second argument here
        // is null.
        notifyIdChanged(userId, null);
    }

    public static void useOpenId(@NonNull String openId) {
        userId = openId;
        notifyIdChanged(userId, null);
    }

    /**
     * Attach a continuation task which runs after device-id is ready.
     *
     * @param continuation operation.
     * @param <T> data type
     */
    public static <T> void continueWhenDeviceIdCompleteOnUiThread(@NonNull Continuation<String, T> continuation) {
        // Does nothing before configuration or outside the main process. The continuation is
        // attached without an executor, unlike the overload below that takes one.
        if (deviceIdTask != null) {
            deviceIdTask.continueWith(continuation);
        }
    }

    public static <T> void continueWhenDeviceIdComplete(@NonNull Continuation<String, T> continuation, @NonNull Executor executor) {
        if (deviceIdTask != null) {
            deviceIdTask.continueWith(continuation, executor);
        }
    }

    static <T extends TACBaseService> void registerService(@NonNull T service) {
        synchronized (services) {
            services.add(service);
        }
    }

    static <T extends TACBaseService> void unregisterService(@NonNull T service) {
        synchronized (services) {
            services.remove(service);
        }
    }


    private static void notifyIdChanged(@Nullable String userId, @Nullable String deviceId) {
        List<TACBaseService> currentServices;
        synchronized (services) {
            // Copying under the lock lets the callbacks run without holding it, so a service can
            // register or unregister from inside its callback without a concurrent-modification
            // failure.
            currentServices = new ArrayList<>(services);
        }

        for (TACBaseService service : currentServices) {
            if (!TextUtils.isEmpty(userId)) {
                service.onUserIdChanged(appContext, userId);
            } else {
                service.onDeviceIdChanged(appContext, deviceId);
            }
        }
    }

    private static void initDeviceId() {
        // A missing context or an already known device id makes this a no-op, so repeated calls do
        // not start a second lookup.
        if (appContext != null && deviceId == null) {
            deviceId = g.a(appContext).f();
            if (!Util.isMidValid(deviceId)) {
                // When the value obtained from g fails Util.isMidValid, the id is requested in the
                // background on the command executor. Services are notified afterwards on the UI
                // thread.
                deviceIdTask = Task.call(new Callable<String>() {

                    @Override
                    public String call() throws Exception {
                        final Object lock = new Object();
                        // wait for the mid callback, at most 30 seconds
                        synchronized (lock) {
                            // The lock is held while the request is made. A callback arriving on
                            // another thread therefore waits at its synchronized block until wait
                            // releases the lock, so its notify cannot come before the wait starts.
                            MidService.requestMid(appContext, new MidCallback() {
                                @Override
                                public void onSuccess(Object response) {
                                    if (response instanceof String) {
                                        deviceId = (String)response;
                                    } else {
                                        // A non-string response is parsed into a MidEntity from
                                        // its string form, and its mid is taken.
                                        deviceId = MidEntity.parse(response.toString()).getMid();
                                    }
                                    synchronized (lock) {
                                        lock.notify();
                                    }
                                }

                                @Override
                                public void onFail(int errCode, String msg) {
                                    // On failure deviceId keeps the earlier invalid value; the
                                    // notify only ends the wait early.
                                    synchronized (lock) {
                                        lock.notify();
                                    }
                                }
                            });
                            lock.wait(TimeUnit.SECONDS.toMillis(30));
                        }
                        // After a timeout or a failure, this returns whatever deviceId holds,
                        // which may still be the invalid value.
                        return deviceId;
                    }

                }, TaskExecutors.COMMAND_EXECUTOR).continueWith(new Continuation<String, String>() {

                    @Override
                    public String then(Task<String> task) throws Exception {
                        QCloudLogger.i(TAG, "Current device id : " + deviceId);
                        // Passing a null user id makes notifyIdChanged call onDeviceIdChanged on
                        // every active service.
                        notifyIdChanged(null, deviceId);
                        return task.getResult();
                    }

                }, TaskExecutors.UI_THREAD_EXECUTOR);
            } else {
                QCloudLogger.i(TAG, "Current device id : " + deviceId);
                // A valid id yields an already completed task, so continuations attached later run
                // against it at once.
                deviceIdTask = Task.forResult(deviceId);
            }
        }
    }

}
