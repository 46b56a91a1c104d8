/*
 * Bills China Unicom purchases through LinkSms3KActivity. init only writes the channel code from
 * SdkConfig into the app's meta-data under CHINA_UNICOM_MOBILE_CHANNEL and logs it; exit does
 * nothing.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.billing.sdkplus.activity.LinkSms3KActivity;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;

/**
 * 中国联通的支付
 */
public class UnicomChannel extends PayChannel {
	
	private static final String tag = UnicomChannel.class.getName();
	private static String metaKey = "CHINA_UNICOM_MOBILE_CHANNEL";
	
	public UnicomChannel() {
	}
	
	@Override
	public final void init(Activity activity) {
		try {
			SdkConfig config = new SdkConfig(activity);
			String channelCode = config.getChannelCode();
			// GET_META_DATA is requested so that metaData is filled in; the put writes into this
			// returned ApplicationInfo, and the read on the next line gives back the code just
			// written, which is what gets logged.
			ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
			info.metaData.putString(metaKey, channelCode);
			String value = info.metaData.getString(metaKey);
			Logger.debug(tag, "联通手机游戏渠道号：" + value);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public final void pay(Activity activity, String paycode, String price) {
		super.startPayActivity(activity, paycode, price, LinkSms3KActivity.class);
	}
	
	@Override
	public final void exit(Context context) {}
	
}
