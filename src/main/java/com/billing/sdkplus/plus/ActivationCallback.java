/*
 * Registration-result listener that, whatever code it receives, uploads a basic log of type "1"
 * with the game id and the BillingPlus channel code.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;

import com.billing.sdkplus.account.User;
import com.billing.sdkplus.callback.ChannelCallback;
import com.billing.sdkplus.report.LogUploader;
import com.billing.sdkplus.util.Logger;

/**
 * 首次启动注册完成后发送激活日志(类型1)
 */
final class ActivationCallback implements ChannelCallback {
	private BillingPlus plus;
	private String gameId;
	private Activity context;

	ActivationCallback(BillingPlus plus, String gameId, Activity context) {
		this.plus = plus;
		this.gameId = gameId;
		this.context = context;
	}

	@Override
	public void onChannel(String code, User user, String msg) {
		Logger.debug(BillingPlus.tag, "注册结果:" + code + ",发送激活日志");
		// code, user and msg are ignored; channelCode is read from plus when the callback fires,
		// not at construction.
		LogUploader.recordLogBasic("1", gameId, plus.channelCode, context);
	}
}
