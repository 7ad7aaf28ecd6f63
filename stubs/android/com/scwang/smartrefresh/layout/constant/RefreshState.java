/*
 * Stand-in for SmartRefreshLayout's RefreshState: the states the app reads from the stand-in
 * SmartRefreshLayout's getState().
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * Only two of SmartRefreshLayout's many refresh states exist in this stub.
 */
public enum RefreshState {
    None,
    Loading
}
