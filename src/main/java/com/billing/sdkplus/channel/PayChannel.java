/*
 * Base class for every payment channel. Subclasses supply init and pay. The static finishPay turns
 * an SDK result code into the game's status string, calls BillingPlus.callback.doPayResult and
 * sends the matching StatTracker event. The statistics use the paycode and price cached in the
 * "active_type" store, not the values passed in. The package-private fields hold sub-channels that
 * routing channels create when needed.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.billing.sdkplus.cache.CacheStore;
import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.report.StatTracker;
import com.billing.sdkplus.util.Logger;

/**
 * 支付渠道基类，BillingPlus按sdkId持有一个渠道实例
 */
public abstract class PayChannel {

	private static final String TAG = PayChannel.class.getName();

	/** 三网路由按需创建的和游戏、爱游戏、沃商店渠道 */
	CmgamePayChannel cmgameChannel;
	EgamePayChannel egameChannel;
	UnicomShopSdk unicomChannel;

	/** 银河支付方式，1为按计费点支付 */
	int payMode;

	public abstract void init(Activity activity);

	/**
	 * 支付，paycode为计费点，price为道具价格(分)
	 */
	public abstract void pay(Activity activity, String paycode, String price);

	/**
	 * Does nothing by default; a channel overrides it to leave its SDK.
	 */
	public void exit(Context context) {
	}

	public void destroy(Context context) {
	}

	public void onAttach(Context context) {
	}

	/**
	 * 游戏确认退出后调用：退出渠道并释放
	 */
	public void onExit(Activity activity) {
		// exit runs before destroy, so a channel can still use its SDK while exiting.
		exit(activity);
		destroy(activity);
	}

	/**
	 * Application中初始化，和游戏计费需先加载其本地库
	 */
	public void initApplication(Application application) {
		Logger.debug(TAG, "加载和游戏本地库");
		// Runs for every subclass that does not override it; loadLibrary throws
		// UnsatisfiedLinkError if the library is not packaged.
		System.loadLibrary("megjb");
	}

	public void attachApplication(Application application) {
		// Passes the Application as the Context to onAttach, which does nothing unless overridden.
		onAttach(application);
	}

	/**
	 * 打开支付界面，传入计费点与价格
	 */
	protected void startPayActivity(Activity activity, String paycode, String price, Class<?> activityClass) {
		Intent intent = new Intent(activity, activityClass);
		// The extra names mPaycode and payPrice are the same keys reportResultDetail reads from
		// the cache.
		intent.putExtra("mPaycode", paycode);
		intent.putExtra("payPrice", price);
		activity.startActivity(intent);
	}

	/**
	 * 生成订单号后调用渠道自身的支付请求：13乐易付，17银河
	 */
	public static void startPay(Activity activity, String paycode, String productCode, String productName,
			String price, String sdkId) {
		// Millisecond time followed by the paycode; for example, 1234 and "P01" give "1234P01".
		String orderId = System.currentTimeMillis() + paycode;
		Logger.debug(TAG, "订单号:" + orderId);
		// Any sdkId other than "13" or "17" does nothing, and for "17" the generated order id is
		// not passed on.
		if ("13".equals(sdkId)) {
			AstepChannel.requestPay(activity, price, orderId, productCode);
		} else if ("17".equals(sdkId)) {
			SysPayChannel.payWithSysUni(activity, price, productName);
		}
	}

	/**
	 * 渠道SDK的支付结果码(0成功，2取消，其它失败)回调给游戏并发送统计
	 */
	static void finishPay(Activity activity, int code, String msg, String price, String paycode) {
		// 0 maps to "0", 2 maps to "2", and any other code, such as -1 or 1, maps to "1".
		String status = code == 0 ? "0" : code == 2 ? "2" : "1";
		Logger.debug(TAG, "渠道支付结果码:" + code + "," + msg);
		BillingPlus.callback.doPayResult(status, price, paycode);
		// Only failures carry the SDK message into the statistics; success and cancel pass null.
		reportResultDetail(activity, status, "1".equals(status) ? msg : null);
	}

	public static void reportResult(Context context, String status) {
		reportResultDetail(context, status, null);
	}

	/**
	 * 按支付结果发送统计事件，计费点与价格取doPay缓存的值；detail为失败详情
	 */
	public static void reportResultDetail(Context context, String status, String detail) {
		// Values the pay flow cached earlier; CacheStore returns "" when nothing was stored.
		String paycode = CacheStore.get(context, "mPaycode", "active_type");
		String price = CacheStore.get(context, "payPrice", "active_type");
		Logger.debug(TAG, "支付结果:" + status + (detail == null ? "" : "," + detail));
		if ("0".equals(status)) {
			StatTracker.trackPaySuccess(context, paycode, price);
		} else if ("2".equals(status)) {
			StatTracker.trackPayCancel(context, paycode, price);
		} else if (detail == null) {
			StatTracker.trackPayFailed(context, paycode, price);
		} else {
			StatTracker.trackPayFailedWithError(context, paycode, price, detail);
		}
	}
}
