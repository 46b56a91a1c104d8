/*
 * Parses SysPlatform result messages and reports them. For what 1000, it splits msg.obj, a string
 * like a=1&b=2, into a key/value map. It then reads msg_code, pay_status and error_code to pick
 * result "0" (success), "1" (failure) or "2" (cancel). Price and paycode are not in the message;
 * they are read from CacheStore under payPrice and mPaycode when the message is handled.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.billing.sdkplus.cache.CacheStore;
import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 解析支付结果消息并回调支付结果
 */
class SysPayResultHandler extends Handler {

	private static String msgCodeKey = "msg_code";
	private static String errorCodeKey = "error_code";
	private static String payStatusKey = "pay_status";


	private static String TAG = SysPayResultHandler.class.getName();
	private Activity activity = null;
	private CacheStore configHelper;
	
	public SysPayResultHandler(Activity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		super.handleMessage(msg);
		// CacheStore is created on the first message and reused afterwards.
		if(configHelper == null)
		{
			configHelper = new CacheStore();
		}

		// Read for every message, including ones whose what is not 1000.
		String payPrice = configHelper.get(activity, "payPrice", "active_type");
		String mPaycode = configHelper.get(activity, "mPaycode", "active_type");

		
		 if (msg.what == 1000) {		
		
	            String ret = (String) msg.obj;
	           Logger.log(TAG, msg.obj.toString());
	            
	            Map<String, String> maps = new HashMap<String, String>();
	            // Splitting on both & and = gives alternating keys and values:
	            // "msg_code=100&pay_status=102" becomes [msg_code, 100, pay_status, 102], and the
	            // loop pairs i with i + 1. An odd number of parts makes params[i + 1] throw
	            // ArrayIndexOutOfBoundsException.
	            String[] params = ret.split("&|=");
	            int i = 0;
	            while ( i < params.length) {
	                maps.put(params[i], params[i + 1]);
	                i += 2;
	            }
	        
	            // With msg_code 100, pay_status decides the outcome; otherwise error_code does. A
	            // missing msg_code makes parseInt throw NumberFormatException.
	            if (Integer.parseInt(maps.get(msgCodeKey)) == 100) {
	                // 购买成功与否则根据具体的支付状态确定
	                if(maps.get(payStatusKey) != null)
	                {
	                int payStatus = Integer
	                        .parseInt(maps.get(payStatusKey));
                	  // Only 101 (failure) and 102 (success) are reported; any other status, or
                	  // none, sends no callback.
                	  switch (payStatus){
                      case 101:	
                    		  Logger.log(TAG, "计费失败");

                    		  BillingPlus.callback.doPayResult("1",payPrice,mPaycode);
                    		  PayChannel.reportResult(activity, "1");
                          break;
                      case 102:		
                    		  Logger.log(TAG, "计费成功");

                    		  BillingPlus.callback.doPayResult("0",payPrice,mPaycode);
                    		  PayChannel.reportResult(activity, "0");
                          break;
	                }
	              }
	         
	            } else {
	                // error_code 503 is reported as cancel and any other value as failure; a
	                // missing error_code makes parseInt throw.
	                if (Integer.parseInt(maps.get(errorCodeKey)) == 503) {
	  
	      		  Logger.log(TAG, "计费取消");

	      		  BillingPlus.callback.doPayResult("2",payPrice,mPaycode);

	      		  PayChannel.reportResult(activity, "2");
	                } else {
	                		Logger.log(TAG, "计费失败");

	                  		BillingPlus.callback.doPayResult("1",payPrice,mPaycode);

	                  		PayChannel.reportResult(activity, "1");
	                }
	            }
	            
	        }

		
	}

}
