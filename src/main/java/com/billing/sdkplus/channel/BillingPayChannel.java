/*
 * Forwards init and pay to a VendorBilling object chosen by each subclass's constructor. Results
 * come back through finishPay with the captured price and paycode.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import standin.VendorBilling;

/**
 * 通过渠道自己的计费SDK支付(点我、悠悠村、掌娱、古川、谷歌)
 */
class BillingPayChannel extends PayChannel {

	private final VendorBilling billing;

	BillingPayChannel(VendorBilling billing) {
		this.billing = billing;
	}

	@Override
	public void init(Activity activity) {
		billing.init(activity);
	}

	@Override
	public void pay(final Activity activity, final String paycode, final String price) {
		billing.pay(activity, paycode, price, new VendorBilling.Listener() {
			@Override
			public void onResult(int code, String msg) {
				finishPay(activity, code, msg, price, paycode);
			}
		});
	}
}
