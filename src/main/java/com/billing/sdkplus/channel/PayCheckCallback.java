/*
 * Receives the commplatform SDK's verification result for a stored order and maps its return code
 * to checkPayResult: "21" for success and "22" for anything else. The order's serial, taken from
 * the BuyInfo given at construction, is removed from OrderStore on success and on the three
 * terminal failure codes.
 */
package com.billing.sdkplus.channel;

import android.content.Context;

import com.billing.sdkplus.order.OrderStore;
import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.Logger;
import com.sdk.commplatform.CallbackListener;
import com.sdk.commplatform.entry.BuyInfo;
import com.sdk.commplatform.entry.PayResultInfo;

/**
 * 订单验证回调
 */
final class PayCheckCallback extends CallbackListener<PayResultInfo> {

	private Context  context;
	private BuyInfo  buyInfo;
	
	PayCheckCallback(HuaweiSdk sdk, Context ctx, BuyInfo buyInfo) {
		this.context = ctx;
		this.buyInfo = buyInfo;
	}
	
	@Override
	public void callback(final int retCode, final PayResultInfo info) {
		// Only the success path passes the goods id on; every failure path sends an empty string.
		if (retCode == 0) {
			Logger.debug(HuaweiSdk.TAG, "check COM_PLATFORM_SUCCESS");
			OrderStore.remove(context, buyInfo.getSerial());
			BillingPlus.callback.checkPayResult("21", info.goodsId);
		} else if (retCode == -18003) {
			Logger.debug(HuaweiSdk.TAG, "check COM_PLATFORM_ERROR_PAY_FAILURE");
			OrderStore.remove(context, buyInfo.getSerial());
			BillingPlus.callback.checkPayResult("22", "");
		} else if (retCode == -19032) {
			Logger.debug(HuaweiSdk.TAG, "check COM_PLATFORM_ERROR_UNEXIST_ORDER");
			OrderStore.remove(context, buyInfo.getSerial());
			BillingPlus.callback.checkPayResult("22", "");
		} else if (retCode == -10) {
			Logger.debug(HuaweiSdk.TAG, "check COM_PLATFORM_ERROR_SERVER_RETURN_ERROR");
			OrderStore.remove(context, buyInfo.getSerial());
			BillingPlus.callback.checkPayResult("22", "");
		} else if (-4004 == retCode) {
			Logger.debug(HuaweiSdk.TAG, "check COM_PLATFORM_ERROR_PAY_REQUEST_SUBMITTED");
			BillingPlus.callback.checkPayResult("22", "");
		} else {
			Logger.debug(HuaweiSdk.TAG, "check OTHER_ERROR");
			BillingPlus.callback.checkPayResult("22", "");
		}
	}

}
