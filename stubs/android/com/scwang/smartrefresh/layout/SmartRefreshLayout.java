/*
 * Stand-in for SmartRefreshLayout (1.x API). Pull-to-refresh is done by the support library's
 * SwipeRefreshLayout. Load-more is added here: once the content has been scrolled down to its
 * bottom, the load-more listener is called once, and not again until finishLoadMore; after
 * finishLoadMoreWithNoMoreData it stays off until setNoMoreData(false).
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    /** The spinner SwipeRefreshLayout adds to itself in its constructor; it is not content. */
    private final View mSpinnerView;
    /** The view whose scroll position decides load-more: the first RecyclerView in the content, else the content. */
    private View mScrollTarget;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mLoading;
    private boolean mNoMoreData;

    private final RecyclerView.OnScrollListener mListScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            checkLoadMore();
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener mTreeScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkLoadMore();
        }
    };

    private final Runnable mCallLoadMore = new Runnable() {
        @Override
        public void run() {
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpinnerView = getChildAt(0);
    }

    @Override
    public void setOnRefreshListener(final com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }

    @Override
    public void finishLoadMore() {
        mLoading = false;
    }

    /** Ends the current load-more; a failed one (success false) may be tried again all the same. */
    public void finishLoadMore(boolean success) {
        finishLoadMore();
    }

    /** Loading while a load-more runs, else None. */
    public RefreshState getState() {
        return mLoading ? RefreshState.Loading : RefreshState.None;
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    /** Turns pull-to-refresh on or off. */
    public void setEnableRefresh(boolean enable) {
        setEnabled(enable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mSpinnerView) {
                RecyclerView list = findList(child);
                mScrollTarget = list != null ? list : child;
                break;
            }
        }
        if (mScrollTarget instanceof RecyclerView) {
            ((RecyclerView) mScrollTarget).addOnScrollListener(mListScrollListener);
        } else {
            getViewTreeObserver().addOnScrollChangedListener(mTreeScrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mScrollTarget instanceof RecyclerView) {
            ((RecyclerView) mScrollTarget).removeOnScrollListener(mListScrollListener);
        } else {
            getViewTreeObserver().removeOnScrollChangedListener(mTreeScrollListener);
        }
        super.onDetachedFromWindow();
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    private void checkLoadMore() {
        if (mLoadMoreListener == null || mLoading || mNoMoreData || isRefreshing() || mScrollTarget == null) {
            return;
        }
        // Moved away from the top and unable to go further down: the bottom has been reached.
        if (mScrollTarget.canScrollVertically(-1) && !mScrollTarget.canScrollVertically(1)) {
            mLoading = true;
            // Posted so the listener never runs inside the list's own scroll or layout pass.
            post(mCallLoadMore);
        }
    }
}
