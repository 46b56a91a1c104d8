/*
 * Turns one Lenovo pay result into the billing callback and a result report, using the price,
 * paycode and activity captured from the pay call that created it.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.DeviceUtil;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;
import com.lenovo.paysdk.IPayResultCallback;

final class LenovoPayCallback extends IPayResultCallback {

	private String	 price;
	private String   payCode;
	private Activity activity;
	
	LenovoPayCallback(LenovoChannel channel, String price, String payCode, Activity activity) {
		this.price  = price;
		this.payCode  = payCode;
		this.activity = activity;
	}
	
	@Override
	public void onPayResult(ResultBean result) {
		// A null result counts as a failure and is logged with detail code -1; every failure
		// reports status 1 with a detail of channel code, operator and that code, separated by
		// commas.
		if (result == null || !result.isSuccess()) {
			int detailCode = result != null ? result.getDetailCode() : -1;
			Logger.debug(LenovoChannel.tag, "支付失败！错误码：" + detailCode);
			BillingPlus.callback.doPayResult("1", price, payCode);
			
			SdkConfig config = new SdkConfig(activity);
			String detail = config.getChannelCode() + "," + DeviceUtil.getOperator(activity) + "," + detailCode;
			PayChannel.reportResultDetail(activity, "1", detail);
		} else {
			Logger.debug(LenovoChannel.tag, "支付成功！");
			BillingPlus.callback.doPayResult("0", price, payCode);
			// Success reports status 0 with no detail string.
			PayChannel.reportResult(activity, "0");
		}
	}

}
