/*
 * Connects the Astep payment SDK (AppTache) to the PayChannel contract. init registers an
 * AstepInitListener with AppTache, and pay hands the purchase to LeYiFu3KActivity through the base
 * class. The static requestPay passes a price, order id and paycode on to AppTache.requestPay.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.astep.pay.AppTache;
import com.billing.sdkplus.activity.LeYiFu3KActivity;

/**
 * 乐易付支付
 */
public class AstepChannel extends PayChannel {
	
	static final String tag = AstepChannel.class.getName();
	
	@Override
	public final void init(Activity activity) {
		AppTache.init(activity, new AstepInitListener(this));
	}
	
	@Override
	public final void pay(Activity activity, String paycode, String price) {
		super.startPayActivity(activity, paycode, price, LeYiFu3KActivity.class);
	}
	
	@Override
	public final void exit(Context context) {}

	/**
	 * price is trimmed and then parsed with Integer.valueOf, so a value such as "6.00" throws
	 * NumberFormatException before AppTache is reached; the current time in milliseconds is passed
	 * as a string argument.
	 */
	public static void requestPay(Activity context, String price, String orderId, String payCode) {
		AppTache.requestPay(context,
				false, 
				Integer.valueOf(price.trim()), 
				1, 
				orderId, 
				payCode, "" + System.currentTimeMillis(), 0);
	}
	
}
