/*
 * Carries a payment's price and paycode, so that a later status can be passed along with them to
 * callback.doOtherPayResult.
 */
package com.billing.sdkplus.plus;

/**
 * 360支付结果，转给游戏的doOtherPayResult
 */
final class OtherPayCallback {
	private BillingPlus plus;
	private String price;
	private String paycode;

	OtherPayCallback(BillingPlus plus, String price, String paycode) {
		this.plus = plus;
		this.price = price;
		this.paycode = paycode;
	}

	void onResult(String status) {
		BillingPlus.callback.doOtherPayResult(status, price, paycode);
	}
}
