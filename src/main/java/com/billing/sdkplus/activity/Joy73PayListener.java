/*
 * Maps the J7 payment result code to a billing callback status of "0" for success, "2" for cancel
 * or "1" for failure, and reports the same status through JoyChannel.
 */
package com.billing.sdkplus.activity;

import com.billing.sdkplus.channel.JoyChannel;
import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.Logger;

import mobi.joy7.sdk.OnPayProcessListener;

final class Joy73PayListener implements OnPayProcessListener {
	private Joy73KActivity activity;
	Joy73PayListener(Joy73KActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void finishPayProcess(int resultCode) {
		// The host activity is finished before any callback, so it closes whatever the result.
		activity.finish();
		switch (resultCode) {
		case 0:
			// 购买成功执行
			Logger.debug(Joy73KActivity.TAG, "支付成功");
            BillingPlus.callback.doPayResult("0", activity.payPrice, activity.payCode);
            JoyChannel.reportResult(activity, "0");
			break;
		case -1:
			//取消支付执行逻辑
			Logger.debug(Joy73KActivity.TAG, "取消支付");
            BillingPlus.callback.doPayResult("2", activity.payPrice, activity.payCode);
            JoyChannel.reportResult(activity, "2");
			break;
		case -3:
			//购买失败
				Logger.debug(Joy73KActivity.TAG, "支付失败");
	            BillingPlus.callback.doPayResult("1", activity.payPrice, activity.payCode);
	            JoyChannel.reportResult(activity, "1");
			break;
		// Any code other than 0, -1 or -3 is treated as a failure, the same as -3.
		default:
			Logger.debug(Joy73KActivity.TAG, "其他原因导致支付失败!");
            BillingPlus.callback.doPayResult("1", activity.payPrice, activity.payCode);
            JoyChannel.reportResult(activity, "1");
		}
	}
}
