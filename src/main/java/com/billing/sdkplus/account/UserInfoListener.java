/*
 * Relays HttpTask results to a DataCallback. An error delivers null, and a response is parsed with
 * ProductInfo.parse and then delivered. In both cases it afterwards clears the owning fetcher's
 * task field, marking that no request is pending.
 */
package com.billing.sdkplus.account;

import com.billing.sdkplus.callback.DataCallback;
import com.billing.sdkplus.callback.ResponseCallback;
import com.billing.sdkplus.entity.ProductInfo;
import com.billing.sdkplus.util.Logger;

/**
 * 用户信息响应监听
 */
final class UserInfoListener implements ResponseCallback {
	
	private UserInfoFetcher owner;
	
	private DataCallback callback;

	UserInfoListener(UserInfoFetcher owner,DataCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	/**
	 * 响应错误回调
	 */
	@Override
	public final void onError() {
		this.callback.onData(null);
		this.owner.task = null;
	}
	
	/**
	 * 响应成功回调，解析数据
	 */
	@Override
	public final void onResponse(String value) {
		Logger.log(UserInfoFetcher.TAG, "onResponse=" + value);
		ProductInfo info = ProductInfo.parse(value);
		this.callback.onData(info);
		this.owner.task = null;
	}
	
}
