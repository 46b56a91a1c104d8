/*
 * Location listener that logs each address and stores it in BillingPlus.extraInfo, replacing any
 * earlier value.
 */
package com.billing.sdkplus.plus;

import com.baidu.location.LocationListener;
import com.billing.sdkplus.util.Logger;

/**
 * 百度定位结果保存为支付附加信息
 */
final class LocationCallback implements LocationListener {
	private BillingPlus plus;

	LocationCallback(BillingPlus plus) {
		this.plus = plus;
	}

	@Override
	public void onLocation(String address) {
		Logger.debug(BillingPlus.tag, "定位:" + address);
		plus.extraInfo = address;
	}
}
