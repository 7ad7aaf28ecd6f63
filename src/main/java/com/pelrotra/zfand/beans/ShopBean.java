/*
 * Read-only nested path from ShopBean through ShopData and SellerData to shopId. data, seller and
 * shopId all default to null, so reaching the id needs a null check at each of the three steps.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

public class ShopBean implements Serializable {
    private ShopData data;

    public ShopData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ShopBean{" +
                "data=" + data +
                '}';
    }

    public static class ShopData implements Serializable {
        private SellerData seller;

        public SellerData getSeller() {
            return seller;
        }

        @Override
        public String toString() {
            return "ShopData{" +
                    "seller=" + seller +
                    '}';
        }
    }

    public static class SellerData implements Serializable {
        private String shopId;

        public String getShopId() {
            return shopId;
        }

        @Override
        public String toString() {
            return "SellerData{" +
                    "shopId='" + shopId + '\'' +
                    '}';
        }
    }
}
