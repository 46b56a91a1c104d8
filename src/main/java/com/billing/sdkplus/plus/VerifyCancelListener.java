/*
 * Cancel-button handler of the redemption dialog: it reports verifyResult "5" with an empty code
 * and no level.
 */
package com.billing.sdkplus.plus;

import android.content.DialogInterface;

/**
 * 兑换码对话框取消，结果为"5"
 */
final class VerifyCancelListener implements DialogInterface.OnClickListener {
	private BillingPlus plus;

	VerifyCancelListener(BillingPlus plus) {
		this.plus = plus;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		BillingPlus.callback.verifyResult("5", "", null);
	}
}
