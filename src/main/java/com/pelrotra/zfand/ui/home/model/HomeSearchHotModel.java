/*
 * Fetches hot search keywords and paged search results, each answering through a callback.
 */
package com.pelrotra.zfand.ui.home.model;

import com.pelrotra.zfand.ui.home.OnHomeInterface;

public interface HomeSearchHotModel {
    void getHotkeys(String url, OnHomeInterface onHomeInterface);
    void getSearchList(String url,String query,String sort,int page, OnHomeInterface onHomeInterface);
}
