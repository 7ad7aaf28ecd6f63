/*
 * Parses the raw string returned by PayTask.pay and keeps only its resultStatus value.
 */
package com.pelrotra.zfand.utils.alipay;

import android.text.TextUtils;

/**
 * 支付宝支付结果: reads the status out of the string PayTask.pay returns, which has the form
 * resultStatus={9000};memo={...};result={...}.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(String rawResult) {
        // Empty or null input leaves resultStatus null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Segments are split on ";", so a later resultStatus segment overrides an earlier one.
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            }
        }
    }

    /**
     * The text between the braces after "key=".
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        // lastIndexOf keeps any braces inside the value. For "resultStatus={9000}", the prefix
        // length is 14 and end is 18, giving "9000". A segment without the prefix or a closing
        // brace gives null.
        int end = content.lastIndexOf("}");
        if (!content.startsWith(prefix) || end < prefix.length()) {
            return null;
        }
        return content.substring(prefix.length(), end);
    }

    /**
     * 9000 paid, 8000 still being confirmed, anything else failed or cancelled.
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
