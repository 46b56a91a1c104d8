/*
 * Checks a 16-character redeem code offline. verifyCode validates the format, swaps the case of
 * every second character, and decrypts the result with a KeyedCipher whose key is derived from
 * SECRET_KEY. The decrypted text is the cache key used to detect reuse, which reports "6". A fresh
 * code is first matched against configured special prefixes (result "3" with "7"); otherwise its
 * numeric value is placed in one of three ranges ("8", "9" or "10"). A successful code is stored
 * under "verify_used_code", and every failure reports "4".
 */
package com.billing.sdkplus.exchange;

import android.app.Activity;

import com.billing.sdkplus.cache.CacheStore;
import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.KeyedCipher;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;
import com.billing.sdkplus.util.StringCipher;
import com.billing.sdkplus.util.TextUtil;

import org.json.JSONException;

/**
 * 兑换码本地化的验证过程
 */
public class ExchangeCodeVerifier {
	/**
	 * Created on the first getInstance call and shared afterwards.
	 */
	private static ExchangeCodeVerifier instance;

	// 密钥
	private static final String SECRET_KEY = "41499578C6DC85559CECE0D37FD494FC";
	// 最小数
	private static final String RANGE_MIN = "97CA9A7F81020155FD3DCDE4703B3C41";
	// 最大数
	private static final String RANGE_MAX = "FB20DAA505F06F2D3EA33DD89BE74C4E";
	// 1级最大数
	private static final String LEVEL1_MAX = "4063BAF3996F94BC4C065E0FE2753689";
	// 2级最大数
	private static final String LEVEL2_MAX = "D390EAA2E6D37AB46FA275AF52D87304";
	// 3级最大数
	private static final String LEVEL3_MAX = RANGE_MAX;
	// log输出 标记
	private static final String LOG_TAG = ExchangeCodeVerifier.class.getName();

