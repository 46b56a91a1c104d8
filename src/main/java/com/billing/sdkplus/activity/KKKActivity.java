/*
 * Launches an external charge activity by explicit component, sending the game id, the logged-in
 * user and the price. It then maps the returned result to the billing callback and a KkkPayChannel
 * report. payCode and payPrice are stored in onCreate so onActivityResult can pass them back.
 */
package com.billing.sdkplus.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.billing.sdkplus.account.UserManager;
import com.billing.sdkplus.channel.KkkPayChannel;
import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;

public class KKKActivity extends Activity {
	private static final String TAG = KKKActivity.class.getName();
	private String payCode;
	private String payPrice;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		finish();
		// Clears the shared KkkPayChannel.recharging flag on every result, success or not.
		KkkPayChannel.recharging = false;
    // Success needs both RESULT_OK and an int extra "result" of 0; a missing extra defaults to -1
    // and so counts as failure.
    if (resultCode == Activity.RESULT_OK) {
      int result = data.getIntExtra("result", -1);
      if (result == 0) {
      Logger.debug(TAG, "计费成功");
      BillingPlus.callback.doPayResult("0", payPrice, payCode);
      KkkPayChannel.reportResult(KKKActivity.this, "0");
    } else {
      Logger.debug(TAG, "计费失败");
      BillingPlus.callback.doPayResult("1", payPrice, payCode);
      KkkPayChannel.reportResult(KKKActivity.this, "1");
    }
    } else {
      Logger.debug(TAG, "计费失败");
      BillingPlus.callback.doPayResult("1", payPrice, payCode);
      KkkPayChannel.reportResult(KKKActivity.this, "1");
    }		
	}
  @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    Logger.debug(TAG,"3K渠道跳转至插件进行支付");
		payCode = this.getIntent().getStringExtra("mPaycode");
		payPrice = this.getIntent().getStringExtra("payPrice");		
		SdkConfig config=new SdkConfig(this);
		
        String game_id =config.getGameId();        
        // A config orientation of "1" sends commonIsLand false; any other value, null included,
        // sends true.
        boolean commonIsLand=!"1".equals(config.getScreenOrientation());
        String uid = "";   
        String userName = "";	
        // uid and userName stay empty strings when no user is registered.
        if (UserManager.isRegistered(this)) {              
           uid =  UserManager.loadUser(this).getUserId();
           userName = UserManager.loadUser(this).getUserName();
        }
        ComponentName componentName = new ComponentName(
                "cn.kkk5.charge.widget",
                "cn.kkk.sdk.ChargeAcitivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtra("game_id", game_id);
        intent.putExtra("uid", uid);
        intent.putExtra("paycode", payCode);
        // fee is sent as an Integer, so payPrice must parse as a whole number with no spaces, e.g.
        // "600" gives 600.
        intent.putExtra("fee", Integer.valueOf(payPrice));
        intent.putExtra("from_id", "1");
        intent.putExtra("isOnlyCharge", false);
        intent.putExtra("userName", userName);
        intent.putExtra("area_id", "");
        intent.putExtra("area_name", "");
        intent.putExtra("role_id", "");
        intent.putExtra("callback_info", "");
        intent.putExtra("notify_url", "");
        intent.putExtra("timestamp", (System.currentTimeMillis())+"");
        intent.putExtra("sign", "");
        intent.putExtra("commonIsLand", commonIsLand);
        intent.putExtra("pay_type", true);
        intent.putExtra("tips","");
        intent.putExtra("charge_chanle", "");
        intent.putExtra("charge_Ctype", 0);
        intent.putExtra("billing_plus", true);
        startActivityForResult(intent, 0);

	}
}
