/*
 * Passes each result string as message what 1000, the only value SysPayResultHandler handles.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.android.sys.SysPayListener;

/**
 * 银河支付结果交给SysPayResultHandler在主线程解析
 */
final class SysPayHelper implements SysPayListener {
	private SysPayResultHandler handler;

	SysPayHelper(Activity activity) {
		// A Handler made this way is bound to the Looper of the thread that creates it.
		handler = new SysPayResultHandler(activity);
	}

	@Override
	public void onPayResult(String result) {
		handler.obtainMessage(1000, result).sendToTarget();
	}
}
