/*
 * Represents one album: id, picture and title strings, plus a list of PddGoodsBean products. All
 * fields start non-null, and getProducts returns the live list, so changes made through it change
 * the album.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PddAlbumBean implements Serializable {

    private String id = "";
    private String pic = "";
    private String title = "";
    private List<PddGoodsBean> products = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public List<PddGoodsBean> getProducts() {
        return products;
    }

    @Override
    public String toString() {
        // Products print through the list's own toString, which in turn calls each PddGoodsBean's
        // toString.
        return "PddAlbumBean{" +
                "id='" + id + '\'' +
                ", pic='" + pic + '\'' +
                ", title='" + title + '\'' +
                ", products=" + products +
                '}';
    }
}
