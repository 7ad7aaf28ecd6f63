/*
 * Describes one goods item: title and picture strings, several link variants, shop and category
 * names, a picture list, and numeric coupon, time, annual, price and fee values. Every field has a
 * default, so getters return empty strings, "0" for soldQuantity, an empty list or zero rather
 * than null unless a field is overwritten. Fields are declared in scattered order between getters,
 * which has no effect on behaviour because Java resolves field access by name. There are no
 * setters.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PddGoodsBean implements Serializable {

    private String title = "";
    private String pic = "";
    private String spic = "";

    public String getOwnFee() {
        return ownFee;
    }

    public String getPlatform() {
        return platform;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public String getIncome() {
        return income;
    }

    private String id = "";
    private String categoryName = "";
    private String pid = "";
    private String optName = "";
    private String mallName = "";
    /**
     * Six separate link fields sit side by side here. No method chooses among them, so callers
     * pick the one they need.
     */
    private String mobileUrl = "";
    private String mobileShortUrl = "";
    private String weAppWebViewShortUrl = "";
    private String weAppWebViewUrl = "";
    private String urlScheme = "";
    private String shortUrl = "";
    /**
     * soldQuantity is text defaulting to "0", so parsing it gives 0 when the source leaves it out.
     */
    private String soldQuantity = "0";
    private String income = "";
    private String platform = "";
    private String ownFee = "";

    public String getSoldQuantity() {
        return soldQuantity;
    }

    public String getUrlScheme() {
        return urlScheme;
    }

    /**
     * Returns the live picture list. It starts empty, so a loop over it runs zero times rather
     * than failing.
     */
    public List<String> getPics() {
        return pics;
    }

    private List<String> pics = new ArrayList<>();

    public String getMobileUrl() {
        return mobileUrl;
    }

    public String getMobileShortUrl() {
        return mobileShortUrl;
    }

    public String getWeAppWebViewShortUrl() {
        return weAppWebViewShortUrl;
    }

    public String getWeAppWebViewUrl() {
        return weAppWebViewUrl;
    }

    public String getSpic() {
        return spic;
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

    public String getOptName() {
        return optName;
    }

    public String getMallName() {
        return mallName;
    }

    private int coupon = 0;
    private int expire = 0;
    /**
     * Both coupon times default to 0 as longs, so an unset time cannot be told apart from one
     * explicitly set to 0.
     */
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
        // Prices print as Java doubles: a price of 9.9 prints as 9.9, and the default 0 prints as
        // 0.0.
        return "PddGoodsBean{" +
                "title='" + title + '\'' +
                ", pic='" + pic + '\'' +
                ", spic='" + spic + '\'' +
                ", id='" + id + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", pid='" + pid + '\'' +
                ", optName='" + optName + '\'' +
                ", mallName='" + mallName + '\'' +
                ", coupon=" + coupon +
                ", expire=" + expire +
                ", couponEndTime=" + couponEndTime +
                ", couponStartTime=" + couponStartTime +
                ", annual=" + annual +
                ", price=" + price +
                ", shareDeposit=" + shareFee +
                ", vipDeposit=" + vipDeposit +
                ", fee=" + fee +
                '}';
    }
}
