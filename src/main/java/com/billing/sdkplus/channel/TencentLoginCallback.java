/*
 * Receives the result of the login request sent by TencentTvPayChannel.init and only logs it under
 * that channel's tag: ret 0 logs success with the returned message, and any other value logs
 * failure.
 */
package com.billing.sdkplus.channel;

import com.billing.sdkplus.util.Logger;
import com.tencent.androidtvpayclient.MLoginCallBack;

final class TencentLoginCallback implements MLoginCallBack{
	
	
	@SuppressWarnings("unused")
	private TencentTvPayChannel owner;
    TencentLoginCallback(TencentTvPayChannel owner)
    {
    	
    }
	
	//登陆结果回调ret=0表示成功，失败ret非0
	public final void onHandlerLoginCallBack(int ret, String msg) {
		
		if(ret == 0)
		{
			Logger.log(TencentTvPayChannel.TAG, "腾讯TV微信登录成功,获取到的用户信息:" + msg);
		}else
		{
			Logger.log(TencentTvPayChannel.TAG, "腾讯TV微信登录失败");
		}
	}
}
