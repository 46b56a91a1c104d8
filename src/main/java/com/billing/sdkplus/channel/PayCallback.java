/*
 * Adapts the IPayCallback result to finishPay, using the activity, price and paycode captured at
 * construction.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

/**
 * 和游戏计费结果回调
 */
final class PayCallback implements GameInterface.IPayCallback {
	private CmgamePayChannel channel;
	private String price;
	private String paycode;
	private Activity activity;

	PayCallback(CmgamePayChannel channel, String price, String paycode, Activity activity) {
		this.channel = channel;
		this.price = price;
		this.paycode = paycode;
		this.activity = activity;
	}

	@Override
	public void onResult(int code, String msg) {
		// Codes follow finishPay: 0 is success, 2 is cancel, anything else is failure.
		PayChannel.finishPay(activity, code, msg, price, paycode);
	}
}
