/*
 * Offers a two-button choice for a purchase: SMS billing through the inherited CarrierPayChannel
 * pay, or a separately installed charge plugin launched through KKKActivity. pay stores the
 * paycode and price on the instance and builds the dialog only when none exists or the activity
 * has changed. The button listeners then call payDirect or payWithPlugin, and both of those read
 * the stored fields. The dialog and the recharging flag are static, so every instance shares them.
 * recharging blocks a second plugin payment, and this class resets it in exit.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.billing.sdkplus.activity.KKKActivity;
import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.ApkInstaller;
import com.billing.sdkplus.util.DeviceUtil;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;

/**
 * 3K支付
 */
public class KkkPayChannel extends CarrierPayChannel {

	final static String tag = KkkPayChannel.class.getName();
	/**
	 * Set when a plugin payment is launched and reset in exit; while it is true, payWithPlugin
	 * refuses any new payment with status 2.
	 */
	static public boolean recharging = false;
	/**
	 * Shared by all instances; the three button listeners dismiss it through this field, so it has
	 * to be built by pay before any of them can fire.
	 */
	static AlertDialog dialog = null;
	/**
	 * Holds the paycode and price from the most recent pay call; payDirect and payWithPlugin read
	 * these fields, not the values from the call that built the dialog.
	 */
	String paycode;
	String price;
	/**
	 * The activity the current dialog was built for; a pay call from a different activity forces a
	 * rebuild, because the dialog is tied to the activity that created it.
	 */
	private Activity activity;

	@Override
	public final void init(Activity activity) {
		super.init(activity);
	}

	@Override
	public final void pay(final Activity activity, String paycode, String price) {
		this.paycode = paycode;
		this.price = price;
		// For example, a second pay from the same activity skips this block and only shows the
		// existing dialog again below.
		if (dialog == null || this.activity != activity) {
			this.activity = activity;
			Logger.debug(tag, "3K支付初始化Dialog");
			String packageName = activity.getPackageName();
			// The layout and the button ids are looked up by name with getIdentifier, so the host
			// app must ship kkkwan_msg_dialog, kkkwan_msg_close, kkkwan_msg_pay_sms and
			// kkkwan_msg_pay_other; a name that is not found gives 0, and inflating or finding the
			// views then fails.
			int customViewID = activity.getResources().getIdentifier("kkkwan_msg_dialog", "layout", packageName);
			final View customView = LayoutInflater.from(activity).inflate(customViewID, null);
			dialog = new AlertDialog.Builder(activity).create();
			// show comes before setContentView because an AlertDialog installs its own content the
			// first time it is shown; setting the custom view afterwards keeps that default
			// content from replacing it.
			dialog.show();
			dialog.setContentView(customView);
			// With both outside touches and the back key disabled, the user can leave the dialog
			// only through one of its three buttons.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			
			ImageButton close = (ImageButton) customView.findViewById(activity.getResources().getIdentifier("kkkwan_msg_close", "id", packageName));
			// On reuse, this listener keeps the paycode from the call that built the dialog. The two
			// pay buttons read the owner's current fields when clicked.
			close.setOnClickListener(new DialogCloseListener(this, paycode, activity));
			Button btnpaysms = (Button) customView.findViewById(activity.getResources().getIdentifier("kkkwan_msg_pay_sms", "id", packageName));
			btnpaysms.setOnClickListener(new SmsPayListener(this, activity));
			Button btnpayother = (Button) customView.findViewById(activity.getResources().getIdentifier("kkkwan_msg_pay_other", "id", packageName));
			btnpayother.setOnClickListener(new ThirdPartyPayListener(this, activity));
		}
		// Covers the reuse path, where a button click dismissed the dialog earlier; on a fresh
		// build the dialog is already showing.
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	@Override
	public final void exit(Context context) {
		Logger.debug(tag, "kkk exit！");
		// Only the plugin flag is reset; the static dialog stays as it is.
		recharging = false;
	}

	/**
	 * 利用插件计费
	 */
	void payWithPlugin(Activity context) {
		SdkConfig sdkConfig = new SdkConfig(context);
		// A payment attempted while a plugin charge is running fails at once with status 2; the
		// report detail is the channel code, the operator and the reason, separated by commas.
		if (recharging) {
			Logger.debug(tag, "计费失败,正在充值中");
			BillingPlus.callback.doPayResult("2", price, paycode);
			String detail = sdkConfig.getChannelCode() + "," + DeviceUtil.getOperator(context) + ",正在充值中";
			reportResultDetail(context, "2", detail);
		} else {
			// When the plugin package is missing, the payment is reported as status 2 first and
			// the bundled charge apk is prepared only afterwards, so the user has to start the
			// payment again after installing.
			if (!ApkInstaller.isPackageInstalled(context, "cn.kkk5.charge.widget")) {
				Toast.makeText(context, "需要先安装充值插件才能进行支付!", Toast.LENGTH_SHORT).show();
				Logger.debug(tag, "计费失败,插件未安装");
				BillingPlus.callback.doPayResult("2", price, paycode);
				String detail = sdkConfig.getChannelCode() + "," + DeviceUtil.getOperator(context) + ",插件未安装";
				reportResultDetail(context, "2", detail);
				Logger.debug(tag, "进行插件安装");
				ApkInstaller.prepareInstaller(context, "kkk_sdk_v3.6_charge.apk");
			} else {
				// Set before KKKActivity is launched, so a second attempt during the charge is
				// caught by the branch above.
				recharging = true;
				startPayActivity(context, paycode, price, KKKActivity.class);
			}
		}
	}
	
	/**
	 * The SMS button's path: CarrierPayChannel's own pay, called with the stored paycode and
	 * price.
	 */
	void payDirect(Activity context) {
		super.pay(context, paycode, price);
	}
	
	private void showPayDialog(final Activity activity, final String paycode) {
		if (dialog == null || this.activity != activity) {
			this.activity = activity;
			Logger.debug(tag, "3K支付初始化Dialog");
			String packageName = activity.getPackageName();
			int customViewID = activity.getResources().getIdentifier("kkkwan_msg_dialog", "layout", packageName);
			final View customView = LayoutInflater.from(activity).inflate(customViewID, null);
			dialog = new AlertDialog.Builder(activity).create();
			dialog.show();
			dialog.setContentView(customView);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			
			ImageButton close = (ImageButton) customView.findViewById(activity.getResources().getIdentifier("kkkwan_msg_close", "id", packageName));
			close.setOnClickListener(new DialogCloseListener(this, paycode, activity));
			Button btnpaysms = (Button) customView.findViewById(activity.getResources().getIdentifier("kkkwan_msg_pay_sms", "id", packageName));
			btnpaysms.setOnClickListener(new SmsPayListener(this, activity));
			Button btnpayother = (Button) customView.findViewById(activity.getResources().getIdentifier("kkkwan_msg_pay_other", "id", packageName));
			btnpayother.setOnClickListener(new ThirdPartyPayListener(this, activity));
		}
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}
	
}
