/*
 * Reports the SDK's own usage events (app launch, where the configuration came from, which service
 * became active) through StatServiceImpl. Every event carries one shared StatSpecifyReportedInfo,
 * so these events are reported under a fixed key, channel and version rather than the host app's
 * settings. Each public method builds an optional Properties map and passes it to trackEvent.
 */
package com.tencent.tac;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tencent.stat.StatServiceImpl;
import com.tencent.stat.StatSpecifyReportedInfo;

import java.util.Properties;

public class TACAppTracker {

    /**
     * Static and shared by every call. The static block fills it once before any method can run,
     * and it turns on immediate sending.
     */
    private static StatSpecifyReportedInfo reportInfo = new StatSpecifyReportedInfo();

    static {
        reportInfo.setAppKey("YOUR_MTA_APP_KEY");
        reportInfo.setInstallChannel("TAC_SDK");
        reportInfo.setVersion("1.3.1");
        reportInfo.setSendImmediately(true);
    }

    public static void onAppLaunched(@NonNull Context ctx) {
        trackEvent(ctx, "app_launched", null);
    }

    public static void onConfigLoaded(@NonNull Context ctx, boolean fromXML) {
        Properties props = new Properties();
        props.put("from", fromXML ? "xml" : "json");
        trackEvent(ctx, "config_loaded", props);
    }

    public static void trackServiceActive(@NonNull String serviceName) {
        Context ctx = TACApplication.getAppContext();
        // Before TACApplication.configure has set the application context, this overload drops the
        // event without reporting anything.
        if (ctx != null) {
            trackServiceActive(ctx, serviceName);
        }
    }

    public static void trackServiceActive(@NonNull Context ctx, @NonNull String serviceName) {
        Properties props = new Properties();
        props.put("name", serviceName);
        trackEvent(ctx, "service_active", props);
    }


    public static void trackEvent(@NonNull Context ctx, @NonNull String eventId, @Nullable Properties props) {
        // A non-null map, even an empty one, takes the key/value path; only null sends a plain
        // event.
        if (props != null) {
            StatServiceImpl.trackCustomKVEvent(ctx, eventId, props, reportInfo);
        } else {
            StatServiceImpl.trackCustomEvent(ctx, eventId, reportInfo);
        }
    }

}
