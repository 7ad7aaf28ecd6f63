/*
 * Wraps one JdAlbumBean with an isCollect int. album starts as a fresh empty JdAlbumBean and
 * isCollect as 0, so getAlbum returns a usable object even when nothing was filled in.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

public class JdAlbumDetailBean implements Serializable {

    private JdAlbumBean album = new JdAlbumBean();
    private int isCollect = 0;

    public JdAlbumBean getAlbum() {
        return album;
    }

    public int getIsCollect() {
        return isCollect;
    }

    @Override
    public String toString() {
        return "JdAlbumDetailBean{" +
                "album=" + album +
                ", isCollect=" + isCollect +
                '}';
    }
}
