/*
 * Implements QihooPlatform.ExitListener; when exit is confirmed it passes the stored activity to
 * BillingPlus.exitSdk.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;

import standin.QihooPlatform;

/**
 * 360退出确认后退出SDK
 */
final class QihooExitCallback implements QihooPlatform.ExitListener {
	private BillingPlus plus;
	private Activity context;

	QihooExitCallback(BillingPlus plus, Activity context) {
		this.plus = plus;
		this.context = context;
	}

	@Override
	public void onConfirmExit() {
		plus.exitSdk(context);
	}
}
