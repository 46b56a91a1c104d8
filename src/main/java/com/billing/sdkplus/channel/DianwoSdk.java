/*
 * Binds BillingPayChannel to a new DianwoBilling instance.
 */
package com.billing.sdkplus.channel;

import standin.DianwoBilling;

/**
 * 点我支付
 */
public class DianwoSdk extends BillingPayChannel {
	public DianwoSdk() {
		super(new DianwoBilling());
	}
}
