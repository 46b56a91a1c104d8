/*
 * Runs the parent init, then starts the shared location client when BillingPlus has one; a null
 * client is skipped.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.baidu.location.LocationClient;
import com.billing.sdkplus.plus.BillingPlus;

/**
 * 4399：和游戏三网计费，初始化时开始百度定位
 */
public class Sdk4399 extends CarrierPayChannel {

	@Override
	public void init(Activity activity) {
		super.init(activity);
		LocationClient client = BillingPlus.getInstance().getLocationClient();
		if (client != null) {
			client.start();
		}
	}
}
