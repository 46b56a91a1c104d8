/*
 * Lazily created singleton that forwards each activity lifecycle event and each new intent, one to
 * one, to TencentAgPlatform, and also exposes moreGame. It keeps no state of its own, so calls
 * arrive in whatever order the host activity's callbacks deliver them.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;
import android.content.Intent;

import standin.TencentAgPlatform;

/**
 * 腾讯AG平台的生命周期与更多游戏
 */
final class TencentAgHelper {
	private static TencentAgHelper instance;

	static synchronized TencentAgHelper getInstance() {
		if (instance == null) {
			instance = new TencentAgHelper();
		}
		return instance;
	}

	void onCreate(Activity activity) {
		TencentAgPlatform.onCreate(activity);
	}

	void onResume(Activity activity) {
		TencentAgPlatform.onResume(activity);
	}

	void onPause(Activity activity) {
		TencentAgPlatform.onPause(activity);
	}

	void onStop(Activity activity) {
		TencentAgPlatform.onStop(activity);
	}

	void onDestroy(Activity activity) {
		TencentAgPlatform.onDestroy(activity);
	}

	/**
	 * Receives only the intent, with no activity.
	 */
	void onNewIntent(Intent intent) {
		TencentAgPlatform.onNewIntent(intent);
	}

	/**
	 * Opens the platform's more-games feature without passing an activity.
	 */
	void moreGame() {
		TencentAgPlatform.moreGame();
	}
}
