/*
 * Groups static, stateless text helpers. They build styled CharSequences for prices and titles,
 * add a scheme to picture addresses, filter server item lists by platform, and turn a chosen-goods
 * bean into the JSON array the order call takes.
 */
package com.pelrotra.zfand.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;

import com.pelrotra.zfand.beans.HomeBean;
import com.pelrotra.zfand.beans.ShkBuyBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Text helpers: price and title spans, picture addresses, server lists and the order JSON.
 */
public class StringUtils {

    //服务端按平台下发的图标/广告，安卓端只显示此标记或未标记平台的
    private static final String PLATFORM_ANDROID = "ANDROID";

    /**
     * The whole text drawn at sizePx pixels, whatever the TextView's own text size.
     */
    public static CharSequence getAbsoluteSizeSpan(String text, int sizePx) {
        return getAbsoluteSizeSpan(text, sizePx, 0);
    }

    /**
     * The text from index start to its end drawn at sizePx pixels.
     */
    public static CharSequence getAbsoluteSizeSpan(String text, int sizePx, int start) {
        // Empty text, or a start at or past the end, leaves nothing to style, so the text comes
        // back plain; null becomes "".
        if (TextUtils.isEmpty(text) || start >= text.length()) {
            return text == null ? "" : text;
        }
        SpannableString span = new SpannableString(text);
        // AbsoluteSizeSpan with an int takes pixels, not sp. For example, ("¥19.90", 36, 1) leaves
        // "¥" at the view's size and draws "19.90" at 36 px. EXCLUSIVE_EXCLUSIVE keeps text
        // inserted later at either edge unstyled.
        span.setSpan(new AbsoluteSizeSpan(sizePx), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 商品标题: the platform icon drawableRes, a space, then the title.
     */
    public static CharSequence getTitle(Context context, String title, int drawableRes) {
        // Two leading spaces: index 0 is replaced by the icon and index 1 stays as the gap, so
        // "Shoes" becomes icon, space, "Shoes". A null title leaves just the icon and the space.
        SpannableString span = new SpannableString("  " + (title == null ? "" : title));
        // ALIGN_BASELINE sets the icon's bottom on the text baseline, so it lines up with the
        // title's letters.
        span.setSpan(new ImageSpan(context, drawableRes, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * A picture address the image loader can fetch: one without a scheme ("//host/a.jpg") gets
     * "http:" in front. Size suffixes are added by the caller afterwards.
     */
    public static String imageConver(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // Only scheme-relative addresses change. Addresses with a scheme, relative paths, and
        // empty or null input come back unchanged.
        if (url.startsWith("//")) {
            return "http:" + url;
        }
        return url;
    }

    /**
     * Drops null items and items the server marked for another platform; an item with no platform
     * mark is for every platform. A null list gives null.
     */
    public static List<HomeBean.ZfPublicClass> filterList(List<HomeBean.ZfPublicClass> list) {
        if (list == null) {
            return null;
        }
        // A new list is returned in the same order, and the input list is left as it was.
        List<HomeBean.ZfPublicClass> result = new ArrayList<>();
        for (HomeBean.ZfPublicClass item : list) {
            if (item == null) {
                continue;
            }
            String platform = item.getPlatform();
            // Upper-casing plus contains makes the match loose: "android", "ANDROID" and
            // "IOS,ANDROID" all keep the item, while "IOS" drops it.
            if (TextUtils.isEmpty(platform) || platform.toUpperCase().contains(PLATFORM_ANDROID)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * The goods chosen from one hall as the confirm-order call's exhibitionItemList:
     * [{"exhibitionParkId", "exhibitionParkName", "itemList": [{"pitemId", "itemName", "itemPic",
     * "itemNum", "itemId", "itemPrice", "supplyPrice", "originalPrice", "attribute1",
     * "attribute2"}]}]. Its toString() is the JSON text.
     */
    public static Object getBuyJson(ShkBuyBean bean) {
        // The outer array holds a single hall object, so each call describes exactly one
        // exhibition.
        JSONArray exhibitionList = new JSONArray();
        try {
            JSONArray itemList = new JSONArray();
            // A null item list still sends an empty itemList array.
            if (bean.getItemList() != null) {
                for (ShkBuyBean.ShkBuyItemBean item : bean.getItemList()) {
                    JSONObject itemObj = new JSONObject();
                    // org.json removes a key whose value is put as null, so a field the bean
                    // leaves null is omitted rather than sent as null.
                    itemObj.put("pitemId", item.getPitemId());
                    itemObj.put("itemName", item.getItemName());
                    itemObj.put("itemPic", item.getItemPic());
                    itemObj.put("itemNum", item.getItemNum());
                    itemObj.put("itemId", item.getItemId());
                    itemObj.put("itemPrice", item.getItemPrice());
                    itemObj.put("supplyPrice", item.getSupplyPrice());
                    itemObj.put("originalPrice", item.getOriginalPrice());
                    itemObj.put("attribute1", item.getAttribute1());
                    itemObj.put("attribute2", item.getAttribute2());
                    itemList.put(itemObj);
                }
            }
            JSONObject exhibition = new JSONObject();
            exhibition.put("exhibitionParkId", bean.getExhibitionParkId());
            exhibition.put("exhibitionParkName", bean.getExhibitionParkName());
            exhibition.put("itemList", itemList);
            // The hall is added only after all its items are built, so a JSONException partway
            // through leaves the returned array empty ("[]") instead of holding half an order.
            exhibitionList.put(exhibition);
        } catch (JSONException e) {
            LogUtils.logi("StringUtils getBuyJson", e);
        }
        return exhibitionList;
    }
}
