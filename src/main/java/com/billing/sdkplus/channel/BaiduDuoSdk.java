/*
 * Pays through DKPlatform using the product name that SdkConfig gives for the paycode. The SDK's
 * result code is passed to finishPay.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.billing.sdkplus.util.SdkConfig;
import com.duoku.platform.single.DKPlatform;

/**
 * 百度多酷单机支付
 */
public class BaiduDuoSdk extends PayChannel {

	@Override
	public void init(Activity activity) {
		DKPlatform.getInstance().init(activity);
	}

	@Override
	public void pay(final Activity activity, final String paycode, final String price) {
		String name = new SdkConfig(activity).getProductName(paycode);
		DKPlatform.getInstance().pay(activity, paycode, name, price, new DKPlatform.PayListener() {
			@Override
			public void onResult(int code, String msg) {
				// Uses the price and paycode captured from this request, so each result reports
				// its own order.
				finishPay(activity, code, msg, price, paycode);
			}
		});
	}
}
