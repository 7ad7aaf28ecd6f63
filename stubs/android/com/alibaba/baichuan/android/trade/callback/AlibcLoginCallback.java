/*
 * Stand-in for the Baichuan sign-in callback: told whether the Taobao sign-in succeeded.
 */
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcLoginCallback {

    void onSuccess();

    void onFailure(int code, String msg);
}
