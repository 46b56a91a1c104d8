/*
 * Payment channel whose billing work is done by a new ZhangyuBilling instance, handed to the base
 * class.
 */
package com.billing.sdkplus.channel;

import standin.ZhangyuBilling;

/**
 * 掌娱支付
 */
public class ZhangyuSdk extends BillingPayChannel {
	public ZhangyuSdk() {
		super(new ZhangyuBilling());
	}
}
