/*
 * ExitListener whose exit confirmation calls BillingPlus.exitSdk with the activity captured at
 * construction.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;

import mobi.shoumeng.sdk.billing.ExitListener;

/**
 * 手盟退出确认后退出SDK
 */
final class BaiduSdkExitCallback implements ExitListener {
	private BillingPlus plus;
	private Activity context;

	BaiduSdkExitCallback(BillingPlus plus, Activity context) {
		this.plus = plus;
		this.context = context;
	}

	@Override
	public void onConfirmExit() {
		plus.exitSdk(context);
	}
}
