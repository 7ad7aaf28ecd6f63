/*
 * Holds one product record as string and double fields, each with a default such as "0", "0.00",
 * an empty string or 0.0, so a freshly constructed instance never reads as null. It is
 * Serializable, so a whole record can be passed between Android components. Apart from qrcode,
 * every field is reachable only through getters.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

public class TbGoodsBean implements Serializable {

    /**
     * Amounts and counts such as coupon, price, biz30day, shareFee and soldQuantity are kept as
     * text with defaults like "0" or "0.00", so callers must parse them before doing arithmetic.
     */
    private String coupon = "0";
    private String couponInfo = "";
    private String price = "0.00";
    private String pic = "";
    private String spic = "";
    private String platform = "1";
    private String title = "";
    private String url = "";
    private String token = "";
    private String id = "";
    private String biz30day = "0";

    private String qrcode = "";
    private String pid = "";
    private String shopid = "";
    /**
     * fee, rate and annual are the only numeric fields, and each starts at 0.0.
     */
    private double fee = 0.0;
    private double rate = 0.0;
    private String shareDeposit = "";
    private String shareFee = "0.00";
    private String vipDeposit = "";

    private String soldQuantity = "0";

    private double annual = 0.0;
    private String expire = "";
    private String deposit = "";
    private String income = "";
    private String ownFee = "";


    public String getQrcode() {
        return qrcode;
    }

    /**
     * This is the only setter in the class, so qrcode is the one field that other code can replace
     * through a method after construction.
     */
    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getOwnFee() {
        return ownFee;
    }

    public String getSoldQuantity() {
        return soldQuantity;
    }

    public String getIncome() {
        return income;
    }

    public String getSpic() {
        return spic;
    }

    public String getPlatform() {
        return platform;
    }

    public String getShopid() {
        return shopid;
    }

    public String getShareFee() {
        return shareFee;
    }

    public String getShareDeposit() {
        return shareDeposit;
    }

    public String getVipDeposit() {
        return vipDeposit;
    }

    public String getPid() {
        return pid;
    }

    public double getFee() {
        return fee;
    }

    public double getRate() {
        return rate;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getCouponInfo() {
        return couponInfo;
    }

    public String getPrice() {
        return price;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }

    public String getId() {
        return id;
    }

    public String getBiz30day() {
        return biz30day;
    }

    public double getAnnual() {
        return annual;
    }

    public String getExpire() {
        return expire;
    }

    public String getDeposit() {
        return deposit;
    }

    @Override
    public String toString() {
        // Prints only nine fields, from coupon through biz30day; the share, deposit, income,
        // expire and other later fields do not appear in the output.
        return "TbGoodsBean{" +
                "coupon='" + coupon + '\'' +
                ", couponInfo='" + couponInfo + '\'' +
                ", price='" + price + '\'' +
                ", pic='" + pic + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", token='" + token + '\'' +
                ", id='" + id + '\'' +
                ", biz30day='" + biz30day + '\'' +
                '}';
    }
}
