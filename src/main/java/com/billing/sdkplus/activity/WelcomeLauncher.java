/*
 * Runnable that looks up the game activity class name in the string resource "g_class_name" and
 * starts that activity. It finishes the WelcomeActivity even when no class of that name is found.
 */
package com.billing.sdkplus.activity;

import android.content.Intent;

import com.billing.sdkplus.util.Logger;

final class WelcomeLauncher implements Runnable {
	private WelcomeActivity activity;

	WelcomeLauncher(WelcomeActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		 try {
			 String gameActivityName=activity.getResources().getString(
			            activity.getResources().getIdentifier("g_class_name", "string",
			            activity.getPackageName()));
		      // Class.forName needs the fully qualified class name stored in the resource.
		      Intent intent = new Intent(activity, Class.forName(gameActivityName));
		      activity.startActivity(intent);
		    }
		    catch (ClassNotFoundException e) {
		      e.printStackTrace();
		      Logger.debug(WelcomeActivity.TAG, "未找到对应gameActivityName");
		    }
		activity.finish();
	}
}
