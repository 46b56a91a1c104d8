/*
 * Handles the dialog being cancelled, for example with the back key, and reports "5" the same way
 * the cancel button does.
 */
package com.billing.sdkplus.plus;

import android.content.DialogInterface;

/**
 * 兑换码对话框被返回键关闭，结果为"5"
 */
final class VerifyDismissListener implements DialogInterface.OnCancelListener {
	private BillingPlus plus;

	VerifyDismissListener(BillingPlus plus) {
		this.plus = plus;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		BillingPlus.callback.verifyResult("5", "", null);
	}
}
