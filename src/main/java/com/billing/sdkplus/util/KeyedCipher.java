package com.billing.sdkplus.util;

/**
 * Placeholder for the keyed cipher of ExchangeCodeVerifier. It only lets that class compile:
 * nothing calls it, and it decodes nothing.
 */
public final class KeyedCipher {
	public KeyedCipher(String key) {
	}

	public String decrypt(String content) {
		throw new UnsupportedOperationException("KeyedCipher decodes nothing");
	}
}
