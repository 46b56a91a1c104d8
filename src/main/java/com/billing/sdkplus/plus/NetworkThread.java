/*
 * Background thread that makes one GET request and then posts the given runnable to
 * BillingPlus.mainHandler, so the runnable runs on that handler's thread.
 */
package com.billing.sdkplus.plus;

import com.billing.sdkplus.util.HttpClient;
import com.billing.sdkplus.util.Logger;

/**
 * 先请求一次公网使网络放行，再把任务交给主线程
 */
final class NetworkThread extends Thread {
	private BillingPlus plus;
	private Runnable runnable;

	NetworkThread(BillingPlus plus, Runnable runnable) {
		this.plus = plus;
		this.runnable = runnable;
	}

	@Override
	public void run() {
		try {
			HttpClient.get("http://sdk.example/");
			Logger.debug(BillingPlus.tag, "公网请求完成");
		} catch (Exception e) {
			Logger.debug(BillingPlus.tag, "公网请求失败:" + e);
		}
		// Sits outside the try/catch, so the runnable is posted even when the request throws.
		plus.mainHandler.post(runnable);
	}
}
