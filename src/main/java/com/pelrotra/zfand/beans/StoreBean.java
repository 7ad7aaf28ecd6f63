/*
 * Describes a shop with an id, picture, title, link and a list of itemsData entries. Each entry is
 * an item with its own id, shop id, picture, status, title, link, coupon, num and price. The outer
 * toString prints the list through each entry's toString. Both classes are Serializable, so a shop
 * and its items serialize as one object tree.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;
import java.util.List;

public class StoreBean implements Serializable{
    private String id; /**	string	店铺ID*/
    private String pic;/**	string	店铺图片*/
    private String title;/**	string	店铺名称*/
    private String url;/**	string	店铺链接地址*/
    /**
     * Null when the input had no items. getItems hands back this same list, not a copy.
     */
    private List<itemsData> items;

    @Override
    public String toString() {
        return "StoreBean{" +
                "id='" + id + '\'' +
                ", pic='" + pic + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", items=" + items +
                '}';
    }

    public String getId() {
        return id;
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

    public List<itemsData> getItems() {
        return items;
    }

    /**
     * A static nested class, so entries exist without a StoreBean instance. It must stay
     * Serializable, or serializing a StoreBean that has items fails.
     */
    public static class itemsData implements Serializable{
      private String id;
      private String exshopId;
      private String pic;
      private String status;
      private String title;
      private String url;
      /**
       * coupon and price are doubles that default to 0.0, while num stays a string.
       */
      private double coupon;
      private String num;
      private double price;

        public String getNum() {
            return num;
        }

        public double getPrice() {
            return price;
        }

        public double getCoupon() {
            return coupon;
        }

        public String getId() {
            return id;
        }

        public String getExshopId() {
            return exshopId;
        }

        public String getPic() {
            return pic;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            return "itemsData{" +
                    "id='" + id + '\'' +
                    ", exshopId='" + exshopId + '\'' +
                    ", pic='" + pic + '\'' +
                    ", status='" + status + '\'' +
                    ", title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
