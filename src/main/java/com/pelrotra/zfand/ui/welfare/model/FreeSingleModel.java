/*
 * Declares five request operations. Each takes an endpoint URL and a listener for the results;
 * depending on the request, it also takes an id, contact fields or a page number.
 */
package com.pelrotra.zfand.ui.welfare.model;

import com.pelrotra.zfand.ui.welfare.OnFreeSingleInterface;

public interface FreeSingleModel {
    void getAds(String url, OnFreeSingleInterface onFreeSingleInterface);

    void getAdsInfo(String url, String id, OnFreeSingleInterface onFreeSingleInterface);

    void getNext(String url, OnFreeSingleInterface onFreeSingleInterface);

    void join(String url, String id, String name, String tel, String address, String referrer, OnFreeSingleInterface onFreeSingleInterface);

    void getJoinList(String url, int page, OnFreeSingleInterface onFreeSingleInterface);
}
