/*
 * Stand-in for the Alipay SDK's payment call. No payment is made: pay() answers at once that the
 * user cancelled, in the SDK's "resultStatus={..};memo={..};result={..}" form (6001 is the
 * user-cancel status). Only a test's own call to setAnswer may make it answer otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** The user-cancel answer: the order stays unpaid. */
    public static final String UNPAID = "resultStatus={6001};memo={用户取消};result={}";

    private static volatile String sAnswer = UNPAID;

    public PayTask(Activity activity) {
    }

    /**
     * @param orderInfo   the signed order string from the server
     * @param showLoading whether the SDK would show its loading screen; nothing is shown here
     * @return the result string, by default the user-cancel answer
     */
    public String pay(String orderInfo, boolean showLoading) {
        return sAnswer;
    }

    /**
     * For tests only: sets the answer every later pay() returns; null restores the unpaid answer.
     */
    public static void setAnswer(String answer) {
        sAnswer = answer == null ? UNPAID : answer;
    }
}
