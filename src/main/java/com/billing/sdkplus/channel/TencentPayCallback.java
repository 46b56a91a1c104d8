/*
 * Maps ret 0 to 0 and every other value to 1, so this path never reports a cancel. The message and
 * the captured price and paycode then go to finishPay.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.tencent.androidtvpayclient.MPayCallBack;

/**
 * 腾讯TV微信支付结果，ret为0表示成功，其它为失败
 */
final class TencentPayCallback implements MPayCallBack {
	private TencentTvPayChannel owner;
	private String price;
	private String paycode;
	private Activity activity;

	TencentPayCallback(TencentTvPayChannel owner, String price, String paycode, Activity activity) {
		this.owner = owner;
		this.price = price;
		this.paycode = paycode;
		this.activity = activity;
	}

	@Override
	public void onHandlerPayCallBack(int ret, String msg) {
		PayChannel.finishPay(activity, ret == 0 ? 0 : 1, msg, price, paycode);
	}
}
