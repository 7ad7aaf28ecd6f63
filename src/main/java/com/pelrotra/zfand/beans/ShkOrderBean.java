/*
 * Read-only order model holding the exhibitionPark id and name, the order identifiers id, orderNo
 * and code, two separate status strings plus a description, total price, receiver details, four
 * timestamps, an int flag hasPsqhb, and a list of ShkOrderItemData lines. Each line carries item
 * name, two specification values, picture, prices, quantity, its order id and logistics fields.
 * Neither class has setters or toString, so printing an order yields the default Object form.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShkOrderBean implements Serializable {
    private String exhibitionParkId = "";
    private String exhibitionParkName = "";

    private String id = "";//订单ID
    /**
     * zfStatus and status are independent fields; nothing in this class derives one from the
     * other.
     */
    private String zfStatus = "";//商户自己的订单状态
    private String status = "";//订单状态
    private String statusDescription = "";
    private String totalPrice = "";
    private String address = "";
    private String mobile = "";
    private String receiverName = "";
    private String orderNo = "";//订单编号
    private String code = "";//订单商家编号
    /**
     * Int flag defaulting to 0; the class never interprets it, so callers decide which values
     * count as set.
     */
    private int hasPsqhb = 0;//是否购物提示红包
    /**
     * All four times are longs defaulting to 0, so 0 marks a value that was never filled.
     */
    private long gmtCreate = 0;
    private long gmtPay = 0;
    private long gmtUpdate = 0;
    private long timeOut = 0;

    /**
     * Starts as an empty list, so an order with no lines iterates zero times instead of failing on
     * null.
     */
    private List<ShkOrderItemData> items = new ArrayList<>();

    public int getHasPsqhb() {
        return hasPsqhb;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getCode() {
        return code;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getGmtPay() {
        return gmtPay;
    }

    public long getGmtUpdate() {
        return gmtUpdate;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReceiverName() {
        return receiverName;
    }


    public String getStatus() {
        return status;
    }

    public String getExhibitionParkId() {
        return exhibitionParkId;
    }

    public String getExhibitionParkName() {
        return exhibitionParkName;
    }

    public String getId() {
        return id;
    }

    public String getZfStatus() {
        return zfStatus;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public List<ShkOrderItemData> getItems() {
        return items;
    }

    /**
     * Order line whose every field is a String with an empty default, including quantity and
     * prices, which must be parsed before arithmetic.
     */
    public static class ShkOrderItemData implements Serializable {
        private String itemName = "";
        private String attribute1 = "";
        private String attribute2 = "";
        private String headPicture = "";
        private String itemPrice = "";//优惠价
        private String originalPrice = "";//原价
        private String itemNum = "";//订单数量
        private String orderId = "";//订单id
        /**
         * The logistics fields stay empty until filled, so an empty string is what callers see
         * when no logistics data arrived.
         */
        private String logisticsCompany = "";//物流公司
        private String logisticsCode = "";//物流单号
        private String logisticsStatus = "";//物流状态
        private String logisticStatusDesc = "";//物流描述

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        public String getLogisticsCode() {
            return logisticsCode;
        }

        public String getLogisticsStatus() {
            return logisticsStatus;
        }

        public String getLogisticStatusDesc() {
            return logisticStatusDesc;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getItemNum() {
            return itemNum;
        }

        public String getItemName() {
            return itemName;
        }

        public String getAttribute1() {
            return attribute1;
        }

        public String getAttribute2() {
            return attribute2;
        }

        public String getHeadPicture() {
            return headPicture;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }
    }
}
