/*
 * Handles the dialog's SMS button: it dismisses the shared KkkPayChannel dialog and passes the
 * purchase to payDirect, which bills with the paycode and price last stored on the owner.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.view.View;

import com.billing.sdkplus.util.Logger;

final class SmsPayListener implements View.OnClickListener {
	private KkkPayChannel  owner;
	private Activity activity;
	SmsPayListener(KkkPayChannel owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Logger.debug(KkkPayChannel.tag, "3K支付调用短代三网支付");
		KkkPayChannel.dialog.dismiss();
		owner.payDirect(activity);
	}
}
