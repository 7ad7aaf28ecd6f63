/*
 * Holds one status-bar setting for one Activity and applies it on request. with creates the
 * object, statusBarDarkFont records the choice and returns the same object for chaining, and init
 * writes it to the window. Nothing reaches the window until init runs.
 */
package com.pelrotra.zfand.utils.statebar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏: sets whether the status bar's icons and text are dark, for pages with a light bar.
 */
public class ImmersionBar {

    private final Activity mActivity;
    private boolean mDarkFont;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * @param isDarkFont  dark icons and text on the status bar
     * @param statusAlpha how far to darken the bar where dark icons are not supported; dark icons
     *                    need API 23, and below that the bar is left as it is here
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mDarkFont = isDarkFont;
        return this;
    }

    /**
     * Applies the settings to the page's window.
     */
    public void init() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older systems get no change
        // at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = mActivity.getWindow().getDecorView();
        // Starts from the current flags so that only the light-status-bar bit changes and every
        // other system UI flag keeps its value.
        int flags = decorView.getSystemUiVisibility();
        if (mDarkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
