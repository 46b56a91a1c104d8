/*
 * Replaces both init and pay so that they go through an EgamePayChannel; pay creates the channel
 * itself if init never ran.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

/**
 * 电信爱游戏三网：初始化和支付都走爱游戏
 */
public class TelecomAiyouSdk extends CarrierPayChannel {

	@Override
	public void init(Activity activity) {
		egameChannel = new EgamePayChannel();
		egameChannel.initSdk(activity);
	}

	@Override
	public void pay(Activity activity, String paycode, String price) {
		if (egameChannel == null) {
			egameChannel = new EgamePayChannel();
		}
		egameChannel.pay(activity, paycode, price);
	}
}
