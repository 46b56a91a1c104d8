/*
 * Opens CTEStoreSDKActivity with the pay code's app code and charge name and the price in yuan. It
 * maps the returned "resultCode" extra to success, cancel or failure for the billing callback and
 * Sms3KPayChannel.
 */
package com.billing.sdkplus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.billing.sdkplus.channel.Sms3KPayChannel;
import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;
import com.estore.ui.CTEStoreSDKActivity;

public class Sms3KActivity extends Activity {
	private static final String TAG = Sms3KActivity.class.getName();
	private String payCode;
	private String payPrice;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		finish();
		// The status comes from the int extra "resultCode", not from the activity result code, so
		// every request and result code is handled the same way.
		Bundle extras = data.getExtras();
		int ret = extras.getInt("resultCode");
		if (ret == 0) {
			// 计费成功，处理逻辑
			Logger.debug(TAG, "计费成功");
            BillingPlus.callback.doPayResult("0", payPrice, payCode);
            Sms3KPayChannel.reportResult(this, "0");
		} else if (3 == ret) {
            // 取消计费，处理逻辑   
          Logger.debug(TAG, "取消支付");
          // A returned code of 3 is the cancel case and reports "2"; any other non-zero code
          // reports "1".
          BillingPlus.callback.doPayResult("2", payPrice, payCode);
          Sms3KPayChannel.reportResult(this, "2");
		} else {
            // 计费失败，处理逻辑   
          Logger.debug(TAG, "计费失败");
          BillingPlus.callback.doPayResult("1", payPrice, payCode);
          Sms3KPayChannel.reportResult(this, "1");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payCode = this.getIntent().getStringExtra("mPaycode");
		payPrice = this.getIntent().getStringExtra("payPrice");
		SdkConfig config=new SdkConfig(this);
        String appcode = config.getProductCode(payCode);
        //计费点名称 
        String chargeName = config.getProductName(payCode);
        // Dividing as a float keeps fractions: "650" becomes 6.5 and is sent as "6.5", while "600"
        // is sent as "6.0".
        float price=Float.parseFloat(payPrice.trim())/100.0F;      
        Intent in = new Intent();
        in.setClass(this, CTEStoreSDKActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("appcode",appcode);	          
        bundle.putString("channelId","2234");    
        bundle.putString("requestId","9999999");    
        // ScreenHorizontal is always true here, whatever the config's screen orientation.
        bundle.putBoolean("ScreenHorizontal",true);   
        bundle.putString("chargeName",chargeName); 
        bundle.putInt("priceType",0);
        bundle.putString("price",String.valueOf(price));
		in.putExtras(bundle);
		startActivityForResult(in,0);
		
	}

	
}
