/*
 * Stand-in for the Kepler (JD) SDK's listener holder.
 */
package com.kepler.jd;

public final class Listener {

    private Listener() {
    }

    /** Told how an attempt to open a JD page in the JD app went. */
    public interface OpenAppAction {
        /**
         * @param status 3 means the JD app was not opened and the url should be shown as a web page
         * @param url    the page url
         */
        void onStatus(int status, String url);
    }
}
