/*
 * Wraps a response with an integer code, a message and a WxPayBean payload. The outer fields have
 * no initializers: code is 0, and msg and data are null until set, so callers should test data
 * before reading its fields. The payload's string fields all start empty, so once data exists its
 * getters return empty strings rather than null for anything left unfilled.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

public class PayWxBean implements Serializable {

    private int code;
    private String msg;
    private WxPayBean data;

    /**
     * Read code and msg before getData, since data stays null when nothing filled it.
     */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public WxPayBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "PayWxBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Payload type, nested static and Serializable so it can be serialized inside the outer bean.
     * All eight strings default to empty.
     */
    public static class WxPayBean implements Serializable {
        private String packageValue = "";
        private String appid = "";
        private String sign = "";
        private String partnerid = "";
        private String prepayid = "";
        private String noncestr = "";
        private String timestamp = "";
        private String result = "";//支付宝订单信息（payType 为 ALIPAY 时）

        public String getPackageValue() {
            return packageValue;
        }

        public String getAppid() {
            return appid;
        }

        public String getSign() {
            return sign;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        @Override
        public String toString() {
            return "PayWxBean{" +
                    "packageValue='" + packageValue + '\'' +
                    ", appid='" + appid + '\'' +
                    ", sign='" + sign + '\'' +
                    ", partnerid='" + partnerid + '\'' +
                    ", prepayid='" + prepayid + '\'' +
                    ", noncestr='" + noncestr + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    '}';
        }
    }
}
