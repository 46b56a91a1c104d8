/*
 * Binds BillingPayChannel to a new GoogleBilling instance.
 */
package com.billing.sdkplus.channel;

import standin.GoogleBilling;

/**
 * 谷歌支付
 */
public class GoogleSdk extends BillingPayChannel {
	public GoogleSdk() {
		super(new GoogleBilling());
	}
}
