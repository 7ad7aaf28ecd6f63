/*
 * Contract for fetching the hot search keys of a type and a sorted, paged search result list, both
 * reporting to untyped callbacks.
 */
package com.pelrotra.zfand.ui.home.model;

import com.pelrotra.zfand.ui.home.OnHomeInterface;

public interface SearchHotModel {
    void getHotKeys( String url,String type, OnHomeInterface onHomeInterface);
    void getSearchList( String url,String type,String keyword,String sort, int page, OnHomeInterface onHomeInterface);
}
