/*
 * Adds a log line before each of init, pay and exit and otherwise passes every call unchanged to
 * FourNetBase, so all billing behavior comes from the superclass.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.util.Logger;

/**
 * 酷狗调用四网的计费
 */
public class FourNetChannel extends FourNetBase {

	private static final String tag = FourNetChannel.class.getName();

	@Override
	public final void init(Activity activity) {
		Logger.debug(tag, "酷狗调用四网的初始化");
		super.init(activity);
	}
	
	@Override
	public final void pay(Activity activity, String paycode, String price) {
		Logger.debug(tag, "酷狗调用四网的支付");
		super.pay(activity, paycode, price);
	}
	
	@Override
	public final void exit(Context context) {
		Logger.debug(tag, "酷狗调用四网的退出");
		super.exit(context);
	}

}
