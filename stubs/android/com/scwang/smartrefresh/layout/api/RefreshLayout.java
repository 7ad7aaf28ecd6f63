/*
 * Stand-in for SmartRefreshLayout's RefreshLayout interface: the refresh and load-more controls
 * the app calls, implemented by the stand-in SmartRefreshLayout.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * These return void, whereas SmartRefreshLayout's own methods return the RefreshLayout itself so
 * calls can be chained.
 */
public interface RefreshLayout {

    /** Stops the refresh spinner. */
    void finishRefresh();

    /** Ends the current load-more so the next scroll to the bottom may load again. */
    void finishLoadMore();

    /** Ends the current load-more and stops further loading until setNoMoreData(false). */
    void finishLoadMoreWithNoMoreData();

    void setNoMoreData(boolean noMoreData);

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);
}
