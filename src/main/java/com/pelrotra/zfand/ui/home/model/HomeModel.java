/*
 * Contract for the home page requests: the home data, the index data and a paged list, each
 * reporting to an untyped callback.
 */
package com.pelrotra.zfand.ui.home.model;

import com.pelrotra.zfand.ui.home.OnHomeInterface;

public interface HomeModel {
    void getHome(String url, String v, String p, OnHomeInterface onHomeInterface);
    void getHomeIndex(String url, OnHomeInterface onHomeInterface);
    void getHomeIndexLike(String url, int page,OnHomeInterface onHomeInterface);
}
