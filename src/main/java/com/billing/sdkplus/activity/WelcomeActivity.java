/*
 * Splash screen that loads its layout by name at run time and runs WelcomeLauncher on the main
 * thread 2000 ms later.
 */
package com.billing.sdkplus.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * 闪屏，两秒后打开字符串g_class_name指定的游戏Activity
 */
public class WelcomeActivity extends Activity {
	static final String TAG = WelcomeActivity.class.getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resolved by name, so the host app must contain a layout called sdkplus_welcome.
		setContentView(getResources().getIdentifier("sdkplus_welcome", "layout", getPackageName()));
		new Handler().postDelayed(new WelcomeLauncher(this), 2000);
	}
}
