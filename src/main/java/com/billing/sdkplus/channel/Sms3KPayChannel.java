/*
 * Pays by opening Sms3KActivity through PayChannel.startPayActivity with the paycode and price; it
 * needs no initialization and has nothing to release.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.activity.Sms3KActivity;

/**
 *第三方SMS3K短信支付计费通道 
 */
public final class Sms3KPayChannel extends PayChannel 
{

	@Override
	public final void init(Activity activity) {
		
	}

	@Override
	public final void pay(Activity activity ,String paycode, String price) 
	{
		startPayActivity(activity, paycode, price, Sms3KActivity.class);
	}

	@Override
	public final void destroy(Context context) {
	}
}
