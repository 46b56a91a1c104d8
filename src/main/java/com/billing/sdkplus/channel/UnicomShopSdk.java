/*
 * initUnicom must be called with the Application before any pay, because init here only logs. pay
 * looks up this channel's own product id for the game's paycode and hands it to payWithProduct.
 * The result is reported with the game's paycode and price.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.app.Application;

import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;
import com.unicom.dcLoader.Utils;

/**
 * 联通沃商店支付，SDK在Application中初始化
 */
public class UnicomShopSdk extends PayChannel {

	private static final String TAG = UnicomShopSdk.class.getName();

	public void initUnicom(Application application) {
		Utils.getInstances().initSDK(application);
	}

	@Override
	public void init(Activity activity) {
		Logger.debug(TAG, "沃商店已在Application中初始化");
	}

	@Override
	public void pay(Activity activity, String paycode, String price) {
		payWithProduct(activity, paycode, price, new SdkConfig(activity).getUnicomProductId(paycode));
	}

	/**
	 * productId为沃商店的计费点
	 */
	public void payWithProduct(final Activity activity, final String paycode, final String price, String productId) {
		Utils.getInstances().pay(activity, productId, new Utils.PayResultListener() {
			@Override
			public void onResult(int code, String msg) {
				// Reports the game's paycode, not the productId sent to the SDK.
				finishPay(activity, code, msg, price, paycode);
			}
		});
	}
}
