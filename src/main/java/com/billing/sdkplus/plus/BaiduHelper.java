/*
 * Lazily created singleton that forwards activity create, resume and pause to DKPlatform. onCreate
 * should run first, because it is the only method that calls init.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;

import com.duoku.platform.single.DKPlatform;

/**
 * 百度(多酷)平台的生命周期
 */
final class BaiduHelper {
	private static BaiduHelper instance;

	/**
	 * synchronized so that two threads cannot each create an instance.
	 */
	static synchronized BaiduHelper getInstance() {
		if (instance == null) {
			instance = new BaiduHelper();
		}
		return instance;
	}

	void onCreate(Activity activity) {
		DKPlatform.getInstance().init(activity);
	}

	void onResume(Activity activity) {
		DKPlatform.getInstance().onResume(activity);
	}

	void onPause(Activity activity) {
		DKPlatform.getInstance().onPause(activity);
	}
}
