/*
 * Starts a request for account details using an access token and routes the reply through
 * UserInfoListener. A new fetch cancels any task still held, so at most one request per fetcher
 * stays live. The listener clears task when a reply or an error arrives.
 */
package com.billing.sdkplus.account;

import com.billing.sdkplus.callback.DataCallback;
import com.billing.sdkplus.util.HttpTask;
import com.billing.sdkplus.util.Logger;

/**
 * 获取用户信息器
 * 通过拼接好的URL获取信息
 */
public class UserInfoFetcher {
	
	private static final String USER_INFO_URL = "https://openapi.360.cn/user/me.json?access_token=";
	
	static final String TAG = UserInfoFetcher.class.getName();

	HttpTask task;

	public static UserInfoFetcher create() {
		return new UserInfoFetcher();
	}

	private boolean cancelTask() {
		if (task != null)
			return task.cancel(true);
		return false;
	}

	/**
	 * 获取用户信息，并回调
	 */
	public final void fetch(String token, DataCallback callback) {
		String url = USER_INFO_URL + token;
		if (task != null) {
			task.cancel(true);
		}
		task = new HttpTask();
		task.start(new UserInfoListener(this,callback), url);
		// 不记录access_token
		Logger.log(TAG, "url=" + USER_INFO_URL);
	}
}
