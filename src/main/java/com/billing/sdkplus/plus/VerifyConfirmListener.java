/*
 * Confirm-button handler of the redemption dialog. It reads the text field at click time, trims
 * surrounding whitespace and starts verification through ExchangeCodeValidator.startVerify.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import com.billing.sdkplus.exchange.ExchangeCodeValidator;

/**
 * 兑换码对话框确认：验证输入的兑换码
 */
final class VerifyConfirmListener implements DialogInterface.OnClickListener {
	private BillingPlus plus;
	private EditText input;
	private Activity context;

	VerifyConfirmListener(BillingPlus plus, EditText input, Activity context) {
		this.plus = plus;
		this.input = input;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// An empty field still leads to a call with an empty string, because nothing checks the
		// text here.
		ExchangeCodeValidator.startVerify(context, input.getText().toString().trim());
	}
}
