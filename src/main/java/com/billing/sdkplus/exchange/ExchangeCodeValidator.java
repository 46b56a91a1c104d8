/*
 * Screens a redeem code before the remote check. startVerify reports result "4" through
 * BillingPlus.callback when the code contains anything other than ASCII letters, digits and
 * underscores, or is shorter than six characters. Otherwise it passes the code to VerifyTask for
 * the network step.
 */
package com.billing.sdkplus.exchange;

import android.app.Activity;

import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.TextUtil;

/**
 * 兑换码远程验证过程
 */
public class ExchangeCodeValidator {
	/**
	 * Not final and package-visible, so code in this package can reassign the endpoint.
	 */
	static String VALIDATION_URL = "http://pcgamesdk.gamevendor.example/?ct=pc_index&ac=validation_code";// 验证兑换码的外网url
	// log输出 标记
	private static final String LOG_TAG = ExchangeCodeValidator.class.getName();

	/**
	 * 开始进行兑换码验证
	 */
	public static void startVerify(Activity activity, String code) {
		// The length test only runs when the pattern matches, so "ab!" logs the format message
		// rather than the length one. A null code throws, because Pattern.matcher rejects null.
		boolean canVerify = true;
		// 验证输入格式
		if (!TextUtil.matchesPattern(code, "^[0-9a-zA-Z\\_]+$")) {
			Logger.log(LOG_TAG, "兑换码不为数字字母组合！");
			canVerify = false;
		} else if (code.length() < 6) {
			Logger.log(LOG_TAG, "兑换码少于6位字符！");
			canVerify = false;
		}
		if (!canVerify) {
			BillingPlus.callback.verifyResult("4", code, null);
		} else {
			Logger.log(LOG_TAG, "开始进行验证操作!");
			new VerifyTask(activity, code, code).execute();
		}

	}

	/**
	 * 验证兑换码格式
	 */
	private static boolean isValidFormat(String code) {
		// Runs the same two checks as startVerify but only returns the outcome, without firing any
		// callback.
		boolean canVerify = true;
		// 验证输入格式
		if (!TextUtil.matchesPattern(code, "^[0-9a-zA-Z\\_]+$")) {
			Logger.log(LOG_TAG, "兑换码不为数字字母组合！");
			canVerify = false;
		} else if (code.length() < 6) {
			Logger.log(LOG_TAG, "兑换码少于6位字符！");
			canVerify = false;
		}
		return canVerify;

	}
}
