/*
 * Runs the parent CarrierPayChannel setup first, then initializes AnzhiUserCenter with the same
 * activity.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import com.anzhi.usercenter.sdk.AnzhiUserCenter;

/**
 * 安智：和游戏三网计费，初始化安智用户中心(退出时使用)
 */
public class AnzhiSdk extends CarrierPayChannel {

	@Override
	public void init(Activity activity) {
		super.init(activity);
		AnzhiUserCenter.getInstance().init(activity);
	}
}
