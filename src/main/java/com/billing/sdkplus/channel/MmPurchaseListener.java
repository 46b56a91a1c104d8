/*
 * Turns purchase SDK callbacks into messages on a PurchaseHandler, so results are handled on that
 * handler's thread. Initialization posts a log message with the reason text. Billing posts
 * success, cancel or failure. The query, unsubscribe and download hooks do nothing.
 */
package com.billing.sdkplus.channel;

import android.os.Message;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

final class MmPurchaseListener implements OnPurchaseListener {


	private PurchaseHandler handler;

	public MmPurchaseListener(PurchaseHandler handler) {
		this.handler = handler;
	}

	/** 初始化回调 */
	public final void onInitFinish(String code) {

		Message msg = handler.obtainMessage(PurchaseHandler.MSG_LOG);
		msg.obj = "初始化结果：" + Purchase.getReason(code);
		msg.sendToTarget();
	}

	/** 购买结果回调 */
	public final void onBillingFinish(String code, HashMap resultInfo) {

		// 购买成功
		if ("1030000".equalsIgnoreCase(code) || "1020000".equalsIgnoreCase(code)
				|| "1090003".equalsIgnoreCase(code)) {
			// A success code with null resultInfo is not sent as success; it falls through and is
			// posted as a failure carrying the code.
			if (resultInfo != null) {
				Message msg = handler.obtainMessage(PurchaseHandler.MSG_PAY_SUCCESS);
				msg.sendToTarget();

				return;
			}
		}
		// 购买取消
		if ("1030008".equalsIgnoreCase(code)) {

			Message msg = handler.obtainMessage(PurchaseHandler.MSG_PAY_CANCEL);
			msg.sendToTarget();
		} else {

			Message msg = handler.obtainMessage(PurchaseHandler.MSG_PAY_FAILURE);
			// The raw result code travels to the handler in msg.obj.
			msg.obj = code;
			msg.sendToTarget();
		}

	}

	/** 软件是否扣费信息回调 */
	public final void onQueryFinish(String code, HashMap resultInfo) {

	}

	/** 软件退订结果回调 */
	public final void onUnsubscribeFinish(String code) {


	}

	public final void onBeforeApply() {

	}

	public final void onAfterApply() {

	}

	public final void onAfterDownload() {

	}

	public final void onBeforeDownload() {

	}

}
