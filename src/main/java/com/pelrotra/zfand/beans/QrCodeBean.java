/*
 * Holds two url strings, a share link and a QR code link. Each is empty by default and exposed
 * through getters, with no setters.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

public class QrCodeBean implements Serializable {

    private String weixinShareUrl = "";
    private String qRcodeUrl = "";

    public String getWeixinShareUrl() {
        return weixinShareUrl;
    }

    public String getqRcodeUrl() {
        return qRcodeUrl;
    }

    @Override
    public String toString() {
        return "QrCodeBean{" +
                "weixinShareUrl='" + weixinShareUrl + '\'' +
                ", qRcodeUrl='" + qRcodeUrl + '\'' +
                '}';
    }
}
