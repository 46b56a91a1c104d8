/*
 * Singleton wrapper around QihooPlatform. onCreate initialises the platform and starts login, and
 * the login listener stores the token in accessToken. pay needs that token and chains three
 * asynchronous steps: fetch the user info with the token, request an order from the server, then
 * call QihooPlatform.pay with the returned order id, amount and notify URL. Every step reports
 * through the same OtherPayCallback, and any failure ends the chain with "1".
 */
package com.billing.sdkplus.plus;

import android.app.Activity;

import com.billing.sdkplus.account.UserInfoFetcher;
import com.billing.sdkplus.account.UserManager;
import com.billing.sdkplus.callback.DataCallback;
import com.billing.sdkplus.callback.OrderCallback;
import com.billing.sdkplus.entity.OrderInfo;
import com.billing.sdkplus.entity.ProductInfo;
import com.billing.sdkplus.payment.OrderRequest;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;

import standin.QihooPlatform;

/**
 * 360平台：登录取得access token；支付先取360用户信息，再向服务器下单，最后调起360支付
 */
final class QihooHelper {
	private static QihooHelper instance;
	/**
	 * Null until the login listener delivers a token; if login delivers null, payment stays
	 * disabled.
	 */
	private String accessToken;

	static synchronized QihooHelper getInstance() {
		if (instance == null) {
			instance = new QihooHelper();
		}
		return instance;
	}

	void onCreate(Activity activity) {
		QihooPlatform.init(activity);
		QihooPlatform.login(activity, new QihooPlatform.LoginListener() {
			@Override
			public void onLogin(String token) {
				Logger.debug(BillingPlus.tag, token == null ? "360未登录" : "360登录成功");
				accessToken = token;
			}
		});
	}

	void onDestroy(Activity activity) {
		QihooPlatform.destroy(activity);
	}

	void exit(Activity activity, QihooExitCallback callback) {
		QihooPlatform.exit(activity, callback);
	}

	/**
	 * 结果"0"成功，"2"取消，其它情况(未登录、取用户信息或下单失败)为"1"
	 */
	void pay(final Activity activity, final String paycode, final OtherPayCallback callback) {
		// Covers both a pay call made before login finishes and a failed login.
		if (accessToken == null) {
			Logger.debug(BillingPlus.tag, "360未登录,支付失败");
			callback.onResult("1");
			return;
		}
		UserInfoFetcher.create().fetch(accessToken, new DataCallback() {
			@Override
			public void onData(ProductInfo info) {
				// The user info is null when the reply had no id or was malformed.
				if (info == null) {
					callback.onResult("1");
					return;
				}
				SdkConfig config = new SdkConfig(activity);
				OrderInfo order = new OrderInfo();
				order.setUid360(info.getId());
				// An unregistered user is sent with an empty uid.
				order.setUid(UserManager.isRegistered(activity) ? UserManager.loadUser(activity).getUserId() : "");
				order.setProductId(paycode);
				order.setAmount(config.getPrice(paycode));
				order.setAppKey(config.getQihooAppKey());
				OrderRequest.create().requestOrder(activity, order, new OrderCallback() {
					@Override
					public void onOrder(OrderInfo result) {
						// A null order means the server request failed, and the chain stops here.
						if (result == null) {
							callback.onResult("1");
							return;
						}
						// The product name is read from config again here, while the amount comes
						// from the server's order and not from config.
						QihooPlatform.pay(activity, result.getOrderId(), result.getAmount(),
								new SdkConfig(activity).getProductName(paycode), result.getNotifyUrl(),
								new QihooPlatform.PayListener() {
									@Override
									public void onResult(int code, String msg) {
										// Platform code 0 maps to "0" and 2 maps to "2"; any other
										// code, for example 1 or -1, maps to "1".
										callback.onResult(code == 0 ? "0" : code == 2 ? "2" : "1");
									}
								});
					}
				});
			}
		});
	}
}
