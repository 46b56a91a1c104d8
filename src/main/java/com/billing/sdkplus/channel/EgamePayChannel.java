/*
 * Pays through EgamePay with a tool alias that SdkConfig gives for the paycode. initSdk and
 * payWithProduct are public, so other channels can use the same SDK, as TelecomAiyouSdk does with
 * initSdk. Results go to a PayResultListener that receives this channel, the price, the paycode
 * and the activity.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;

import com.billing.sdkplus.util.SdkConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 爱游戏(电信)支付
 */
public class EgamePayChannel extends PayChannel {

	static final String TAG = EgamePayChannel.class.getName();

	@Override
	public void init(Activity activity) {
		initSdk(activity);
	}

	public void initSdk(Activity activity) {
		EgamePay.init(activity);
	}

	@Override
	public void pay(Activity activity, String paycode, String price) {
		payWithProduct(activity, paycode, price, new SdkConfig(activity).getEgameProductId(paycode));
	}

	/**
	 * productId为爱游戏的道具别名
	 */
	public void payWithProduct(Activity activity, String paycode, String price, String productId) {
		Map<String, String> params = new HashMap<String, String>();
		// The price is passed as the same string the game supplied.
		params.put("toolsAlias", productId);
		params.put("toolsPrice", price);
		EgamePay.pay(activity, params, new PayResultListener(this, price, paycode, activity));
	}
}
