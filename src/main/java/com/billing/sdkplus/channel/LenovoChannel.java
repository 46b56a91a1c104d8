/*
 * Sends purchases through the Lenovo pay SDK. init and exit wrap PaySDKApi. pay builds a
 * PayRequest from the charge point that SdkConfig gives for the paycode, plus dialog images taken
 * from assets. LenovoPayCallback turns the SDK's result into the billing callback and a result
 * report.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;
import com.lenovo.paysdk.PayRequest;
import com.lenovo.paysdk.PaySDKApi;

/**
 * 联想支付
 */
public class LenovoChannel extends PayChannel {

	final static String tag = LenovoChannel.class.getName();

	@Override
	public void init(Activity activity) {
		Logger.debug(tag, "lenovo init");
		PaySDKApi.init(activity);
	}

	@Override
	public void pay(Activity activity, String payCode, String price) {
		SdkConfig config = new SdkConfig(activity);
		// SdkConfig translates the app's paycode into the charge point that the Lenovo request
		// expects.
		String chargePoint = config.getChargePoint(payCode);
		
		PayRequest request = new PayRequest();
		request.addParam("ChargePoint", chargePoint);
		// The SDK's own result dialog is turned off, and LenovoPayCallback alone handles the
		// outcome.
		request.addParam("DisplayResultDialog", false);

		int vip_ok_width = config.getOkButtonWidth();
		int vip_ok_height = config.getOkButtonHeight();
		int vip_close_width = config.getCloseButtonWidth();
		int vip_close_height = config.getCloseButtonHeight();
		// The background image is picked per paycode from assets, e.g. paycode 001 loads
		// kkk_001.png; the OK and close button sizes come from SdkConfig.
		request.setVipBgImageUI("assets:/kkk_" + payCode + ".png");
		request.setOKButtonUI("assets:/kkk_ok.png", vip_ok_width, vip_ok_height);
		request.setCancelButtonUI("assets:/kkk_close.png", vip_close_width, vip_close_height);
		
		PaySDKApi.pay(activity, request, new LenovoPayCallback(this, price, payCode, activity));
	}

	@Override
	public void exit(Context context) {
		Logger.debug(tag, "lenovo exit");
		PaySDKApi.exit();
	}

}
