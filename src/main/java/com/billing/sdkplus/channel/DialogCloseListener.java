/*
 * Handles the close button of the KkkPayChannel choice dialog: it dismisses the shared static
 * dialog and reports the purchase as cancelled.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.view.View;

import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.Logger;

final class DialogCloseListener implements View.OnClickListener {

	private KkkPayChannel  owner;
	private String   paycode;
	private Activity activity;
	
	DialogCloseListener(KkkPayChannel owner, String paycode, Activity activity) {
		this.owner = owner;
		this.paycode = paycode;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Logger.debug(KkkPayChannel.tag, "3K支付取消选择支付");
		KkkPayChannel.dialog.dismiss();
		// Status "2" is the cancel code the other channels here also use; the owner's price field
		// is read at click time.
		BillingPlus.callback.doPayResult("2", owner.price, paycode);
		PayChannel.reportResult(activity, "2");
	}

}
