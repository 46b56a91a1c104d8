/*
 * Binds the J7GameCenter singleton to the PayChannel lifecycle: init and exit go straight to
 * J7GameCenter, while pay launches Joy73KActivity through startPayActivity with the paycode and
 * price.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.activity.Joy73KActivity;

import mobi.joy7.sdk.J7GameCenter;

/**
 * J7GameCenter 支付
 */
public final class JoyChannel extends PayChannel {
	
	@Override
	public void init(Activity activity) {
		J7GameCenter.getInstance().init(activity);
	}
	
	@Override
	public void pay(Activity activity, String paycode, String price) {
		startPayActivity(activity, paycode, price, Joy73KActivity.class);
	}
	
	@Override
	public void exit(Context context) {
		J7GameCenter.getInstance().exit(context);
	}
	
}
