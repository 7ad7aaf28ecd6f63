/*
 * Holds the cart as the server returns it, one ShopCartBean per shop with its ShopCartGoods rows,
 * plus two client-side selection flags that ShoppingCartBiz flips and reads. Quantities and prices
 * stay as strings and are parsed only where they are used, so a row must carry numeric text before
 * totals are counted. Both classes are Serializable, so the cart can travel in a Bundle or Intent.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One shop (group) of the shopping cart with its goods. The selected flags are kept on the client
 * only; the server does not send them. gmtEnd is in epoch milliseconds.
 */
public class ShopCartBean implements Serializable {
    private String shopName = "";
    private long gmtEnd = 0;//结束时间
    /**
     * ShoppingCartBiz keeps this in step with the shop's goods, so after any change made through
     * that class it is true only when every row of this shop is selected.
     */
    private boolean groupSelected = false;
    /**
     * Null until filled from data, and ShoppingCartBiz iterates it without a null check, so every
     * shop it handles needs a list, even an empty one.
     */
    private List<ShopCartGoods> goods = null;

    public String getShopName() {
        return shopName;
    }

    public long getGmtEnd() {
        return gmtEnd;
    }

    public boolean isGroupSelected() {
        return groupSelected;
    }

    public void setGroupSelected(boolean groupSelected) {
        this.groupSelected = groupSelected;
    }

    public List<ShopCartGoods> getGoods() {
        return goods;
    }

    @Override
    public String toString() {
        return "ShopCartBean{" +
                "shopName='" + shopName + '\'' +
                ", gmtEnd=" + gmtEnd +
                ", groupSelected=" + groupSelected +
                ", goods=" + goods +
                '}';
    }

    /**
     * A cart row. itemCount is the quantity as a number string; prices are number strings.
     */
    public static class ShopCartGoods implements Serializable {
        private String id = "";//购物车记录id
        private String pitemId = "";//商品id
        private String itemId = "";//规格id
        private String itemName = "";
        private String itemPic = "";
        /**
         * Parsed with Integer.parseInt when totals or plus/minus are computed, so an empty or
         * non-numeric value throws NumberFormatException there.
         */
        private String itemCount = "";//数量
        /**
         * Multiplied by the count in ShoppingCartBiz.getShoppingCount and parsed as BigDecimal, so
         * "12.50" keeps its two decimals.
         */
        private String itemPrice = "";//当前售价
        private String originalPrice = "";//市场价格
        private String supplyPrice = "";//供货价
        private String attribute1 = "";
        private String attribute2 = "";
        private String shopId = "";
        private String shopName = "";
        private long gmtEnd = 0;
        /**
         * Per-row selection; ShoppingCartBiz.getShoppingGoodsChild picks rows by this flag for
         * totals and checkout.
         */
        private boolean childSelected = false;

        public String getId() {
            return id;
        }

        public String getPitemId() {
            return pitemId;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemPic() {
            return itemPic;
        }

        public String getItemCount() {
            return itemCount;
        }

        public void setItemCount(String itemCount) {
            this.itemCount = itemCount;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getSupplyPrice() {
            return supplyPrice;
        }

        public String getAttribute1() {
            return attribute1;
        }

        public String getAttribute2() {
            return attribute2;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public long getGmtEnd() {
            return gmtEnd;
        }

        public boolean isChildSelected() {
            return childSelected;
        }

        public void setChildSelected(boolean childSelected) {
            this.childSelected = childSelected;
        }

        @Override
        public String toString() {
            // Leaves out the picture, prices other than itemPrice, the attributes and the
            // selection flag, so the text shows identity and quantity only.
            return "ShopCartGoods{" +
                    "id='" + id + '\'' +
                    ", pitemId='" + pitemId + '\'' +
                    ", itemId='" + itemId + '\'' +
                    ", itemName='" + itemName + '\'' +
                    ", itemCount='" + itemCount + '\'' +
                    ", itemPrice='" + itemPrice + '\'' +
                    ", shopId='" + shopId + '\'' +
                    ", gmtEnd=" + gmtEnd +
                    '}';
        }
    }
}
