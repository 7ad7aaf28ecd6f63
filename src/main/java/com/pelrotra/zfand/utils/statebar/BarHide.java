package com.pelrotra.zfand.utils.statebar;

/**
 * status/navigation bar 显示&隐藏
 */
public enum BarHide {
  /**
   * 隐藏statusBar
   */
  FLAG_HIDE_STATUS_BAR,
  /**
   * 隐藏NavigationBar
   */
  FLAG_HIDE_NAVIGATION_BAR,
  /**
   * 隐藏statusBar和NavigationBar
   */
  FLAG_HIDE_BAR,
  /**
   * 显示bar
   */
  FLAG_SHOW_BAR
}
