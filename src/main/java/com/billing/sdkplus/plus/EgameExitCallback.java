/*
 * Implements EgameExitListener so that confirming exit runs BillingPlus.exitSdk on the activity
 * given at construction.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgameExitListener;

/**
 * 爱游戏退出确认后退出SDK
 */
final class EgameExitCallback implements EgameExitListener {
	private BillingPlus plus;
	private Activity context;

	EgameExitCallback(BillingPlus plus, Activity context) {
		this.plus = plus;
		this.context = context;
	}

	@Override
	public void onConfirmExit() {
		plus.exitSdk(context);
	}
}
