/*
 * Runnable that defers a payment until it is run, then calls BillingPlus.startPay with the
 * activity, paycode, price and sdk id captured at construction. It can be handed to a thread or
 * handler, such as NetworkThread.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;

final class PayRunnable implements Runnable {
	private BillingPlus plus;
	private Activity context;
	private String paycode;
	private String price;
	private String sdkId;

	PayRunnable(BillingPlus plus, Activity context, String paycode, String price, String sdkId) {
		this.plus = plus;
		this.context = context;
		this.paycode = paycode;
		this.price = price;
		this.sdkId = sdkId;
	}

	@Override
	public void run() {
		plus.startPay(context, paycode, price, sdkId);
	}
}
