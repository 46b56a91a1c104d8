/*
 * Runnable that calls BillingPlus.initSdk with the stored activity; posting it to the main handler
 * runs initialisation on the main thread.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;

/**
 * 网络放行后在主线程初始化SDK
 */
final class ReinitCallback implements Runnable {
	private BillingPlus plus;
	private Activity context;

	ReinitCallback(BillingPlus plus, Activity context) {
		this.plus = plus;
		this.context = context;
	}

	@Override
	public void run() {
		plus.initSdk(context);
	}
}
