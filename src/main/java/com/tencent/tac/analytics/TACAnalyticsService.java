/*
 * Wraps StatService and StatConfig as a singleton created on first use. start reads the analytics
 * options from the configured TACApplicationOptions, copies them into StatConfig, sets up the
 * hybrid WebView handler and starts the stat service, marking itself active only when that
 * succeeds. While active it is registered with TACApplication, so later user-id bindings arrive
 * through onUserIdChanged. The remaining methods forward tracking calls, converting
 * TACAnalyticsEvent, TACNetworkMetrics and Properties into the library's forms.
 */
package com.tencent.tac.analytics;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;

import com.tencent.qcloud.core.logger.QCloudLogger;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;
import com.tencent.stat.hybrid.StatHybridHandler;
import com.tencent.tac.TACApplication;
import com.tencent.tac.TACBaseService;
import com.tencent.tac.option.TACApplicationOptions;

import java.util.Enumeration;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class TACAnalyticsService extends TACBaseService {

    private static volatile TACAnalyticsService instance;

    @NonNull
    public static TACAnalyticsService getInstance() {
        // Checked twice on the volatile field so that concurrent first calls still create a single
        // instance.
        if (instance == null) {
            synchronized (TACAnalyticsService.class) {
                if (instance == null) {
                    instance = new TACAnalyticsService();
                }
            }
        }
        return instance;
    }

    private TACAnalyticsService() {
    }

    @Override
    protected void onUserIdChanged(@NonNull Context appContext, @Nullable String userId) {
        // TACApplication notifies only registered services, and setActive(true) is what registers
        // this one, so this runs only after a successful start.
        StatConfig.setCustomUserId(appContext, userId);
    }

    public void start(@NonNull Context ctx) {

        // A second start after a successful one returns here. A failed start leaves the service
        // inactive, so start can be called again.
        if (isActive()) {
            return;
        }

        // Requires TACApplication.configure or configureWithOptions to have run; otherwise the
        // service logs a warning and stays inactive.
        TACApplicationOptions appOptions = TACApplication.options();
        if (appOptions == null) {
            QCloudLogger.w(TACApplication.TAG, "TACApplicationOptions is Null. Analytics Service cannot work !");
            return;
        }

        // The cast expects the sub-options registered under "analytics" to be a
        // TACAnalyticsOptions.
        TACAnalyticsOptions options = (TACAnalyticsOptions) appOptions.sub("analytics");
        if (TextUtils.isEmpty(options.appKey)) {
            QCloudLogger.w(TACApplication.TAG, "No valid AppKey. Analytics Service cannot work !");
            return;
        }

        // Configuration is applied before startStatService so the library starts with these
        // settings. The application context is passed because applyStatConfig casts it to
        // Application.
        applyStatConfig(options, appOptions, ctx.getApplicationContext());
        initHybridHandler(ctx);

        try {
            StatService.startStatService(ctx, options.appKey, "3.4.7");
            // Activating only after the call means a thrown MtaSDkException skips registration
            // with TACApplication.
            setActive(true);
            QCloudLogger.i(TACApplication.TAG, "Analytics Service starts successfully.");
        } catch (MtaSDkException mta) {
            mta.printStackTrace();
            QCloudLogger.w(TACApplication.TAG, "start Analytics Service failed by : " + mta);
        }

    }

    private void initHybridHandler(@NonNull Context context) {
        StatHybridHandler.init(context);
    }

    private void applyStatConfig(@NonNull TACAnalyticsOptions options, @NonNull TACApplicationOptions settings, @NonNull Context ctx) {

        QCloudLogger.d(TACApplication.TAG,"Analytics set appKey = %s, channel = %s, userId = %s, strategy = %s"
                , options.appKey, options.channel, TACApplication.getCurrentUserId(), options.strategy.name());

        // Narrows the long timeout to int through Double; the default 30 000 ms passes through
        // unchanged.
        StatConfig.setSessionTimoutMillis(Double.valueOf(options.sessionTimeout).intValue());

        StatConfig.setMaxSendRetryCount(options.maxSendRetryCount);
        StatConfig.setEnableConcurrentProcess(options.enableMultiProcess);
        StatConfig.setDebugEnable(settings.isEnableLogging());
        StatConfig.setEnableSmartReporting(options.smartReporting);
        StatConfig.setMaxReportEventLength(Double.valueOf(options.maxReportEventLength).intValue());
        // Integer division truncates: the default 10 800 000 ms gives 180 minutes, and anything
        // under 60 000 ms gives 0.
        StatConfig.setSendPeriodMinutes((int)(options.sendPeriodMillis / 60000L)); //计算以分钟为单位
        StatConfig.setMaxBatchReportCount(options.minBatchReportCount);
        // Looked up by constant name, so TACAnalyticsStrategy and StatReportStrategy must share
        // names or valueOf throws IllegalArgumentException.
        StatConfig.setStatSendStrategy(StatReportStrategy.valueOf(options.strategy.name()));
        StatConfig.setMaxParallelTimmingEvents(options.maxParallelTimingEvents);
        StatConfig.setMaxSessionStatReportCount(options.maxSessionStatReportCount);
        StatConfig.setMaxDaySessionNumbers(options.maxDaySessionNumbers);
        StatConfig.setMaxStoreEventCount(options.maxStoreEventCount);

        StatConfig.setAppKey(ctx, options.appKey);
        StatConfig.setTLinkStatus(options.tlinkEnabled);
        StatConfig.setEnableAutoMonitorActivityCycle(options.autoTrackPageView);

        if (options.channel != null) {
            StatConfig.setInstallChannel(ctx, options.channel);
        }

        // 用户关联设置
        if (!TextUtils.isEmpty(TACApplication.getCurrentUserId())){
            // Covers a user id bound before start. Ids bound later reach the library through
            // onUserIdChanged.
            StatConfig.setCustomUserId(ctx, TACApplication.getCurrentUserId());
        }

        //绑定application
        StatService.setContext(ctx.getApplicationContext());

        //enable to monitor activity lifecycle
        if (options.autoTrackPageView) {
            // The cast relies on ctx being the application context, which start supplies.
            StatService.registerActivityLifecycleCallbacks((Application) ctx);
        }

    }

    public void monitorWebViewEvent(@NonNull WebView webView) {
        // Checked explicitly because @NonNull is only an annotation and does not stop a null
        // argument at runtime.
        if (webView == null) {
            throw new IllegalArgumentException("WebView is null");
        }
        StatHybridHandler.initWebSettings(webView.getSettings());
    }

    public boolean handleWebViewUrl(@NonNull WebView webView, @NonNull String url) {
        return StatHybridHandler.handleWebViewUrl(webView, url);
    }

    public void invokeTBSSdkOnUiThread(@NonNull Context context) {
        StatConfig.invokeTBSSdkOnUiThread(context);
    }

    public void exchangeNewSession(@NonNull Context context) {
        StatService.startNewSession(context);
    }

    public void trackPageAppear(@NonNull Context ctx, @NonNull String page) {
        StatService.trackBeginPage(ctx, page);
    }

    public void trackPageDisappear(@NonNull Context ctx, @NonNull String page) {
        StatService.trackEndPage(ctx, page);
    }

    public void trackEvent(@NonNull Context ctx, @NonNull TACAnalyticsEvent event) {
        if (event == null || ctx == null) {
            throw new IllegalArgumentException("event or context is null");
        }

        // Non-null properties choose the key/value variant. Otherwise the parameter array is
        // passed, and the shown TACAnalyticsEvent constructors always leave it null.
        if (event.getProperties() != null) {
            StatService.trackCustomKVEvent(ctx, event.getEventId(), event.getProperties());
        } else {
            StatService.trackCustomEvent(ctx, event.getEventId(), event.getEventParams());
        }
    }

    public void trackEventDurationBegin(@NonNull Context ctx, @NonNull TACAnalyticsEvent event) {
        if (event == null || ctx == null) {
            throw new IllegalArgumentException("event or context is null");
        }

        if (event.getProperties() != null) {
            StatService.trackCustomBeginKVEvent(ctx, event.getEventId(), event.getProperties());
        } else {
            StatService.trackCustomBeginEvent(ctx, event.getEventId(), event.getEventParams());
        }
    }

    public void trackEventDurationEnd(@NonNull Context ctx, @NonNull TACAnalyticsEvent event) {
        if (event == null || ctx == null) {
            throw new IllegalArgumentException("event or context is null");
        }

        if (event.getProperties() != null) {
            StatService.trackCustomEndKVEvent(ctx, event.getEventId(), event.getProperties());
        } else {
            StatService.trackCustomEndEvent(ctx, event.getEventId(), event.getEventParams());
        }
    }

    public void trackEventDuration(@NonNull Context ctx, @NonNull TACAnalyticsEvent event, long millisecond) {
        if (event == null || ctx == null) {
            throw new IllegalArgumentException("event or context is null");
        }

        // Converted to whole seconds by truncation: 2 500 ms becomes 2, and anything under 1 000
        // ms becomes 0.
        final int seconds = (int) (millisecond / 1000);

        // Always uses the key/value form and passes the properties even when they are null.
        StatService.trackCustomKVTimeIntervalEvent(ctx, seconds, event.getEventId(), event.getProperties());
    }

    public void trackNetworkMetrics(@NonNull Context ctx, @NonNull TACNetworkMetrics metrics) {
        if (metrics == null || ctx == null) {
            throw new IllegalArgumentException("metrics or context is null");
        }

        // Sends the StatAppMonitor that the metrics builder has been filling.
        StatService.reportAppMonitorStat(ctx, metrics.getMonitor());
    }
    
    public void setUserProperties(@NonNull Context ctx, @NonNull Properties properties) {
        if (properties == null || ctx == null) {
            throw new IllegalArgumentException("properties or context is null");
        }
        try {
            JSONObject json = new JSONObject();
            // propertyNames also walks the Properties defaults, so inherited entries are reported
            // too.
            Enumeration<?> it = properties.propertyNames();
            while (it.hasMoreElements()) {
                String key = (String)it.nextElement();
                // getProperty returns null for a non-string value, and JSONObject.put with a null
                // value stores nothing, so such entries are dropped.
                Object currentValue = properties.getProperty(key);
                json.put(key, currentValue);
            }
            StatService.reportCustomProperty(ctx, json);
        } catch (JSONException e) {
            // A JSON failure only prints the stack trace, and no properties are reported.
            e.printStackTrace();
        }
    }

    @Nullable
    public String getCustomProperty(@NonNull Context ctx, @NonNull String key) {
        return StatConfig.getCustomProperty(ctx, key);
    }

    @Nullable
    public String getCustomProperty(@NonNull Context ctx, @NonNull String key, @NonNull String def) {
        return StatConfig.getCustomProperty(ctx, key, def);
    }

    public void sendEvents(@NonNull Context ctx, int num) {
        StatService.commitEvents(ctx, num);
    }

    public void flushData(@NonNull Context ctx) {
        StatService.flushDataToDB(ctx);
    }
}
