/*
 * Read-only index model: a picture prefix, two lists of ShkShopData shops and an advert list of
 * HomeBean.ZfPublicClass. Each ShkShopData holds park id and name, intro, icon, start and end
 * times, homepage images and two goods lists of ShkGoodsData. All three outer lists default to
 * null, not empty, so callers must null-check before iterating. None of the classes have setters;
 * ShkBean reuses ShkShopData as its exhibition link.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;
import java.util.List;

public class ShkIndexBean implements Serializable {

    /**
     * Defaults to empty, so code that prepends it to a picture path gets the bare path when it was
     * never filled.
     */
    private String picPrefix = "";

    private List<ShkShopData> startExhibitArray = null;
    private List<ShkShopData> advanceExhibitArray = null;

    private List<HomeBean.ZfPublicClass> advertList = null;

    public List<HomeBean.ZfPublicClass> getAdvertList() {
        return advertList;
    }

    //获取图片前缀
    public String getPicPrefix() {
        return picPrefix;
    }

    public List<ShkShopData> getStartExhibitArray() {
        return startExhibitArray;
    }

    public List<ShkShopData> getAdvanceExhibitArray() {
        return advanceExhibitArray;
    }

    /**
     * Leaves out advertList.
     */
    @Override
    public String toString() {
        return "ShkIndexBean{" +
                "picPrefix='" + picPrefix + '\'' +
                ", startExhibitArray=" + startExhibitArray +
                ", advanceExhibitArray=" + advanceExhibitArray +
                '}';
    }

    //商品的信息
    public static class ShkGoodsData implements Serializable {
        private String originalPrice = "";//商品原价
        private String pitemId = "";//商品id
        private String spuName = "";//商品名
        /**
         * The only numeric field of the goods record, with 0 as the unset default, while every
         * price and income is a string with an empty default.
         */
        private int inventory = 0;
        private String itemPrice = "";//商品优惠价格
        private String income = "";//赚多少钱
        private String pic = "";
        /**
         * name and price sit beside spuName and itemPrice as separate fields; each getter returns
         * only its own field with no fallback between them.
         */
        private String name = "";
        private String price = "";

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }


        public String getPic() {
            return pic;
        }


        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getPitemId() {
            return pitemId;
        }

        public String getSpuName() {
            return spuName;
        }

        public int getInventory() {
            return inventory;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public String getIncome() {
            return income;
        }

        /**
         * Omits pic, name and price.
         */
        @Override
        public String toString() {
            return "ShkGoodsData{" +
                    "originalPrice='" + originalPrice + '\'' +
                    ", pitemId='" + pitemId + '\'' +
                    ", spuName='" + spuName + '\'' +
                    ", inventory=" + inventory +
                    ", itemPrice='" + itemPrice + '\'' +
                    ", income='" + income + '\'' +
                    '}';
        }
    }

    /**
     * One shop in the index; time is a string while gmtStart and gmtEnd are longs defaulting to 0.
     */
    public static class ShkShopData implements Serializable {
        private String time = "";
        /**
         * productList and pitemList are separate, both null by default, and each getter returns
         * its own list without falling back to the other.
         */
        private List<ShkGoodsData> productList;
        private List<ShkGoodsData> pitemList;


        private String exhibitionParkId = "";
        private String exhibitionParkName = "";
        private String introdu = "";
        private String iconImageUrl = "";
        private long gmtEnd = 0;
        private long gmtStart = 0;
        /**
         * Null by default like the goods lists.
         */
        private List<String> homepageImageUrl;

        public long getGmtStart() {
            return gmtStart;
        }

        public List<ShkGoodsData> getPitemList() {
            return pitemList;
        }

        public String getTime() {
            return time;
        }

        public List<ShkGoodsData> getProductList() {
            return productList;
        }


        public String getExhibitionParkId() {
            return exhibitionParkId;
        }

        public String getExhibitionParkName() {
            return exhibitionParkName;
        }

        public String getIntrodu() {
            return introdu;
        }

        public String getIconImageUrl() {
            return iconImageUrl;
        }

        public long getGmtEnd() {
            return gmtEnd;
        }

        public List<String> getHomepageImageUrl() {
            return homepageImageUrl;
        }

        /**
         * Omits pitemList and gmtStart.
         */
        @Override
        public String toString() {
            return "ShkShopData{" +
                    "time='" + time + '\'' +
                    ", productList=" + productList +
                    ", exhibitionParkId='" + exhibitionParkId + '\'' +
                    ", exhibitionParkName='" + exhibitionParkName + '\'' +
                    ", introdu='" + introdu + '\'' +
                    ", iconImageUrl='" + iconImageUrl + '\'' +
                    ", gmtEnd=" + gmtEnd +
                    ", homepageImageUrl=" + homepageImageUrl +
                    '}';
        }
    }
}
