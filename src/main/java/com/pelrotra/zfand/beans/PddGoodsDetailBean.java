/*
 * Pairs a PddGoodsBean with isCollect and vip ints. product starts as a fresh empty PddGoodsBean,
 * so getProduct returns an object even before data is filled in, and both flags start at 0.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

public class PddGoodsDetailBean implements Serializable {

    private int isCollect = 0;
    private PddGoodsBean product = new PddGoodsBean();
    private int vip = 0;

    public int getVip() {
        return vip;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public PddGoodsBean getProduct() {
        return product;
    }

    @Override
    public String toString() {
        return "PddGoodsDetailBean{" +
                "isCollect=" + isCollect +
                ", product=" + product +
                '}';
    }
}
