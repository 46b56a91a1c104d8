package com.billing.sdkplus.channel;

import android.app.Activity;

import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.DeviceUtil;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;

import mobi.shoumeng.sdk.billing.BillingSDKListener;
import mobi.shoumeng.sdk.billing.PaymentMethod;

final class BillingSdkCallback implements BillingSDKListener {

	private String orderId;
	private Activity activity;
    private String productCode;
    @SuppressWarnings("unused")
	private BillingSdkChannel owner;
	BillingSdkCallback(BillingSdkChannel ownner , String price, Activity activity, String orderId) {
		this.orderId = price;
		this.activity = activity;
		this.productCode = orderId;
	}

	public final void onTransactionError(int resultCode, String errorMsg) {
       
		Logger.log(BillingSdkChannel.TAG, "计费失败");
		BillingPlus.callback.doPayResult("1",orderId,productCode);
		SdkConfig sdkConfig = new SdkConfig(activity);
		String paycode = sdkConfig.getChannelCode();
		String paymentMethod =  DeviceUtil.getOperator(activity);
		// The failure report joins channel code, card type and result code with commas, e.g.
		// "abc,2,5".
		String data = paycode + "," + paymentMethod + "," + resultCode;
		PayChannel.reportResultDetail(activity, "1", data);
		
	}

	/**
	 * The amount argument is not used, and the paycode from the SDK is reported as given.
	 */
	public final void onTransactionFinished(PaymentMethod paymentMethod , String paycode, double arg2)
	{
		Logger.log(BillingSdkChannel.TAG, "计费成功");
   		BillingPlus.callback.doPayResult("0",orderId,paycode);

		PayChannel.reportResult(activity, "0");
		
	}

}
