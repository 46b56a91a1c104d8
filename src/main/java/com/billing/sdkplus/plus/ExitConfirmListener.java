/*
 * Positive-button handler for the exit dialog. It dismisses the dialog, then calls
 * BillingPlus.exitSdk with the activity stored at construction.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 退出对话框选择确认：退出游戏
 */
final class ExitConfirmListener implements DialogInterface.OnClickListener {
	private BillingPlus plus;
	private Activity context;

	ExitConfirmListener(BillingPlus plus, Activity context) {
		this.plus = plus;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		plus.exitSdk(context);
	}
}
