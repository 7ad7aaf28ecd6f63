/*
 * Stand-in for the Kepler (JD) SDK's entry point. The stand-in cannot hand a page to the JD app,
 * so openAppWebViewPage always reports status 3, telling the caller to show the url as a web page.
 */
package com.kepler.jd.login;

import android.content.Context;

import com.kepler.jd.Listener;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public final class KeplerApiManager {

    /** The status that asks the caller to open the url as a web page instead. */
    public static final int OPEN_AS_WEB_PAGE = 3;

    private static final KeplerApiManager WEB_VIEW_SERVICE = new KeplerApiManager();

    private KeplerApiManager() {
    }

    public static KeplerApiManager getWebViewService() {
        return WEB_VIEW_SERVICE;
    }

    public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter,
                                   Listener.OpenAppAction action) {
        action.onStatus(OPEN_AS_WEB_PAGE, url);
    }
}
