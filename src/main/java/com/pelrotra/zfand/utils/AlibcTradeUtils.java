/*
 * Turns a page request (a link, the cart or the order list) into a web address and opens it in
 * WebH5Activity. Both showDetailPage forms end in the five-argument one, which picks the address
 * from page alone. The type and pid arguments never change the result.
 */
package com.pelrotra.zfand.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.pelrotra.zfand.ui.WebH5Activity;

/**
 * Opens Taobao pages (a link, the cart or the orders). The Taobao trade SDK is not part
 * of this build, so every page, whether asked for as "H5" or "taobao", opens as Taobao's mobile
 * web page in the in-app web view.
 */
public class AlibcTradeUtils {

    private static final String TAOBAO_CART_URL = "https://h5.m.taobao.com/mlapp/cart.html";
    private static final String TAOBAO_ORDER_URL = "https://h5.m.taobao.com/mlapp/olist.html";

    /**
     * Created lazily by the synchronized getInstance; the object holds no other state.
     */
    private static AlibcTradeUtils instance;

    public static synchronized AlibcTradeUtils getInstance() {
        if (instance == null) {
            instance = new AlibcTradeUtils();
        }
        return instance;
    }

    /**
     * @param idOrUrl the link for "url_page"; unused ("") for "cart_page" and "order_page"
     * @param type    "H5" or "taobao"; both open in the in-app web view here
     * @param page    "url_page", "cart_page" or "order_page"
     */
    public void showDetailPage(Activity activity, String idOrUrl, String type, String page) {
        showDetailPage(activity, "", idOrUrl, type, page);
    }

    /**
     * @param pid the promotion id the SDK would attach to the visit; a plain web page has no place
     *            for it, so it is not used here
     */
    public void showDetailPage(Activity activity, String pid, String idOrUrl, String type, String page) {
        // An unknown page leaves url null, and a "url_page" request with an empty link leaves it
        // empty; both are logged and open nothing. For example, "cart_page" ignores idOrUrl and
        // opens TAOBAO_CART_URL.
        String url = null;
        if ("url_page".equals(page)) {
            url = idOrUrl;
        } else if ("cart_page".equals(page)) {
            url = TAOBAO_CART_URL;
        } else if ("order_page".equals(page)) {
            url = TAOBAO_ORDER_URL;
        }
        if (TextUtils.isEmpty(url)) {
            LogUtils.logi("AlibcTradeUtils nothing to open: " + page + " " + idOrUrl);
            return;
        }
        // The activity argument is not used to start the page, since toWebH5 is given only the
        // address.
        WebH5Activity.toWebH5(url);
    }
}
