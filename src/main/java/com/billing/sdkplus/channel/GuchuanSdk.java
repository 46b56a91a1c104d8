/*
 * Binds BillingPayChannel to a new GuchuanBilling instance.
 */
package com.billing.sdkplus.channel;

import standin.GuchuanBilling;

/**
 * 古川支付
 */
public class GuchuanSdk extends BillingPayChannel {
	public GuchuanSdk() {
		super(new GuchuanBilling());
	}
}
