package com.billing.sdkplus.util;

import java.security.SecureRandom;

/**
 * Builds 10-character strings from 62 letters and digits, using one shared SecureRandom.
 */
public final class RandomUtil {
	private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
	private static final SecureRandom random = new SecureRandom();

	/**
	 * 生成10位随机字母数字串
	 */
	public static String randomKey() {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < 10; i++) {
			// nextInt(62) gives 0 to 61, each a valid index into CHARS.
			result.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		return result.toString();
	}
}
