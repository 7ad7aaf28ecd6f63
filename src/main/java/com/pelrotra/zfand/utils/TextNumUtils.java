/*
 * Formats numbers kept as text for display. Money and earnings get fixed decimals through
 * BigDecimal, and large sales counts are shortened to 万.
 */
package com.pelrotra.zfand.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number text for money and sales figures.
 */
public class TextNumUtils {

    //收益明细显示六位小数
    public static int digitsize6 = 6;

    /**
     * Money text with two decimals, rounded half up, e.g. "19.899999999999999" gives "19.90" and
     * "100" gives "100.00". Text that is not a number is returned as given.
     */
    public static String formatText(String text) {
        return formatText(text, 2);
    }

    /**
     * Number text with the given count of decimals, rounded half up, e.g. ("0.1234567", 6) gives
     * "0.123457". Text that is not a number is returned as given.
     */
    public static String formatText(String text, int digits) {
        // Both null and empty give "".
        if (TextUtils.isEmpty(text)) {
            return text == null ? "" : text;
        }
        try {
            // BigDecimal avoids binary floating-point error, trim accepts padded server values,
            // and toPlainString avoids exponent form. For example, " 1e2 " gives "100.00".
            return new BigDecimal(text.trim()).setScale(digits, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return text;
        }
    }

    /**
     * Sales count for display: below 10000 as is, from 10000 in 万 with one decimal cut off, e.g.
     * 12345 gives "1.2万" and 20000 gives "2万".
     */
    public static String converString(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        // DOWN truncates, so 19999 becomes 1.9999 cut to 1.9 and is shown as "1.9万", not "2万".
        // stripTrailingZeros with toPlainString turns 100000's 10.0 into "10", not "1E+1".
        BigDecimal wan = new BigDecimal(num).divide(new BigDecimal(10000), 1, RoundingMode.DOWN);
        return wan.stripTrailingZeros().toPlainString() + "万";
    }
}
