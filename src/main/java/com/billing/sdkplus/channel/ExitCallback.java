/*
 * When the player confirms exit, shuts the channel down through onExit first and only then tells
 * the game exitResult(true).
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.billing.sdkplus.plus.BillingPlus;

/**
 * 和游戏退出确认：退出渠道后通知游戏
 */
final class ExitCallback implements GameInterface.GameExitCallback {
	private CmgamePayChannel channel;
	private Activity activity;

	ExitCallback(CmgamePayChannel channel, Activity activity) {
		this.channel = channel;
		this.activity = activity;
	}

	@Override
	public void onConfirmExit() {
		channel.onExit(activity);
		BillingPlus.callback.exitResult(true);
	}
}
