/*
 * Fixed user-facing error messages, in Chinese, for failed requests, timeouts, lost connections
 * and WeChat sign-in.
 */
package com.pelrotra.zfand.base;

/**
 * Error texts the models hand to their listeners' onError.
 */
public class StringConstants {
    public static final String CONNECT_ERROR = "网络请求错误，请稍后重试";
    public static final String CONNECT_TIMEOUT = "网络连接超时，请稍后重试";
    public static final String CONNECT_FAIL = "网络连接失败，请检查网络";
    public static final String WX_ERROR = "微信登录失败，请重试";
}
