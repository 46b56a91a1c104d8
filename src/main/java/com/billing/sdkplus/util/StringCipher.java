package com.billing.sdkplus.util;

/**
 * Placeholder for the cipher that hid ExchangeCodeVerifier's constants. It only lets that class
 * compile: nothing calls it, and it decodes nothing.
 */
public final class StringCipher {
	public String decrypt(String content, String key) {
		throw new UnsupportedOperationException("StringCipher decodes nothing");
	}
}
