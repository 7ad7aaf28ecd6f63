/*
 * Read-only holder for an order confirmation reply: two totals and a single ConfirmOrderItemList,
 * which nests the goods rows as GoodsItemList. Everything starts empty or null, so a missing
 * itemList must be checked before its goods are read. Money values stay as strings; compared as
 * text, "10.5" sorts before "9", so convert them before adding or comparing.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Order confirmation: the sums and one exhibition's goods. The same item-list type is the
 * exhibition hall page, which is cached by park id.
 */
public class ConfirmOrderBean implements Serializable {
    private String moneySum = "";//订单总价
    private String supplyMoneySum = "";//供货总价
    private ConfirmOrderItemList itemList = null;

    public String getMoneySum() {
        return moneySum;
    }

    public String getSupplyMoneySum() {
        return supplyMoneySum;
    }

    public ConfirmOrderItemList getItemList() {
        return itemList;
    }

    @Override
    public String toString() {
        return "ConfirmOrderBean{" +
                "moneySum='" + moneySum + '\'' +
                ", supplyMoneySum='" + supplyMoneySum + '\'' +
                ", itemList=" + itemList +
                '}';
    }

    /**
     * One exhibition (park). itemList holds the goods being ordered, pitemList the goods on show in
     * the hall; both stay null when absent. gmtEnd is in epoch milliseconds.
     */
    public static class ConfirmOrderItemList implements Serializable {
        private String exhibitionParkId = "";
        private String exhibitionParkName = "";
        private String exhibitionMoneySum = "";
        /**
         * 0 when unset, which as epoch milliseconds is long past, so a countdown to it would end
         * at once.
         */
        private long gmtEnd = 0;
        /**
         * Separate fields of the same row type, so code reading one list sees nothing from the
         * other.
         */
        private List<GoodsItemList> itemList = null;
        private List<GoodsItemList> pitemList = null;

        public String getExhibitionParkId() {
            return exhibitionParkId;
        }

        public String getExhibitionParkName() {
            return exhibitionParkName;
        }

        public String getExhibitionMoneySum() {
            return exhibitionMoneySum;
        }

        public long getGmtEnd() {
            return gmtEnd;
        }

        public List<GoodsItemList> getItemList() {
            return itemList;
        }

        public List<GoodsItemList> getPitemList() {
            return pitemList;
        }

        @Override
        public String toString() {
            return "ConfirmOrderItemList{" +
                    "exhibitionParkId='" + exhibitionParkId + '\'' +
                    ", exhibitionParkName='" + exhibitionParkName + '\'' +
                    ", exhibitionMoneySum='" + exhibitionMoneySum + '\'' +
                    ", gmtEnd=" + gmtEnd +
                    ", itemList=" + itemList +
                    ", pitemList=" + pitemList +
                    '}';
        }
    }

    /**
     * A goods row. Prices are number strings; inventory 0 means sold out.
     */
    public static class GoodsItemList implements Serializable {
        /**
         * pitemId and itemId identify different things, so one cannot stand in for the other when
         * a row is sent back.
         */
        private String pitemId = "";//商品id
        private String itemId = "";//规格id
        private String itemName = "";
        private String itemPic = "";
        /**
         * A quantity held as text; parse it before arithmetic, e.g. "2" times an item price of
         * "9.9" gives 19.8.
         */
        private String itemNum = "";//数量
        private String itemPrice = "";//当前售价
        private String originalPrice = "";//市场价格
        private String attribute1 = "";
        private String attribute2 = "";
        private String spuName = "";
        private String pic = "";
        /**
         * Unlike the other numbers this is an int, and its default is 0, so a row whose reply has
         * no inventory reads as sold out.
         */
        private int inventory = 0;//库存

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

        public String getItemNum() {
            return itemNum;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getAttribute1() {
            return attribute1;
        }

        public String getAttribute2() {
            return attribute2;
        }

        public String getSpuName() {
            return spuName;
        }

        public String getPic() {
            return pic;
        }

        public int getInventory() {
            return inventory;
        }

        @Override
        public String toString() {
            // toString leaves out the pictures, originalPrice, the attributes and spuName.
            return "GoodsItemList{" +
                    "pitemId='" + pitemId + '\'' +
                    ", itemId='" + itemId + '\'' +
                    ", itemName='" + itemName + '\'' +
                    ", itemNum='" + itemNum + '\'' +
                    ", itemPrice='" + itemPrice + '\'' +
                    ", inventory=" + inventory +
                    '}';
        }
    }
}
