/*
 * Handles the dialog's third-party button: it dismisses the shared KkkPayChannel dialog, then runs
 * payWithPlugin, which checks the recharging flag and whether the plugin is installed before
 * launching KKKActivity.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.view.View;

import com.billing.sdkplus.util.Logger;

final class ThirdPartyPayListener implements View.OnClickListener {

	private KkkPayChannel  owner;
	private Activity activity;
	
	ThirdPartyPayListener(KkkPayChannel owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Logger.debug(KkkPayChannel.tag, "3K支付调用第三方支付");
		KkkPayChannel.dialog.dismiss();
		owner.payWithPlugin(activity);
	}
	
}
