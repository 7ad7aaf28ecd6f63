/*
 * Stand-in for SmoothRefreshLayout. Pull-to-refresh is done by the support library's
 * SwipeRefreshLayout; a pull calls the listener's onRefreshBegin(true) and refreshComplete stops
 * the spinner. It has no load-more footer, so load-more is always off.
 */
package me.dkzwm.widget.srl;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Unlike the library's SmoothRefreshLayout, which extends ViewGroup, this one inherits
 * SwipeRefreshLayout's public methods, such as setRefreshing and setEnabled.
 */
public class SmoothRefreshLayout extends SwipeRefreshLayout {

    public SmoothRefreshLayout(Context context) {
        super(context);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final RefreshingListenerAdapter listener) {
        super.setOnRefreshListener(listener == null ? null : new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefreshBegin(true);
            }
        });
    }

    /** Stops the refresh spinner once the reload has finished. */
    public void refreshComplete() {
        setRefreshing(false);
    }

    /**
     * Load-more is never offered by this stand-in, so disabling it leaves nothing to change.
     */
    public void setDisableLoadMore(boolean disable) {
    }

    /**
     * SwipeRefreshLayout accepts the next pull as soon as refreshComplete has stopped the spinner,
     * which is already the "at once" behaviour, so there is nothing to change.
     */
    public void setEnableNextPtrAtOnce(boolean enable) {
    }
}
