/*
 * Negative-button handler for the exit dialog: it dismisses the dialog and reports
 * exitResult(false), so the game keeps running.
 */
package com.billing.sdkplus.plus;

import android.content.DialogInterface;

/**
 * 退出对话框选择返回：不退出游戏
 */
final class ExitBackListener implements DialogInterface.OnClickListener {
	private BillingPlus plus;

	ExitBackListener(BillingPlus plus) {
		this.plus = plus;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		BillingPlus.callback.exitResult(false);
	}
}
