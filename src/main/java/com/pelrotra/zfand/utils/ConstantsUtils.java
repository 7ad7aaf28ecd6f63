/*
 * Holds request parameter names, the page size and server addresses built from ApiPost, plus a
 * flag and search hints that other code sets at run time.
 */
package com.pelrotra.zfand.utils;

/**
 * App-wide constants. ApiPost, the backend address, comes from the system property "zfand.api"
 * and defaults to a server on this machine.
 */
public class ConstantsUtils {

    public static String ApiPost = System.getProperty("zfand.api", "http://localhost:8086");

    //公共参数
    public static final String APP_KEY = "app_key";
    public static final String TOKEN = "token";
    public static final String _T = "_t";
    public static final String SIGNATURE = "sign";

    /**
     * Kept as a string so it can go straight into a request map.
     */
    public static final String PAGESIZE = "20";

    //图片
    public static String PICPREFIX = ApiPost + "/shop/pic/";
    public static final String PIC_210 = "_210x210.jpg";
    public static final String PIC_320 = "_320x320.jpg";

    public static String USER_AGREEMENT = ApiPost + "/shop/agreement";

    //审核中
    public static boolean IS_WAITING_REVIEW = false;

    //搜索提示
    public static String HINT_TBK = "";
    public static String HINT_JTK = "";
    public static String HINT_DDK = "";
    public static String HINT_SHK = "";
}
