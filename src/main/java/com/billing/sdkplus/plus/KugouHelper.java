/*
 * Lazily created singleton that forwards lifecycle events to KGPlatform: application creation,
 * activity creation through init, and release on destroy.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;
import android.app.Application;

import com.kugou.game.sdk.api.single.KGPlatform;

/**
 * 酷狗平台的生命周期
 */
final class KugouHelper {
	private static KugouHelper instance;

	static synchronized KugouHelper getInstance() {
		if (instance == null) {
			instance = new KugouHelper();
		}
		return instance;
	}

	void onApplicationCreate(Application application) {
		// Works on the Application object rather than an activity, unlike the other two methods.
		KGPlatform.onApplicationCreate(application);
	}

	void onCreate(Activity activity) {
		KGPlatform.init(activity);
	}

	void onDestroy() {
		KGPlatform.release();
	}
}
