/*
 * Implements DKPlatform.ExitListener; when exit is confirmed it hands the stored activity to
 * BillingPlus.exitSdk.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;

import com.duoku.platform.single.DKPlatform;

/**
 * 百度多酷退出确认后退出SDK
 */
final class DkExitCallback implements DKPlatform.ExitListener {
	private BillingPlus plus;
	private Activity context;

	DkExitCallback(BillingPlus plus, Activity context) {
		this.plus = plus;
		this.context = context;
	}

	@Override
	public void onConfirmExit() {
		plus.exitSdk(context);
	}
}
