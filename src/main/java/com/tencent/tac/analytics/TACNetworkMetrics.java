/*
 * Builds the measurement of one network request. The constructor wraps a new StatAppMonitor named
 * by the method string, each setter writes straight into it and returns this for chaining, and
 * TACAnalyticsService.trackNetworkMetrics reports the monitor obtained through getMonitor.
 */
package com.tencent.tac.analytics;

import android.support.annotation.NonNull;

import com.tencent.stat.StatAppMonitor;

public class TACNetworkMetrics {

    /**
     * Intended values for setResultType: 0 for success, 1 for failure, 2 for a logic failure.
     * setResultType itself accepts any int and forwards it unchecked.
     */
    public static final int SUCCESS_RESULT_TYPE = 0;

    public static final int FAILURE_RESULT_TYPE = 1;

    public static final int LOGIC_FAILURE_RESULT_TYPE = 2;

    /**
     * Created once in the constructor and never replaced, so getMonitor always returns the object
     * the setters have filled.
     */
    private StatAppMonitor monitor;

    public TACNetworkMetrics(@NonNull String method) {
        monitor = new StatAppMonitor(method);
    }

    @NonNull
    StatAppMonitor getMonitor() {
        return monitor;
    }

    /**
     * 请求耗时（毫秒数）。
     *
     * @param millisecondsConsume 该次请求的耗时（毫秒）
     */
    @NonNull
    public TACNetworkMetrics setMillisecondsConsume(long millisecondsConsume) {
        monitor.setMillisecondsConsume(millisecondsConsume);
        return this;
    }

    /**
     * 请求包大小（Byte）
     *
     * @param reqSize 该次请求的请求包大小
     */
    @NonNull
    public TACNetworkMetrics setReqSize(long reqSize) {
        monitor.setReqSize(reqSize);
        return this;
    }


    /**
     * 响应包大小（Byte）
     *
     * @param respSize 该次请求的响应包大小
     */
    @NonNull
    public TACNetworkMetrics setRespSize(long respSize) {
        monitor.setRespSize(respSize);
        return this;
    }

    /**
     * 返回结果的类型。
     *
     * @param resultType 该次请求的返回结果
     */
    @NonNull
    public TACNetworkMetrics setResultType(int resultType) {
        monitor.setResultType(resultType);
        return this;
    }

    /**
     * 错误码。
     *
     * @param returnCode 该次请求的错误码
     */
    @NonNull
    public TACNetworkMetrics setReturnCode(int returnCode) {
        monitor.setReturnCode(returnCode);
        return this;
    }

    /**
     * 抽样率
     * @param sampling 数据量较大时抽样
     */
    @NonNull
    public TACNetworkMetrics setSampling(int sampling) {
        monitor.setSampling(sampling);
        return this;
    }
}
