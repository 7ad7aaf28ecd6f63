/*
 * Handles a broadcast by checking connectivity and showing a no-network toast when the connection
 * is down.
 */
package com.pelrotra.zfand.receiver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.utils.NetworkUtils;

public class NetworkReceiver extends BroadcastReceiver {

    private Activity mActivity;

    /**
     * Leaves mActivity null, so an instance built this way never shows the toast.
     */
    public NetworkReceiver() {

    }

    public NetworkReceiver(Activity activity) {

        this.mActivity = activity;

    }


    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {

        if (!NetworkUtils.isNetConnected(context)) {
            //提示没有网络
            if (mActivity != null && !mActivity.isFinishing()) {
                ToastUtils.show(context.getString(R.string.module_network_fail));
            }

        }

    }

}
