/*
 * Checks phone numbers and names and masks phone numbers for display.
 */
package com.pelrotra.zfand.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks and display formats for phone numbers and names.
 */
public class FormatUtils {

    //中国大陆手机号：1开头的11位数字
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    //特殊字符
    private static final Pattern EX_CHAR = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\\"_\\-～！＠＃￥％…&＊（）—＋｜｛｝【】‘；：”“’。，、？《》]");

    /**
     * 是否手机号
     */
    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    /**
     * true when the text holds no special character (used for a contact name).
     */
    public static boolean compileExChar(String text) {
        // Empty or null text also returns false, so one call covers both the required and the
        // character check; a name with a single comma fails.
        return !TextUtils.isEmpty(text) && !EX_CHAR.matcher(text).find();
    }

    /**
     * Hides the middle four digits of an 11-digit phone number, e.g. 13812345678 becomes
     * 138****5678. Other values are shown as given.
     */
    public static String phoneNum(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // Only strings of exactly 11 characters are masked, so a 12-character value is returned
        // unchanged.
        if (phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
