/*
 * Gives each payment a random UUID serial and stores it with its paycode in OrderStore before the
 * request goes out, so an unfinished order can be queried later. PayProcessListener receives the
 * serial for the live payment. checkPay goes through the stored orders and asks Commplatform for
 * each result through PayCheckCallback.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.billing.sdkplus.order.OrderStore;
import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;
import com.sdk.commplatform.Commplatform;
import com.sdk.commplatform.entry.BuyInfo;

import java.util.Map;
import java.util.UUID;

/**
 * 华为支付，未完成的订单保存在OrderStore中供补单
 */
public class HuaweiSdk extends PayChannel {

	static final String TAG = HuaweiSdk.class.getName();

	@Override
	public void init(Activity activity) {
		Commplatform.getInstance().init(activity);
	}

	@Override
	public void pay(Activity activity, String paycode, String price) {
		String serial = UUID.randomUUID().toString();
		BuyInfo buyInfo = new BuyInfo();
		buyInfo.setSerial(serial);
		buyInfo.setProductId(paycode);
		buyInfo.setProductName(new SdkConfig(activity).getProductName(paycode));
		buyInfo.setPrice(price);
		// Saved before uniPayAsyn, so the order is on record even if no result ever arrives.
		OrderStore.save(activity, serial, paycode);
		Commplatform.getInstance().uniPayAsyn(buyInfo, activity,
				new PayProcessListener(this, price, paycode, activity, serial));
	}

	/**
	 * 补单：查询每个未完成订单，无未完成订单时返回"22"
	 */
	public void checkPay(Activity activity) {
		Map<String, String> orders = OrderStore.pending(activity);
		// "22" is sent directly only when nothing is pending. Otherwise each query reports through
		// its own callback, so one check can give several results.
		if (orders.isEmpty()) {
			Logger.debug(TAG, "无未完成订单");
			BillingPlus.callback.checkPayResult("22", "");
			return;
		}
		for (Map.Entry<String, String> order : orders.entrySet()) {
			BuyInfo buyInfo = new BuyInfo();
			buyInfo.setSerial(order.getKey());
			buyInfo.setProductId(order.getValue());
			Commplatform.getInstance().searchPayResultInfo(buyInfo, activity,
					new PayCheckCallback(this, activity, buyInfo));
		}
	}
}
