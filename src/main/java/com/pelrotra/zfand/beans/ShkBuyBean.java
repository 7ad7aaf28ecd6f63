/*
 * Models a purchase grouped by one shop: an outer bean with a shop id and name, a list of
 * ShkBuyItemBean lines and a total money string, where each line carries item ids, name, picture,
 * quantity, prices and two chosen specification values. The outer shop fields are stored as shopId
 * and shopName but read and written only through the exhibitionPark accessors. sumMoney and each
 * line's shopId and shopName have getters but no setters, so they keep their empty defaults unless
 * filled by reflection or deserialization.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShkBuyBean implements Serializable {

    private String sumMoney = "";

    public String getSumMoney() {
        return sumMoney;
    }

    private String shopId = "";
    private String shopName = "";
    private List<ShkBuyItemBean> itemList = new ArrayList<>();

    /**
     * Returns shopId; the exhibitionPark name is only an accessor alias for that field, and
     * getExhibitionParkName likewise returns shopName.
     */
    public String getExhibitionParkId() {
        return shopId;
    }

    public String getExhibitionParkName() {
        return shopName;
    }

    public List<ShkBuyItemBean> getItemList() {
        return itemList;
    }


    public void setExhibitionParkId(String exhibitionParkId) {
        this.shopId = exhibitionParkId;
    }

    public void setExhibitionParkName(String exhibitionParkName) {
        this.shopName = exhibitionParkName;
    }

    /**
     * Assigns the given list reference directly, so passing null makes getItemList return null
     * instead of the empty default.
     */
    public void setItemList(List<ShkBuyItemBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * Omits sumMoney, and labels shopId and shopName as exhibitionParkId and exhibitionParkName.
     */
    @Override
    public String toString() {
        return "ShkBuyBean{" +
                "exhibitionParkId='" + shopId + '\'' +
                ", exhibitionParkName='" + shopName + '\'' +
                ", itemList=" + itemList +
                '}';
    }

    /**
     * One line of a purchase; quantity and all prices are strings, so any total must parse them,
     * and an unset empty value fails a plain numeric parse.
     */
    public static class ShkBuyItemBean implements Serializable {
        private String pitemId = "";
        private String itemName = "";
        private String itemPic = "";
        private String itemNum = "";
        private String itemId = "";
        private String itemPrice = "";
        private String supplyPrice = "";
        private String originalPrice = "";
        private String attribute1 = "";//规格1
        private String attribute2 = "";//规格2

        /**
         * Per-line shop fields are read-only, independent of the outer bean's shopId and shopName,
         * and are not printed by toString.
         */
        private String shopId = "";
        private String shopName = "";

        public String getSupplyPrice() {
            return supplyPrice;
        }

        public void setSupplyPrice(String supplyPrice) {
            this.supplyPrice = supplyPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getPitemId() {
            return pitemId;
        }

        public void setPitemId(String pitemId) {
            this.pitemId = pitemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemPic() {
            return itemPic;
        }

        public void setItemPic(String itemPic) {
            this.itemPic = itemPic;
        }

        public String getItemNum() {
            return itemNum;
        }

        public void setItemNum(String itemNum) {
            this.itemNum = itemNum;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(String itemPrice) {
            this.itemPrice = itemPrice;
        }

        public String getAttribute1() {
            return attribute1;
        }

        public void setAttribute1(String attribute1) {
            this.attribute1 = attribute1;
        }

        public String getAttribute2() {
            return attribute2;
        }

        public void setAttribute2(String attribute2) {
            this.attribute2 = attribute2;
        }

        /**
         * Leaves out supplyPrice, originalPrice, shopId and shopName.
         */
        @Override
        public String toString() {
            return "ShkBuyItemBean{" +
                    "pitemId='" + pitemId + '\'' +
                    ", itemName='" + itemName + '\'' +
                    ", itemPic='" + itemPic + '\'' +
                    ", itemNum='" + itemNum + '\'' +
                    ", itemId='" + itemId + '\'' +
                    ", itemPrice='" + itemPrice + '\'' +
                    ", attribute1='" + attribute1 + '\'' +
                    ", attribute2='" + attribute2 + '\'' +
                    '}';
        }
    }
}
