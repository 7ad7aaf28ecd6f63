/*
 * Read-only record for one search result, holding ids, prices, pictures, deposits, coupon text and
 * sales figures. Nearly every value is a String with an empty default; only fee, rate and annual
 * are doubles, and they default to 0. No setters exist, so fields keep their defaults unless
 * reflection or deserialization fills them. Callers that parse price, coupon or income strings
 * must therefore handle the empty case.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

public class SearchResultBean implements Serializable {

    private String pid = "";
    private String shopid = "";
    private double fee = 0;
    private double rate = 0;
    private String shareDeposit = "";
    private String vipDeposit = "";
    private String coupon = "";
    private String income = "";
    private String couponInfo = "";
    private String price = "";
    private String pic = "";
    private String spic = "";
    /**
     * Defaults to "1", not empty, so an unfilled result still reports a platform value.
     */
    private String platform = "1";
    private String title = "";
    private String url = "";
    private String token = "";
    private String id = "";
    private String biz30day = "";//30日销量
    private double annual = 0;//年化
    private String expire = "";//到期时间
    private String deposit = "";//保证金
    /**
     * Defaults to "0" so a numeric parse of an unfilled quantity yields zero, where
     * Integer.parseInt on an empty string would throw NumberFormatException.
     */
    private String soldQuantity = "0";
    private String pitemId = "";
    private String originalPrice = "";
    private String name = "";


    public String getPitemId() {
        return pitemId;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getName() {
        return name;
    }

    public String getIncome()
    {
        return income;
    }

    public String getSoldQuantity() {
        return soldQuantity;
    }

    public String getPid() {
        return pid;
    }

    public String getShopid() {
        return shopid;
    }

    public double getFee() {
        return fee;
    }

    public double getRate() {
        return rate;
    }

    public String getShareDeposit() {
        return shareDeposit;
    }

    public String getVipDeposit() {
        return vipDeposit;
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

    public String getSpic() {
        return spic;
    }

    public String getPlatform() {
        return platform;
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

    public String getExpire() { return expire; }

    public String getDeposit() { return deposit; }

    /**
     * Prints pid through deposit but leaves out income, soldQuantity, pitemId, originalPrice and
     * name, so log output will not show those five.
     */
    @Override
    public String toString() {
        return "SearchResultBean{" +
                "pid='" + pid + '\'' +
                ", shopid='" + shopid + '\'' +
                ", fee=" + fee +
                ", rate=" + rate +
                ", shareDeposit='" + shareDeposit + '\'' +
                ", vipDeposit='" + vipDeposit + '\'' +
                ", coupon='" + coupon + '\'' +
                ", couponInfo='" + couponInfo + '\'' +
                ", price='" + price + '\'' +
                ", pic='" + pic + '\'' +
                ", spic='" + spic + '\'' +
                ", platform='" + platform + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", token='" + token + '\'' +
                ", id='" + id + '\'' +
                ", biz30day='" + biz30day + '\'' +
                ", annual=" + annual +
                ", expire='" + expire + '\'' +
                ", deposit='" + deposit + '\'' +
                '}';
    }
}
