/*
 * MD5-hashes the UTF-8 bytes of a string into lowercase hex.
 */
package com.billing.sdkplus.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtil {
	/**
	 * MD5摘要，32位小写十六进制
	 */
	public static String hash(String input) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(input.getBytes("UTF-8"));
			StringBuilder result = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xFF turns a byte such as -1 into 255, so %02x gives "ff"; each
				// byte yields two characters, 32 in all.
				result.append(String.format("%02x", b & 0xFF));
			}
			return result.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must support MD5 and UTF-8, so these are rethrown unchecked.
			throw new IllegalStateException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
