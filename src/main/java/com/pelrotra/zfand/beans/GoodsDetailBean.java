/*
 * Pairs a product with a description block. The product reuses GoodsBean, while DescxData wraps a
 * message, an int code and a Data holding a list of image strings.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailBean implements Serializable {
    private DescxData descx;
    private GoodsBean product;

    public DescxData getDescx() {
        return descx;
    }

    public GoodsBean getProduct() {
        return product;
    }

    @Override
    public String toString() {
        return "GoodsDetailBean{" +
                "descx='" + descx + '\'' +
                "product='" + product + '\'' +
                '}';
    }

    /**
     * Response-style wrapper read as msg, code and data together. code defaults to 0 and data to
     * null when absent, so callers check data before calling getImages.
     */
    public static class DescxData implements Serializable {
        private String msg;
        private int code;
        private Data data;

        public String getMsg() {
            return msg;
        }

        public int getCode() {
            return code;
        }

        public Data getData() {
            return data;
        }

        @Override
        public String toString() {
            return "DescxData{" +
                    "msg='" + msg + '\'' +
                    ", code=" + code +
                    ", data=" + data +
                    '}';
        }
    }

    /**
     * getImages returns the stored list itself, not a copy, so a caller's edits change this bean.
     * The list is null when none was supplied.
     */
    public static class Data implements Serializable {
        private List<String> images;

        public List<String> getImages() {
            return images;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "images=" + images +
                    '}';
        }
    }

}
