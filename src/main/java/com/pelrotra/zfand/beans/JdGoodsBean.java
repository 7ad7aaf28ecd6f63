/*
 * Describes one goods item: text fields such as title, links and category, plus numeric coupon,
 * time, annual, price and fee values. Every field has a default: empty strings, "0" for biz30day,
 * and zero for the numbers. Getters therefore never return null unless a field is overwritten with
 * null. Fields are only read here, since no setters exist.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

public class JdGoodsBean implements Serializable {
    private String title = "";
    private String pic = "";
    private String id = "";
    private String categoryName = "";
    private String pid = "";
    private String url = "";
    private String materialUrl = "";
    /**
     * biz30day is held as text with a "0" default, so callers that parse it as a number get 0
     * instead of a parse failure on an empty string.
     */
    private String biz30day = "0";
    private String income = "";
    private String platform = "";
    private String ownFee = "";

    public String getOwnFee() {
        return ownFee;
    }

    public String getPlatform() {
        return platform;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getPid() {
        return pid;
    }

    public String getUrl() {
        return url;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public String getBiz30day() {
        return biz30day;
    }

    public String getIncome() {
        return income;
    }

    /**
     * coupon and expire are ints, while couponStartTime and couponEndTime are longs. Both times
     * default to 0, so an unset time cannot be told apart from one explicitly set to 0.
     */
    private int coupon = 0;
    private int expire = 0;
    private long couponEndTime = 0;
    private long couponStartTime = 0;
    private double annual = 0;

    public int getCoupon() {
        return coupon;
    }

    public int getExpire() {
        return expire;
    }

    public long getCouponEndTime() {
        return couponEndTime;
    }

    public long getCouponStartTime() {
        return couponStartTime;
    }

    public double getAnnual() {
        return annual;
    }

    /**
     * These getters read fields declared further down, which Java allows because field access
     * inside methods does not depend on textual order.
     */
    public double getPrice() {
        return price;
    }

    public double getShareFee() {
        return shareFee;
    }

    public double getVipDeposit() {
        return vipDeposit;
    }

    public double getFee() {
        return fee;
    }

    private double price = 0;
    private double shareFee = 0;
    private double vipDeposit = 0;
    private double fee = 0;

    @Override
    public String toString() {
        // Strings print in quotes and numbers bare in Java's default form, so a price left at its
        // default prints as price=0.0 and coupon as coupon=0.
        return "JdGoodsBean{" +
                "title='" + title + '\'' +
                ", pic='" + pic + '\'' +
                ", id='" + id + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", pid='" + pid + '\'' +
                ", url='" + url + '\'' +
                ", materialUrl='" + materialUrl + '\'' +
                ", biz30day='" + biz30day + '\'' +
                ", income='" + income + '\'' +
                ", coupon=" + coupon +
                ", expire=" + expire +
                ", couponEndTime=" + couponEndTime +
                ", couponStartTime=" + couponStartTime +
                ", annual=" + annual +
                ", price=" + price +
                ", shareFee=" + shareFee +
                ", vipDeposit=" + vipDeposit +
                ", fee=" + fee +
                '}';
    }
}
