/*
 * Binds BillingPayChannel to a new YoyoBilling instance.
 */
package com.billing.sdkplus.channel;

import standin.YoyoBilling;

/**
 * 悠悠村支付
 */
public class YoyoSdk extends BillingPayChannel {
	public YoyoSdk() {
		super(new YoyoBilling());
	}
}
