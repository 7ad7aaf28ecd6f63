/*
 * Holds the analytics settings that TACAnalyticsService turns into StatConfig calls. A private
 * constructor loads values from either Android resources or a JSON object through the base class's
 * typed loaders, each with a given default, and then fixes the remaining limits in code. The
 * fluent setters change selected fields afterwards and return this for chaining. The fields are
 * package-private so that the service can read them directly.
 */
package com.tencent.tac.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tencent.tac.option.TACApplicationOptions;
import com.tencent.tac.option.TACServiceOptions;

import org.json.JSONObject;

public final class TACAnalyticsOptions extends TACServiceOptions {

    long sessionTimeout; //long 会话超时时长，单位毫秒

    String appKey; //string应用的唯一标识

    boolean autoTrackPageView; //boolean 是否自动统计页面

    String channel; //string app channel

    boolean enableMultiProcess; //boolean 是否允许多进程收集数据

    boolean smartReporting; //boolean 省电模式（默认：false）

    int minBatchReportCount; //int 批量上报数量（默认值：30）

    long sendPeriodMillis; //long 定期发送的间隔，单位毫秒（默认3小时）

    /**
     * Set in loadConfig. The service converts it to StatReportStrategy by constant name, so both
     * enums need matching names.
     */
    TACAnalyticsStrategy strategy; //enum 上报策略
    boolean tlinkEnabled; //boolean TLink 开关
    int maxSendRetryCount; //int 向服务器发送失败时重试的最大次数（3次）
    long maxReportEventLength; //long 单条事件的最大上报长度（4KB）
    int maxParallelTimingEvents; //int 并行的最大计时器数目（4K个）

    int maxSessionStatReportCount; //int Session一次统计最大上报数量

    int maxDaySessionNumbers; //int 每日最大会话数（100）

    int maxStoreEventCount; //int 最大缓存的条数（500000条）



    @SuppressWarnings("unused")
    private TACAnalyticsOptions(@NonNull Context context, @NonNull Resources res) {
        // "analytics" is also the name TACAnalyticsService passes to appOptions.sub.
        super("analytics");
        // Each constructor passes null for the source it does not use, so exactly one of res and
        // json is non-null.
        loadConfig(context, res, null);
    }

    @SuppressWarnings("unused")
    private TACAnalyticsOptions(@NonNull Context context, @NonNull JSONObject json) {
        super("analytics");
        loadConfig(context, null, json);
    }

    private void loadConfig(@NonNull Context context, @Nullable Resources res, @Nullable JSONObject json) {
        setAutoStart(loadBooleanValue(res, json, "enable", true));

        // Defaults: a 30 000 ms session timeout, 30 events per batch, and 3 × 60 × 60 × 1000 = 10
        // 800 000 ms between periodic sends.
        sessionTimeout = loadLongValue(res, json, "sessionTimeoutMillis", 30 * 1000L);

        enableMultiProcess = loadBooleanValue(res, json, "multiProcess", true);

        smartReporting = loadBooleanValue(res, json, "smartReporting", false);

        minBatchReportCount = loadIntegerValue(res, json, "minBatchReportCount", 30);

        sendPeriodMillis = loadLongValue(res, json, "sendPeriodMillis", 3 * 60 * 60 * 1000L);

        // Debuggable builds always report instantly and ignore any configured strategy.
        if (TACApplicationOptions.isDebuggable()) {
            strategy = TACAnalyticsStrategy.INSTANT;
        } else {
            // The stored code is used as an index into TACAnalyticsStrategy.values(), so
            // reordering the enum changes what existing configurations mean. The default is the
            // ordinal of BATCH.
            int strategyCode = loadIntegerValue(res, json, "strategy", TACAnalyticsStrategy.BATCH.ordinal());
            strategy = TACAnalyticsStrategy.values()[strategyCode];
        }

        // Has no default. The service refuses to start when this stays null or empty.
        appKey = loadStringValue(res, json, "appKey", null);
        channel = readChannel(context);
        // The limits below are not read from configuration and have no setters here: 3 retries, 4
        // × 1024 = 4096 for both event length and parallel timers, 100 sessions a day, and 500 000
        // stored events.
        tlinkEnabled = false;
        autoTrackPageView = loadBooleanValue(res, json, "autoTrackPageView", true);
        maxSendRetryCount = 3;
        maxReportEventLength = 4 * 1024;
        maxParallelTimingEvents = 4 * 1024;
        maxSessionStatReportCount = 0;
        maxDaySessionNumbers = 100;
        maxStoreEventCount = 500 * 1000;
    }

    @NonNull
    private String readChannel(@NonNull Context context) {
        // Reads the channel from the application's meta-data. A missing bundle, a missing or empty
        // entry, or a failed lookup all give "TAC".
        PackageManager pm = context.getPackageManager();

        try {
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
            if (ai.metaData != null) {
                // A value that is not a string, for example a number, falls back to the default.
                Object value = ai.metaData.get("com.tencent.tac.channel");
                String channel = value instanceof String ? (String) value : null;
                if (!TextUtils.isEmpty(channel)) {
                    return channel;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "TAC";
    }

    @Nullable
    public String getAppKey() {
        return appKey;
    }

    /**
     * <p>超过这个时间没有返回到应用就当做是新的会话（单位：毫秒）</p>
     *
     * @param val timeout millisecond
     * @return current options
     */
    @NonNull
    public TACAnalyticsOptions sessionTimeoutMillis(long val) {
        sessionTimeout = val;
        return this;
    }

    /**
     * <p>设置应用渠道。</p>
     */
    @NonNull
    public TACAnalyticsOptions setChannel(String channel) {
        // Unlike the loaded value, this can be set to null; the service then leaves the install
        // channel unset.
        this.channel = channel;
        return this;
    }

    /**
     * 设置是否允许多进程收集数据
     *
     * @param val true valid or false
     * @return current options
     */
    @NonNull
    public TACAnalyticsOptions multiProcess(boolean val) {
        this.enableMultiProcess = val;
        return this;
    }

    /**
     * <p>是否自动统计页面。</p>
     */
    @NonNull
    public TACAnalyticsOptions setAutoTrackPageViewEnabled(boolean enableAutoTrackPageView) {
        this.autoTrackPageView = enableAutoTrackPageView;
        return this;
    }

    /**
     * <p>wifi网络启动后全部上报机制</p>
     *
     * @param val true valid or false
     */
    @NonNull
    public TACAnalyticsOptions setWifiInstantSendEnabled(boolean val) {
        // Writes the same smartReporting field that the "smartReporting" configuration entry
        // loads.
        smartReporting = val;
        return this;
    }

    /**
     * <p>批量上报的数量</p>
     *
     * @param val count threshold
     * @return current options
     */
    @NonNull
    public TACAnalyticsOptions minBatchReportCount(int val) {
        this.minBatchReportCount = val;
        return this;
    }

    /**
     * <p>定期上报的间隔，单位毫秒</p>
     *
     * @param val millisecond
     * @return current options
     */
    @NonNull
    public TACAnalyticsOptions sendPeriodMillis(long val) {
        this.sendPeriodMillis = val;
        return this;
    }

    /**
     * <p>通过TACAnalytics的上报策略来决定上报数据的频率</p>
     *
     * @param val strategy value
     * @return current options
     */
    @NonNull
    public TACAnalyticsOptions strategy(@NonNull TACAnalyticsStrategy val) {
        // Calling this after construction overrides even the INSTANT strategy forced for
        // debuggable builds.
        this.strategy = val;
        return this;
    }

}
