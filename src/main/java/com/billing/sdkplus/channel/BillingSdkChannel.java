/*
 * Routes payments to the BillingSDK singleton. init sets the game name from SdkConfig and a
 * service phone, initializes the SDK and starts UpdateService. pay maps the caller's paycode to a
 * product code through SdkConfig and starts the purchase with a BillingSdkCallback that reports
 * the outcome.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.util.SdkConfig;

import mobi.shoumeng.sdk.billing.BillingSDK;
import mobi.shoumeng.sdk.update.UpdateService;

/**
 * 交易通道：BillingSDK
 */

public class BillingSdkChannel extends PayChannel {

	/**
	 * Package-visible so BillingSdkCallback logs under this channel's tag.
	 */
	static final String TAG = BillingSdkChannel.class.getName();

	@Override
	public final void init(Activity activity) {

		SdkConfig sdkConfig = new SdkConfig(activity);
	    BillingSDK billingSDK = BillingSDK.getInstance(activity);
		//设置游戏名称
		 billingSDK.setGameName(sdkConfig.getGameName());
		//设置客服电话
		 billingSDK.setServicePhone("010-00000000");
		 
		// 初始化开发者SDK
         billingSDK.init(activity);
		
		// 启动更新服务
        UpdateService.start(activity);
	}

	@Override
	public final void pay(Activity activity, String paycode, String price) {

		SdkConfig sdkConfig = new SdkConfig(activity);
		// The SDK bills the mapped product code, while the raw paycode goes to the callback for
		// the result.
		String productCode = sdkConfig.getPayCode(paycode);
		BillingSDK billingSDK =  BillingSDK.getInstance(activity);

		// The callback gets price and paycode in that order, matching the constructor's parameter
		// order.
		billingSDK.startPay(activity, productCode,
				new BillingSdkCallback(this, price, activity, paycode));
	}

	/**
	 * Nothing is released on destroy.
	 */
	@Override
	public final void destroy(Context context) {
	}
}
