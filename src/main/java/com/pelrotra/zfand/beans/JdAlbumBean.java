/*
 * Represents one album: id, picture, title and slogan strings, plus a list of JdGoodsBean
 * products, all with non-null defaults. getProducts returns the live list, so changes made through
 * it change the album.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JdAlbumBean implements Serializable {

    private String id = "";
    private String pic = "";
    private String title = "";
    private String slogan = "";

    public String getSlogan() {
        return slogan;
    }

    /**
     * Starts empty, so an album with no products iterates as zero items instead of failing on
     * null.
     */
    private List<JdGoodsBean> products = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public List<JdGoodsBean> getProducts() {
        return products;
    }

    @Override
    public String toString() {
        return "PddAlbumBean{" +
                "id='" + id + '\'' +
                ", pic='" + pic + '\'' +
                ", title='" + title + '\'' +
                ", products=" + products +
                '}';
    }
}
