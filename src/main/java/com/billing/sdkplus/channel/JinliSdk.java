/*
 * init starts BillingPlus's location client if there is one. pay sends the product name, price and
 * BillingPlus extra info to GamePlatform and reports the result through finishPay.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.baidu.location.LocationClient;
import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.SdkConfig;
import com.gionee.game.offlinesdk.GamePlatform;

/**
 * 金立支付，订单附带百度定位得到的位置
 */
public class JinliSdk extends PayChannel {

	@Override
	public void init(Activity activity) {
		LocationClient client = BillingPlus.getInstance().getLocationClient();
		// A null client skips location without failing init.
		if (client != null) {
			client.start();
		}
	}

	@Override
	public void pay(final Activity activity, final String paycode, final String price) {
		String name = new SdkConfig(activity).getProductName(paycode);
		GamePlatform.pay(activity, name, price, BillingPlus.getInstance().getExtraInfo(), new GamePlatform.PayListener() {
			@Override
			public void onResult(int code, String msg) {
				finishPay(activity, code, msg, price, paycode);
			}
		});
	}
}
