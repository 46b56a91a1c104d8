/*
 * Receives the outcome of a GameCenterSDK single pay started by ThirdPartyPayChannel and maps it
 * to BillingPlus result codes with detail reports. When the SDK asks for carrier payment, the
 * request goes back to the owning channel's payThroughBase, which runs CarrierPayChannel's routing
 * instead.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.Logger;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

final class ThirdPartyPayCallback implements SinglePayCallback{


  		private String price;
		private String paycode;
		private Activity activity;

    //包含三网的外放渠道类
    private ThirdPartyPayChannel owner;

    ThirdPartyPayCallback(ThirdPartyPayChannel owner , String price , String paycode , Activity activity)
    {
    	this.owner = owner;

    	this.price = price;
      	this.paycode = paycode;
      	this.activity = activity;
    }
    //第三方通道要求走运营商支付时调用三网支付
	public final void onCallCarrierPay(PayInfo payInfo) {
		// The PayInfo is ignored; the stored paycode and price, which is the configured amount
		// string, are sent instead.
		this.owner.payThroughBase(activity,paycode,price);
	}

	public final void onFailure(String content, int payStatusCode) {
		Logger.log(ThirdPartyPayChannel.TAG, "resultCode:" + payStatusCode + ",content:" + content);

		// Status 1004 is reported as cancel ("2") and every other status as failure ("1"), both
		// with the SDK's content text as detail.
		if(1004 != payStatusCode)
		{
  			Logger.log(ThirdPartyPayChannel.TAG, "计费失败");

			BillingPlus.callback.doPayResult("1",price,paycode);

			PayChannel.reportResultDetail(activity, "1", content);
		}else
		{
			Logger.log(ThirdPartyPayChannel.TAG, "计费取消");

			BillingPlus.callback.doPayResult("2",price,paycode);

			PayChannel.reportResultDetail(activity, "2", content);

		}
	}

	public final void onSuccess(String content) {
		Logger.log(ThirdPartyPayChannel.TAG, "计费成功");

		BillingPlus.callback.doPayResult("0",price,paycode);

		PayChannel.reportResult(activity, "0");
	}
}
