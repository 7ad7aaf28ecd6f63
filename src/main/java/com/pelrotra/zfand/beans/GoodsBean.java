/*
 * Describes one product with coupon data, price, picture, title, link, token, id, a thirty-day
 * figure and own-purchase annual, expiry and deposit values. Every field except ownAnnual is a
 * string, so callers parse numbers themselves. Only getters exist, so values arrive through
 * serialization or reflection.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

public class GoodsBean implements Serializable {
    private String coupon;
    private String couponInfo;
    private String price;
    private String pic;
    private String title;
    private String url;
    private String token;
    private String id;
    private String biz30day;
    /**
     * A double rather than text, so a missing value reads as 0.0 and not null, and callers cannot
     * tell an absent value from a real zero.
     */
    private double ownAnnual;
    /**
     * Two string fields share one declaration, but each has its own getter.
     */
    private String ownExpire,ownDeposit;

    public String getOwnDeposit() {
        return ownDeposit;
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

    public double getOwnAnnual() {
        return ownAnnual;
    }

    public String getOwnExpire() {
        return ownExpire;
    }

    @Override
    public String toString() {
        return "GoodsBean{" +
                "coupon='" + coupon + '\'' +
                ", couponInfo='" + couponInfo + '\'' +
                ", price='" + price + '\'' +
                ", pic='" + pic + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", token='" + token + '\'' +
                ", id='" + id + '\'' +
                ", biz30day='" + biz30day + '\'' +
                ", ownAnnual=" + ownAnnual +
                ", ownExpire=" + ownExpire +
                '}';
    }
}
