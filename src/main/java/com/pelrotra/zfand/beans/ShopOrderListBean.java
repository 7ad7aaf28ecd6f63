/*
 * Describes one shop order row: ids, product title, picture and link, creation time, source
 * platform, status, own-purchase annual and expiry, and amount. Most fields are strings. gmtCreate
 * is a long and amount a double, so both default to zero rather than null when absent. No setters
 * exist, so instances come filled from serialization or reflection.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

public class ShopOrderListBean implements Serializable{
    /**
     * id and orderId are separate fields with separate getters, so keep them apart when matching
     * orders.
     */
    private String id;/**	string	订单ID*/
    private String orderId;/**	string	订单编号*/
    private String auctionTitle;/**	string	商品名称*/
    private String auctionPic;/**	string	商品图片*/
    private String auctionUrl;/**	string	商品链接*/
    /**
     * A raw long timestamp whose unit this class does not fix, so formatting code must already
     * know it.
     */
    private long gmtCreate;/**	number	下单时间 时间戳*/
    private String platform;/**	string	平台来源*/
    private String status;/**	string	状态*/
    /**
     * Kept as a string here, while GoodsBean holds the same-named value as a double, so code that
     * moves values between them must convert.
     */
    private String ownAnnual;/**	string	自购年化*/
    private String ownExpire;/**	string	自购到期时间*/
    private double amount;/**	number	订单金额*/
    private String auctionId;/**	string	商品id*/

    public String getAuctionId() {
        return auctionId;
    }

    public String getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }

    public String getOwnAnnual() {
        return ownAnnual;
    }

    public String getOwnExpire() {
        return ownExpire;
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

    public long getGmtCreate() {
        return gmtCreate;
    }

    public String getPlatform() {
        return platform;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "ShopOrderListBean{" +
                "amount=" + amount +
                ", id='" + id + '\'' +
                ", orderId='" + orderId + '\'' +
                ", auctionTitle='" + auctionTitle + '\'' +
                ", auctionPic='" + auctionPic + '\'' +
                ", auctionUrl='" + auctionUrl + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", platform='" + platform + '\'' +
                ", status='" + status + '\'' +
                ", ownAnnual='" + ownAnnual + '\'' +
                ", ownExpire='" + ownExpire + '\'' +
                '}';
    }
}