	/**
	 * 获取兑换码验证器实例
	 */
	private static ExchangeCodeVerifier getInstance() {
		// Any exception during creation is logged and swallowed, and null is then returned.
		try {
			if (instance == null) {
				synchronized (BillingPlus.class) {
					if (instance == null) {
						instance = new ExchangeCodeVerifier();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(LOG_TAG, "实例化失败！");
		}
		return instance;
	}

	/**
	 * 兑换码本地化验证
	 */
	private void verifyCode(Activity activity, String code) {
		boolean canVerify = true;
		// 验证输入格式
		if (!TextUtil.matchesPattern(code, "^[0-9a-zA-Z\\_]+$")) {
			Logger.log(LOG_TAG, "兑换码不为数字字母组合！");
			canVerify = false;
		} else if (code.length() != 16) {
			Logger.log(LOG_TAG, "兑换码不为16位字符！");
			canVerify = false;
		}
		if (canVerify) {
			try {
				CacheStore cacheStore = new CacheStore();
				StringCipher stringCipher = new StringCipher();
				// The cipher key is itself obtained by decrypting SECRET_KEY, so both ciphers must
				// agree for any code to decode.
				KeyedCipher cipher = new KeyedCipher(stringCipher.decrypt(SECRET_KEY, "YOUR_CIPHER_KEY"));
				String text = null;
				// 更改偶数位置的字符大小写
				StringBuffer out = new StringBuffer();
				char c;
				if (code != null) {
					for (int i = 0; i < code.length(); i++) {
						c = code.charAt(i);
						// Index 1, 3, 5 and so on get their case swapped, so "aBcD" becomes
						// "abcd". Digits and underscores pass through unchanged, the same as
						// TextUtil.swapCaseEvenPositions.
						if ((i + 1) % 2 == 0) {
							if (Character.isUpperCase(c)) {
								out.append(Character.toLowerCase(c));
							} else if (Character.isLowerCase(c)) {
								out.append(Character.toUpperCase(c));
							} else {
								out.append(c);
							}
						} else {
							out.append(c);
						}
					}
				}
				// The decrypted text serves as the cache key, the value compared with the special
				// codes, and the number checked against the level ranges.
				text = cipher.decrypt(out.toString().trim());
				// 判断是否验证过此兑换码，
				String verify_used_code = CacheStore.get(activity, text, "verify_used_code");
				// Reuse counts only when the stored value equals this exact code string.
				if (code.equals(verify_used_code)) {
					Logger.log(LOG_TAG, "兑换码已使用！");
					BillingPlus.callback.verifyResult("6", code, null);
				} else {
					// 对特殊兑换码进行验证处理
					if (!matchSpecialCode(activity, code, cacheStore, text)) {
						// 不为特殊的兑换码还需要做处理
						verifyLevel(activity, code, cacheStore, stringCipher, text);
					}
				}
			} catch (Exception e) {
				// Failures in decrypting, caching or parsing all land here and report "4". One
				// example is Integer.valueOf in verifyLevel receiving text that is not numeric.
				e.printStackTrace();
				Logger.log(LOG_TAG, "兑换码错误！");
				BillingPlus.callback.verifyResult("4", code, null);
			}

		} else {
			Logger.log(LOG_TAG, "验证失败！");
			BillingPlus.callback.verifyResult("4", code, null);
		}

	}

	/**
	 * 验证此兑换码是处在几级
	 */
	private static void verifyLevel(Activity activity, String code, CacheStore cacheStore, StringCipher stringCipher,
			String text) {
		// Throws NumberFormatException for text that is not a decimal int, and verifyCode's catch
		// then reports "4".
		int num = Integer.valueOf(text);
		int levelMinNum = Integer.valueOf(stringCipher.decrypt(RANGE_MIN, "YOUR_CIPHER_KEY"));
		int levelMaxNum = Integer.valueOf(stringCipher.decrypt(RANGE_MAX, "YOUR_CIPHER_KEY"));
		int level1MaxNum = Integer.valueOf(stringCipher.decrypt(LEVEL1_MAX, "YOUR_CIPHER_KEY"));
		int level2MaxNum = Integer.valueOf(stringCipher.decrypt(LEVEL2_MAX, "YOUR_CIPHER_KEY"));
		int level3MaxNum = Integer.valueOf(stringCipher.decrypt(LEVEL3_MAX, "YOUR_CIPHER_KEY"));
		// The minimum is exclusive and each maximum is inclusive. If the bounds decrypted to 100,
		// 200, 300 and 400, then 200 gives "8", 201 gives "9", 400 gives "10", and 100 or 401
		// gives "4".
		if (levelMinNum < num && num <= levelMaxNum) {
			if (levelMinNum < num && num <= level1MaxNum) {
				Logger.log(LOG_TAG, "第一级兑换码！");
				BillingPlus.callback.verifyResult("3", code, "8");
			} else if (level1MaxNum < num && num <= level2MaxNum) {
				Logger.log(LOG_TAG, "第二级兑换码！");
				BillingPlus.callback.verifyResult("3", code, "9");
			} else if (level2MaxNum < num && num <= level3MaxNum) {
				Logger.log(LOG_TAG, "第三级兑换码！");
				BillingPlus.callback.verifyResult("3", code, "10");
			}
			// 存储起来
			CacheStore.put(activity, text, code, "verify_used_code");
		} else {
			Logger.log(LOG_TAG, "兑换码不在范围内！");
			BillingPlus.callback.verifyResult("4", code, null);
		}
	}

	/**
	 * 判断是否为特殊兑换码
	 */
	private static boolean matchSpecialCode(Activity activity, String code, CacheStore cacheStore, String text) {
		SdkConfig sdkConfig = new SdkConfig(activity);
		try {
			String prefix = null;

			// Each configured prefix is tried with suffixes 1 through 10, so prefix "vip" matches
			// "vip_1" up to "vip_10". The callback receives the prefix rather than the code.
			for (String prefixString : sdkConfig.getSpecialCodes()) {
				prefix = prefixString;
				for (int suffix = 1; suffix <= 10; suffix++) {
					// 如果符合特权码的特征
					if (text.equals(prefix + "_" + suffix)) {
						Logger.log(LOG_TAG, "成功匹配特殊兑换码!");
						BillingPlus.callback.verifyResult("3", prefix, "7");
						// 存储起来
						CacheStore.put(activity, text, code, "verify_used_code");
						return true;
					}
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logger.log(LOG_TAG, "未匹配特殊兑换码!");
		return false;
	}

	/**
	 * 验证兑换码格式
	 */
	private static boolean isValidFormat(String code) {
		// Same checks as verifyCode's opening test, but it returns the outcome instead of
		// reporting it.
		boolean canVerify = true;
		// 验证输入格式
		if (!TextUtil.matchesPattern(code, "^[0-9a-zA-Z\\_]+$")) {
			Logger.log(LOG_TAG, "兑换码不为数字字母组合！");
			canVerify = false;
		} else if (code.length() != 16) {
			Logger.log(LOG_TAG, "兑换码不为16位字符！");
			canVerify = false;
		}
		return canVerify;

	}
}
