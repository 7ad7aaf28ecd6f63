/*
 * Stand-in for SmoothRefreshLayout's listener adapter: subclasses override onRefreshBegin, which
 * the stand-in SmoothRefreshLayout calls when the user pulls to refresh.
 */
package me.dkzwm.widget.srl;

public class RefreshingListenerAdapter {

    /**
     * @param isRefresh true for a pull-to-refresh; the stand-in has no load-more, so always true
     */
    public void onRefreshBegin(boolean isRefresh) {
    }
}
