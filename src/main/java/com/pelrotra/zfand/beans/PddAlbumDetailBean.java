/*
 * Wraps one PddAlbumBean with an isCollect int. album starts as a fresh empty PddAlbumBean, so
 * getAlbum does not return null unless the field is overwritten.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

public class PddAlbumDetailBean implements Serializable {

    private PddAlbumBean album = new PddAlbumBean();
    private int isCollect = 0;

    public PddAlbumBean getAlbum() {
        return album;
    }

    public int getIsCollect() {
        return isCollect;
    }

    @Override
    public String toString() {
        return "PddAlbumDetailBean{" +
                "album=" + album +
                ", isCollect=" + isCollect +
                '}';
    }
}
