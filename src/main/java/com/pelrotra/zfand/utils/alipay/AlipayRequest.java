/*
 * Starts an Alipay payment on a new thread, because PayTask.pay blocks, and hands the raw result
 * string to the callback on that same background thread.
 */
package com.pelrotra.zfand.utils.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

/**
 * Desc 客户端调用支付宝发起支付
 */

public class AlipayRequest {

	/**
	 * 开启线程发起支付宝支付
	 *
	 * */

	public static void startAlipay(Activity activity, final String alipayData, final PayCallback payCallback) {

		new Thread(new Runnable() {
			@Override
			public void run() {

				PayTask payTask = new PayTask(activity);
				// With a null callback no payment is started at all.
				if (payCallback != null) {
					String result = payTask.pay(alipayData, true);
					payCallback.payResult(result);
				}
			}

		}).start();
	}

}
