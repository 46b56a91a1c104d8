/*
 * Keeps the parent CarrierPayChannel init but pays through MiCommplatform.miUniPayOffline with the
 * paycode and the constant 1. The price is used only in the reported result.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

/**
 * 小米：和游戏三网初始化，小米单机计费
 */
public class XiaomiSdk extends CarrierPayChannel {

	@Override
	public void pay(final Activity activity, final String paycode, final String price) {
		MiCommplatform.getInstance().miUniPayOffline(activity, paycode, 1, new MiCommplatform.PayListener() {
			@Override
			public void onResult(int code, String msg) {
				finishPay(activity, code, msg, price, paycode);
			}
		});
	}
}
