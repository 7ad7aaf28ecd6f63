/*
 * Pairs one JdGoodsBean with isCollect and vip int flags, both starting at 0. product has no
 * initializer, so getProduct returns null until it is set, and callers must check it before
 * reading item fields.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

public class JdGoodsDetailBean implements Serializable {

    private int isCollect = 0;
    private JdGoodsBean product;
    private int vip = 0;

    public int getVip() {
        return vip;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public JdGoodsBean getProduct() {
        return product;
    }

    @Override
    public String toString() {
        return "JdGoodsDetailBean{" +
                "isCollect=" + isCollect +
                ", product=" + product +
                '}';
    }
}
