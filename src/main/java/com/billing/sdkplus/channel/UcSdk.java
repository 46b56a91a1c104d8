/*
 * init only logs a message. pay calls SDKCore.pay with the product name from the configuration and
 * the price, and forwards the result code to finishPay.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import cn.uc.paysdk.SDKCore;

import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;

/**
 * UC支付，SDK已在Application中注册
 */
public class UcSdk extends PayChannel {

	private static final String TAG = UcSdk.class.getName();

	@Override
	public void init(Activity activity) {
		Logger.debug(TAG, "UC支付已在Application中注册");
	}

	@Override
	public void pay(final Activity activity, final String paycode, final String price) {
		// The product name is looked up by paycode in a new SdkConfig for each payment.
		SDKCore.pay(activity, new SdkConfig(activity).getProductName(paycode), price, new SDKCore.PayListener() {
			@Override
			public void onResult(int code, String msg) {
				finishPay(activity, code, msg, price, paycode);
			}
		});
	}
}
