/*
 * Describes one order record: identifiers, item title, picture and link, amounts, statuses, SKU
 * fields and several timestamps. Amount-like fields mix types: deposit and amount are doubles,
 * while income and ownFee are strings, so code comparing them must convert first. Every field has
 * a non-null default, either the empty string or 0. There are no setters, so the values come from
 * code that writes the private fields directly.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

public class OrderBean implements Serializable {

    private double deposit = 0;
    private double amount = 0;
    private String id = "";
    private String orderId = "";
    private String auctionTitle = "";
    private String auctionPic = "";
    private String auctionUrl = "";
    private String auctionId = "";
    /**
     * gmtCreate, orderTime and orderCreateTime are three separate longs, each defaulting to 0.
     * Nothing in this class links them, so each must be read on its own, and 0 cannot be told
     * apart from an explicit zero time.
     */
    private long gmtCreate = 0;
    private String platform = "";
    private String status = "";
    /**
     * status and zfStatus are independent strings with no mapping between them in this class.
     */
    private String zfStatus = "";
    private String annual = "";
    private String expire = "";
    private String spic = "";
    private String goodsName = "";
    private String goodsId = "";
    private String income = "";
    private String ownFee = "";
    private String skuName = "";
    private String skuPic = "";
    private String skuId = "";
    private long orderTime = 0;
    private long orderCreateTime = 0;
    /**
     * hasPsqhb is an int rather than a boolean and starts at 0.
     */
    private int hasPsqhb = 0;

    public int getHasPsqhb() {
        return hasPsqhb;
    }

    public String getOwnFee() {
        return ownFee;
    }

    public long getOrderCreateTime() {
        return orderCreateTime;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSkuPic() {
        return skuPic;
    }

    public String getIncome() {
        return income;
    }

    public String getZfStatus() {
        return zfStatus;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getSpic() {
        return spic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getDeposit() {
        return deposit;
    }

    public double getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAuctionTitle() {
        return auctionTitle;
    }

    public String getAuctionPic() {
        return auctionPic;
    }

    public String getAuctionUrl() {
        return auctionUrl;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public String getPlatform() {
        return platform;
    }

    public String getStatus() {
        return status;
    }

    public String getAnnual() {
        return annual;
    }

    public String getExpire() {
        return expire;
    }

    @Override
    public String toString() {
        // Doubles print in Java's default form, so an amount left at 0 appears as amount=0.0.
        return "OrderBean{" +
                "deposit=" + deposit +
                ", amount=" + amount +
                ", id='" + id + '\'' +
                ", orderId='" + orderId + '\'' +
                ", auctionTitle='" + auctionTitle + '\'' +
                ", auctionPic='" + auctionPic + '\'' +
                ", auctionUrl='" + auctionUrl + '\'' +
                ", auctionId='" + auctionId + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", platform='" + platform + '\'' +
                ", status='" + status + '\'' +
                ", annual='" + annual + '\'' +
                ", expire='" + expire + '\'' +
                '}';
    }

}
