/*
 * Starts LinkSMSMainActivity with a bundle of product, game and soft-key values from SdkConfig and
 * the price converted to yuan. It then reports the returned "result" extra to the billing callback
 * and UnicomChannel.
 */
package com.billing.sdkplus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.billing.sdkplus.channel.UnicomChannel;
import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;
import com.linktech.linksmspayment.LinkSMSMainActivity;
import com.linktech.linksmspayment.utiltools.ResourceTool;

public class LinkSms3KActivity extends Activity {	
	private static final String TAG = LinkSms3KActivity.class.getName();
	private String payCode;
	private String payPrice;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		finish();
		// Results for any other request code finish the activity silently.
		if (requestCode == ResourceTool.SDK_DATA_REQ) {
			// A missing "result" extra defaults to 1, so only an explicit 0 counts as success.
			int ret_flag = data.getIntExtra("result", 1);
			if (ret_flag==0) {
	            Logger.debug(TAG, "计费成功");
	            BillingPlus.callback.doPayResult("0", payPrice, payCode);
	            UnicomChannel.reportResult(LinkSms3KActivity.this, "0");
	          } else {
	            Logger.debug(TAG, "计费失败");
	            BillingPlus.callback.doPayResult("1", payPrice, payCode);
	            UnicomChannel.reportResult(LinkSms3KActivity.this, "1");
	          }
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payCode = this.getIntent().getStringExtra("mPaycode");
		payPrice = this.getIntent().getStringExtra("payPrice");		
		
		SdkConfig config = new SdkConfig(this);
		String goodname = config.getProductName(payCode);
		String goodsubid = config.getProductCode(payCode);
		String softcode = config.getSoftCode();
		String gamename = config.getGameName();
		String softkey = config.getSoftKey();	
		// payPrice is divided by 100 to get the yuan amount the bundle expects. Integer division
		// drops the remainder, so "650" sends "6" and "50" sends "0".
		String costmoney = String.valueOf(Integer.parseInt(payPrice.trim()) / 100);
		
		Intent i = new Intent(this, LinkSMSMainActivity.class);
		Bundle bundle = new Bundle();
		bundle.putCharSequence("softcode", softcode);
		bundle.putCharSequence("goodname", goodname); 	// 产品名称
		bundle.putCharSequence("goodsubid", goodsubid);// 计费标识
		bundle.putCharSequence("company", "示例企业"); 	// 公司名称
		bundle.putCharSequence("costmoney", costmoney);// 本次计费金额，单位为'元'
		bundle.putCharSequence("gamename", gamename);
		bundle.putCharSequence("softkey", softkey);
		bundle.putCharSequence("servicephone", "000-00000000");	// 客服电话
		i.putExtras(bundle);
		// The same request code is checked in onActivityResult, which matches the result to this
		// launch.
		startActivityForResult(i,ResourceTool.SDK_DATA_REQ);
		
	}

}
