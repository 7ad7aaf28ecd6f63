/*
 * Mutable holder that the detail page fills field by field through setters and passes in a Bundle
 * to the share dialog, which reads it back through getters. Every field starts as "", so a field
 * the page never sets reaches the dialog as an empty string, not null. shareType has a setter but
 * no getter, so outside code can write it but sees it only through toString.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

/**
 * What a goods detail page hands to the share dialog (in a Bundle). Filled on the client, not by
 * the server. Prices and amounts are number strings.
 */
public class GoodsDetailShareBean implements Serializable {
    private String shareTitle = "";
    private String sharePic = "";
    private String sharePrice = "";//原价
    private String shareCoupon = "";//优惠券
    private String shareDeposit = "";//分享赚
    private String shareIncome = "";//收入
    /**
     * The link and the QR code are separate values; setting one does not fill the other.
     */
    private String shareLink = "";//分享链接
    private String shareQrcode = "";//二维码
    private String shareType = "";//tbk jtk ddk

    public String getShareTitle() {
        return shareTitle;
    }

    /**
     * Setters store values as given; passing null here replaces the "" default with null.
     */
    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getSharePrice() {
        return sharePrice;
    }

    public void setSharePrice(String sharePrice) {
        this.sharePrice = sharePrice;
    }

    public String getShareCoupon() {
        return shareCoupon;
    }

    public void setShareCoupon(String shareCoupon) {
        this.shareCoupon = shareCoupon;
    }

    public String getShareDeposit() {
        return shareDeposit;
    }

    public void setShareDeposit(String shareDeposit) {
        this.shareDeposit = shareDeposit;
    }

    public String getShareIncome() {
        return shareIncome;
    }

    public void setShareIncome(String shareIncome) {
        this.shareIncome = shareIncome;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getShareQrcode() {
        return shareQrcode;
    }

    public void setShareQrcode(String shareQrcode) {
        this.shareQrcode = shareQrcode;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    @Override
    public String toString() {
        // toString skips sharePic, shareLink and shareQrcode, so logs leave out the link and image
        // addresses.
        return "GoodsDetailShareBean{" +
                "shareTitle='" + shareTitle + '\'' +
                ", sharePrice='" + sharePrice + '\'' +
                ", shareCoupon='" + shareCoupon + '\'' +
                ", shareDeposit='" + shareDeposit + '\'' +
                ", shareIncome='" + shareIncome + '\'' +
                ", shareType='" + shareType + '\'' +
                '}';
    }
}
