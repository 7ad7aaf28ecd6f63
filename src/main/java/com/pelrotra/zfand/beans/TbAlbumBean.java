/*
 * Read-only album model: an isCollect int flag and an AlbumData holding background colour, id,
 * picture, title, slogan, url and a list of TbGoodsBean products. album and products are created
 * eagerly, so getAlbum().getProducts() can be iterated on a default instance without null checks.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TbAlbumBean implements Serializable {
    private AlbumData album = new AlbumData();
    /**
     * Int flag with 0 as its default; the class itself never reads it.
     */
    private int isCollect = 0;//专辑是否收藏

    public AlbumData getAlbum() {
        return album;
    }

    public int getIsCollect() {
        return isCollect;
    }

    @Override
    public String toString() {
        return "TbAlbumBean{" +
                "album=" + album +
                ", isCollect=" + isCollect +
                '}';
    }

    public static class AlbumData implements Serializable {
        private String bgcolor = "";
        private String id = "";
        private String pic = "";
        private String title = "";
        private String slogan = "";
        private String url = "";
        private List<TbGoodsBean> products = new ArrayList<>();

        public String getId() { return id; }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public String getSlogan() {
            return slogan;
        }

        public List<TbGoodsBean> getProducts() {
            return products;
        }

        /**
         * Prints with the TbAlbumBean label although it belongs to AlbumData, and omits bgcolor
         * and slogan.
         */
        @Override
        public String toString() {
            return "TbAlbumBean{" +
                    "id='" + id + '\'' +
                    ", pic='" + pic + '\'' +
                    ", title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    ", products=" + products +
                    '}';
        }

    }
}
