/*
 * Starts payment through AstepChannel.startPay with the pay code's product code and name. On the
 * result it reports success or failure to the billing callback and AstepChannel. Failure reports
 * add a detail string joining the game id, device code and returned error id with commas.
 */
package com.billing.sdkplus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.billing.sdkplus.channel.AstepChannel;
import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.DeviceUtil;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;

public class LeYiFu3KActivity extends Activity {	
	private static final String TAG = LeYiFu3KActivity.class.getName();
	private String payCode;
	private String payPrice;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		finish();
		// Only request code 0 is handled; other results finish the activity without any callback.
		if(requestCode==0){
			Bundle bundle=data.getExtras();
		    // With no extras, the activity finishes and neither the callback nor a report is made.
		    if(bundle==null)
		        return;		   
			// Success is signalled by result code 100, not RESULT_OK; every other code is a
			// failure.
			boolean isSuccess = resultCode==100;
			 if (isSuccess) {
				    Logger.debug(TAG, "计费成功");
		            BillingPlus.callback.doPayResult("0", payPrice, payCode);
		            AstepChannel.reportResult(this, "0");
		          } else {
		            Logger.debug(TAG, "计费失败");
		            BillingPlus.callback.doPayResult("1", payPrice, payCode);
		            // Prefixing "" turns a missing extra into the text "null" rather than a null
		            // reference.
		            String failCause = "" + bundle.getString("pay_result_id");
		            String message = "" + bundle.getString("pay_result_msg");
		            Logger.debug(TAG, "错误码：" + failCause);
		            Logger.debug(TAG, "错误原因：" + message);
		            
		            SdkConfig config=new SdkConfig(this);
		            String gameId=config.getGameId();
		            String userId=DeviceUtil.getMobileCode(this);
		            
		      		AstepChannel.reportResultDetail(this, "1", gameId+","+userId+","+failCause);
		          }
			 
		}
		
    
	}
		
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payCode = this.getIntent().getStringExtra("mPaycode");
		payPrice = this.getIntent().getStringExtra("payPrice");		
		SdkConfig config=new SdkConfig(this);
		String mProductsCode=config.getProductCode(payCode);
		String mProductsName=config.getProductName(payCode);
		AstepChannel.startPay(this, payCode,
	            mProductsCode, mProductsName, payPrice,"13");
        
	}

	

}
