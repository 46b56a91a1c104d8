/*
 * Turns the commplatform SDK's pay-process code into a billing result and a report, then removes
 * the order serial from OrderStore whatever the outcome.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.util.Log;

import com.billing.sdkplus.order.OrderStore;
import com.billing.sdkplus.plus.BillingPlus;
import com.sdk.commplatform.MiscCallbackListener;

/**
 * 支付结果回调
 */
final class PayProcessListener implements MiscCallbackListener.OnPayProcessListener {

	private String   price;
	private String   payCode;
	private Activity activity;
	private String   serial;
	
	PayProcessListener(HuaweiSdk sdk, String price, String payCode, Activity activity, String serial) {
		this.price  = price;
		this.payCode  = payCode;
		this.activity = activity;
		this.serial   = serial;
	}
	
	@Override
	public void finishPayProcess(int code) {
		// 0 maps to status 0 (success), -18004 to status 2 (cancel), and -18003 as well as every
		// other code to status 1 (failure); doPayResult and reportResult each receive the same
		// status.
		if (code == 0) {
			Log.i(HuaweiSdk.TAG, "支付成功!");
			BillingPlus.callback.doPayResult("0", price, payCode);
			PayChannel.reportResult(activity, "0");
		} else if (code == -18003) {
			Log.i(HuaweiSdk.TAG, "支付失败");
			BillingPlus.callback.doPayResult("1", price, payCode);
			PayChannel.reportResult(activity, "1");
		} else if (code == -18004) {
			Log.i(HuaweiSdk.TAG, "支付取消");
			BillingPlus.callback.doPayResult("2", price, payCode);
			PayChannel.reportResult(activity, "2");
		} else {
			Log.i(HuaweiSdk.TAG, "支付失败");
			BillingPlus.callback.doPayResult("1", price, payCode);
			PayChannel.reportResult(activity, "1");
		}
		// This runs after the callbacks on every path, so even an unknown code clears the pending
		// order.
		OrderStore.remove(activity, serial);
	}
	
}
