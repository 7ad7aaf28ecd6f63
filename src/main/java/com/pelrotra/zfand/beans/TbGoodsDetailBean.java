/*
 * Wraps one product together with its description lines, its image list, a vip number and a
 * collect flag; each starts as an empty list, a default TbGoodsBean or 0, so every getter returns
 * a non-null value on a fresh instance.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TbGoodsDetailBean implements Serializable {

    private int vip = 0;

    public int getVip() {
        return vip;
    }

    private List<String> descx = new ArrayList<>();
    private List<String> images = new ArrayList<>();
    private TbGoodsBean product = new TbGoodsBean();
    private int isCollect = 0;

    public List<String> getImages() {
        return images;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public List<String> getDescx() {
        return descx;
    }

    public TbGoodsBean getProduct() {
        return product;
    }


    @Override
    public String toString() {
        // Leaves out images and vip, and joins the parts without separators.
        return "TbGoodsDetailBean{" +
                "descx='" + descx + '\'' +
                "product='" + product + '\'' +
                "isCollect='" + isCollect + '\'' +
                '}';
    }
}
