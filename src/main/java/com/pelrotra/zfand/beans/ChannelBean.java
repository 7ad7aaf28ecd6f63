/*
 * Holds one channel page's tab categories and albums, reusing HomeBean's ZfPublicClass and
 * AlbumsData types.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A platform channel page: the category tabs and the albums. Both stay null when absent.
 */
public class ChannelBean implements Serializable {
    private List<HomeBean.ZfPublicClass> cats = null;//分类
    private List<HomeBean.AlbumsData> albums = null;//专辑

    public List<HomeBean.ZfPublicClass> getCats() {
        return cats;
    }

    public List<HomeBean.AlbumsData> getAlbums() {
        return albums;
    }

    @Override
    public String toString() {
        return "ChannelBean{" +
                "cats=" + cats +
                ", albums=" + albums +
                '}';
    }
}
