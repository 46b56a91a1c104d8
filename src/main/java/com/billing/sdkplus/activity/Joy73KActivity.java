/*
 * Builds a J7Order from the intent's pay code and price plus SdkConfig values and hands it to
 * J7GameCenter.enterPay with a Joy73PayListener. It forwards every activity result back to
 * J7GameCenter, and the listener reads payCode and payPrice from this activity once payment ends.
 */
package com.billing.sdkplus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.billing.sdkplus.util.SdkConfig;

import java.util.UUID;

import mobi.joy7.sdk.J7GameCenter;
import mobi.joy7.sdk.J7Order;

public class Joy73KActivity extends Activity {
	protected static final String TAG = Joy73KActivity.class.getName();
	/**
	 * Package-private so Joy73PayListener can pass it to the billing callback.
	 */
	String payCode;
	String payPrice;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payCode = this.getIntent().getStringExtra("mPaycode");
		payPrice = this.getIntent().getStringExtra("payPrice");
		SdkConfig config=new SdkConfig(this);
		J7Order order = new J7Order();
		// A random UUID gives each order its own serial, so repeated purchases of one pay code get
		// distinct serials.
		String transactionId =UUID.randomUUID().toString();
		order.setSerial(transactionId);// 商户自定义订单号
		order.setProductId(Integer.valueOf(config.getJoyProductId().trim()));// ID
		// payPrice must be a decimal integer string; surrounding whitespace is trimmed, but
		// anything else throws NumberFormatException.
		order.setProductPrice(Integer.valueOf(payPrice.trim()));
		order.setProductName(config.getJoyProductName());// 商品名称
		order.setDescription(config.getProductCode(payCode));// 商品描述
		J7GameCenter.getInstance().enterPay(this, order,
				new Joy73PayListener(this), 10004);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		J7GameCenter.getInstance().onActivityResult(requestCode, resultCode, data);
	}
}
