/*
 * Holds four parallel lists of GoodsLikeBean items, each kept under its own key, as a serializable
 * value object. No setters exist, so the lists and item fields change only through code that
 * writes private fields directly, such as reflection, or by mutating the lists the getters return.
 * Every list starts empty rather than null, so callers can iterate any of them without a null
 * check unless a field is later overwritten with null.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeLikeBean implements Serializable {

    /**
     * Each getter returns this same list instance, not a copy, so adding to or clearing the
     * returned list changes the bean itself.
     */
    private List<GoodsLikeBean> tbk = new ArrayList<>();
    private List<GoodsLikeBean> ddk = new ArrayList<>();
    private List<GoodsLikeBean> jtk = new ArrayList<>();
    private List<GoodsLikeBean> shk1 = new ArrayList<>();

    public List<GoodsLikeBean> getTbk() {
        return tbk;
    }

    public List<GoodsLikeBean> getDdk() {
        return ddk;
    }

    public List<GoodsLikeBean> getJtk() {
        return jtk;
    }

    public List<GoodsLikeBean> getShk1() {
        return shk1;
    }

    /**
     * One item in any of the four lists. It is nested static and Serializable, so it serializes on
     * its own or inside the outer bean, and every String field starts as the empty string.
     */
    public static class GoodsLikeBean implements Serializable {
        private String id = "";
        private String pic = "";
        private String title = "";
        /**
         * platform is the only field here with a non-empty default, "4", which getPlatform returns
         * when nothing overwrites it.
         */
        private String platform = "4";
        private String price = "";
        private String coupon = "";
        private String spic = "";
        private String pitemId = "";
        private String name = "";
        private String originalPrice = "";

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getPlatform() {
            return platform;
        }

        public String getPrice() {
            return price;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getSpic() {
            return spic;
        }

        public String getPitemId() {
            return pitemId;
        }

        public String getName() {
            return name;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        @Override
        public String toString() {
            // Lists all ten fields in declaration order with each value in single quotes, so an
            // unset field shows as ''.
            return "GoodsLikeBean{" +
                    "id='" + id + '\'' +
                    ", pic='" + pic + '\'' +
                    ", title='" + title + '\'' +
                    ", platform='" + platform + '\'' +
                    ", price='" + price + '\'' +
                    ", coupon='" + coupon + '\'' +
                    ", spic='" + spic + '\'' +
                    ", pitemId='" + pitemId + '\'' +
                    ", name='" + name + '\'' +
                    ", originalPrice='" + originalPrice + '\'' +
                    '}';
        }
    }

}
