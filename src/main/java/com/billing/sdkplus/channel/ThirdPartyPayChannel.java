/*
 * Pays through GameCenterSDK first and falls back to CarrierPayChannel's carrier routing when the
 * SDK requests it through ThirdPartyPayCallback. init only runs the carrier initialization, so
 * carrier backends are prepared for that fallback. The amount, product name and description are
 * all looked up in SdkConfig by paycode.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;

import java.util.Random;

/**
 * 第三方支付
 */
public class ThirdPartyPayChannel extends CarrierPayChannel {

	static final String TAG = ThirdPartyPayChannel.class.getName();

	/**
	 * Builds the same PayInfo and callback as pay does.
	 */
	private void payWithGameCenter(Activity activity, String paycode) {
		SdkConfig config = new SdkConfig(activity);
		String moneyStr = config.getPrice(paycode);
		int money = Integer.parseInt(moneyStr);
		// Order number is the millisecond time plus a random 0 to 999, as a decimal string; e.g.
		// time 1000 plus 42 gives "1042".
		String orderNo = String.valueOf(System.currentTimeMillis() + new Random().nextInt(1000));
		PayInfo payInfo = new PayInfo(orderNo, "", money);
		payInfo.setProductDesc(config.getProductDesc(paycode));
		payInfo.setProductName(config.getProductName(paycode));
		payInfo.setCallbackUrl("");

		GameCenterSDK.getInstance().doSinglePay(activity, payInfo,
				new ThirdPartyPayCallback(this, moneyStr, paycode, activity));
	}

	@Override
	public final void init(Activity activity) {
		Logger.log(TAG, "基地三网初始化");
		super.init(activity);

	}

	@Override
	public final void pay(Activity activity, String paycode, String price) {
		SdkConfig config = new SdkConfig(activity);
		// The amount comes from config by paycode, not from the price argument. Integer.parseInt
		// throws NumberFormatException when it is not a whole number.
		String moneyStr = config.getPrice(paycode);
		int money = Integer.parseInt(moneyStr);
		// 设置本次交易的订单号信息
		String orderNo = String.valueOf(System.currentTimeMillis() + new Random().nextInt(1000));
		// 构建支付信息
		PayInfo payInfo = new PayInfo(orderNo, "",
				money);
		// 设置商品描述信息
		payInfo.setProductDesc(config.getProductDesc(paycode));
		// 设置商品名称信息
		payInfo.setProductName(config.getProductName(paycode));
		
        //游戏客户端服务器回调地址
		payInfo.setCallbackUrl("");

		// The callback gets moneyStr, so results report the configured amount, not the price
		// argument.
		GameCenterSDK.getInstance().doSinglePay(activity, payInfo,
				new ThirdPartyPayCallback(this, moneyStr, paycode, activity));

	}

	/**
	 * Package-private entry for ThirdPartyPayCallback; super.pay runs CarrierPayChannel.pay and
	 * bypasses this class's own pay.
	 */
	void payThroughBase(Activity activity, String paycode, String price)
	{
		Logger.log(TAG, "调用三网支付");
		super.pay(activity, paycode, price);
	}

	@Override
	public final void destroy(Context context) {
		super.destroy(context);
	}
}
