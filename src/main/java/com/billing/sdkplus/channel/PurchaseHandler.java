/*
 * Runs on its Looper's thread and turns MM purchase outcomes, posted as messages with the MSG_
 * codes, into billing callbacks and result reports. The price and paycode do not travel in the
 * message. They are read from CacheStore under payPrice and mPaycode in active_type, so they are
 * whatever values were last stored there.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.billing.sdkplus.cache.CacheStore;
import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.DeviceUtil;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;

import mm.purchasesdk.Purchase;

class PurchaseHandler extends Handler {

	private final String tag = PurchaseHandler.class.getName();
	private Activity activity;
	private CacheStore helper;
	/**
	 * MSG_LOG carries a String to log; MSG_PAY_FAILURE carries the failure code string in msg.obj.
	 */
	static final int MSG_LOG          = 10000;
	static final int MSG_PAY_SUCCESS  = 10001;
	static final int MSG_PAY_FAILURE  = 10002;
	static final int MSG_PAY_CANCEL   = 10003;

	public PurchaseHandler(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The CacheStore is created on the first message and reused for later ones.
		if (this.helper == null) {
			this.helper = new CacheStore();
		}
		String currentPayPrice = this.helper.get(activity, "payPrice", "active_type");
		String currentPayCode = this.helper.get(activity, "mPaycode", "active_type");
		SdkConfig config = new SdkConfig(activity);
		
		// Any msg.what that is not one of the four codes is ignored after the cache and config
		// reads.
		switch (msg.what) {
		case MSG_LOG:
			String modeInfo = (String) msg.obj;
			Logger.debug(tag, modeInfo);
			break;
		case MSG_PAY_SUCCESS:
			Logger.debug(tag, "计费成功");
			// The success toast is shown only when the configured switch is exactly "1".
			if (config.getSuccessTipSwitch().equals("1")) {
				String tips_msg_sub = config.getSuccessTip();
				Toast.makeText(activity, tips_msg_sub, Toast.LENGTH_LONG).show();
			}
			MmPayChannel.reportResult(activity, "0");
			BillingPlus.callback.doPayResult("0", currentPayPrice, currentPayCode);
			break;
		case MSG_PAY_FAILURE:
			String tips_msg_failed = (String) msg.obj;
			// The failure code is logged through Purchase.getReason and also sent unchanged as the
			// last field of the report detail.
			Logger.debug(tag, "计费失败，失败原因：" + Purchase.getReason(tips_msg_failed));
			BillingPlus.callback.doPayResult("1", currentPayPrice, currentPayCode);
			
			String detail = config.getChannelCode() + "," + DeviceUtil.getOperator(activity) + "," + tips_msg_failed;
			MmPayChannel.reportResultDetail(activity, "1", detail);
			break;
		case MSG_PAY_CANCEL:
			Logger.debug(tag, "计费取消");
			MmPayChannel.reportResult(activity, "2");
			BillingPlus.callback.doPayResult("2", currentPayPrice, currentPayCode);
		}
	}

}
