/*
 * Implements KGPlatform.ExitListener; confirming exit calls BillingPlus.exitSdk with the activity
 * captured at construction.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;

import com.kugou.game.sdk.api.single.KGPlatform;

/**
 * 酷狗退出确认后退出SDK
 */
final class KugouExitCallback implements KGPlatform.ExitListener {
	private BillingPlus plus;
	private Activity context;

	KugouExitCallback(BillingPlus plus, Activity context) {
		this.plus = plus;
		this.context = context;
	}

	@Override
	public void onConfirmExit() {
		plus.exitSdk(context);
	}
}
