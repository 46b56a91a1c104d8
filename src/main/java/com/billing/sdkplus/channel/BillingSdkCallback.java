/*
 * Receives the outcome of a BillingSDK purchase started by BillingSdkChannel.pay and passes it on
 * to BillingPlus.callback as a result code with price and paycode. It then reports it through
 * PayChannel. A failure reports "1" with a detail string built from channel code, operator and the
 * SDK's result code; a success reports "0".
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.DeviceUtil;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;

import mobi.shoumeng.sdk.billing.BillingSDKListener;
import mobi.shoumeng.sdk.billing.PaymentMethod;

final class BillingSdkCallback implements BillingSDKListener {

	private String price;
	private Activity activity;
    private String paycode;
    @SuppressWarnings("unused")
	private BillingSdkChannel owner;
	BillingSdkCallback(BillingSdkChannel owner , String price, Activity activity, String paycode) {
		this.price = price;
		this.activity = activity;
		this.paycode = paycode;
	}

	public final void onTransactionError(int resultCode, String errorMsg) {
       
		Logger.log(BillingSdkChannel.TAG, "计费失败");
		// Passes the price and paycode stored at construction, so the app gets back the values it
		// asked to pay with.
		BillingPlus.callback.doPayResult("1",price,paycode);
		SdkConfig sdkConfig = new SdkConfig(activity);
		String channelCode = sdkConfig.getChannelCode();
		String cardType =  DeviceUtil.getOperator(activity);
		// Comma-joined detail, e.g. channel code C, operator "2" and result code 7 give "C,2,7".
		String data = channelCode + "," + cardType + "," + resultCode;
		PayChannel.reportResultDetail(activity, "1", data);
		
	}

	public final void onTransactionFinished(PaymentMethod paymentMethod , String returnedPaycode, double amount)
	{
		Logger.log(BillingSdkChannel.TAG, "计费成功");
   		// Unlike the failure path, this passes the paycode the SDK returned, not the stored one.
   		BillingPlus.callback.doPayResult("0",price,returnedPaycode);

		PayChannel.reportResult(activity, "0");
		
	}

}
