/*
 * init hands off to PaymentInitializer, and pay reads the cached sdkId on every call. "28" goes to
 * a lazily created CmgamePayChannel; any other value, including none, goes to a MmPayChannel.
 * initDefault does the matching one-time setup for the side that is selected.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.billing.sdkplus.payment.PaymentInitializer;
import com.billing.sdkplus.util.Logger;

/**
 * 四网计费：由服务器按运营商选定MM(37)或和游戏(28)
 */
public class FourNetBase extends PayChannel {

	private static final String TAG = FourNetBase.class.getName();

	private MmPayChannel mmChannel;

	@Override
	public void init(Activity activity) {
		PaymentInitializer.initPayment(this, activity);
	}

	/**
	 * 按缓存的sdkId初始化：28和游戏，其余MM
	 */
	public void initDefault(Activity activity) {
		if (isCmgame(activity)) {
			Logger.log(TAG, "四网初始化和游戏");
			CmgamePayChannel.initApp(activity);
		} else {
			Logger.log(TAG, "四网初始化MM");
			mmChannel = new MmPayChannel();
			mmChannel.initPurchase(activity);
		}
	}

	@Override
	public void pay(Activity activity, String paycode, String price) {
		if (isCmgame(activity)) {
			// cmgameChannel is inherited from PayChannel and created on the first payment.
			if (cmgameChannel == null) {
				cmgameChannel = new CmgamePayChannel();
			}
			cmgameChannel.pay(activity, paycode, price);
		} else {
			// initDefault may already have created mmChannel; if it did not, the channel is
			// created here without initPurchase.
			if (mmChannel == null) {
				mmChannel = new MmPayChannel();
			}
			mmChannel.pay(activity, paycode, price);
		}
	}

	private static boolean isCmgame(Activity activity) {
		return "28".equals(PaymentInitializer.getCachedSdkId(activity));
	}
}
