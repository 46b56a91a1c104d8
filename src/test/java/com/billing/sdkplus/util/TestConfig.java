package com.billing.sdkplus.util;

import org.json.JSONException;

/** Sets values of the cached SdkConfig for a test; reset() reloads the shipped asset. */
public final class TestConfig {
    public static void reset() {
        SdkConfig.json = null;
    }

    public static void set(String key, Object value) throws JSONException {
        new SdkConfig(org.robolectric.RuntimeEnvironment.getApplication());
        SdkConfig.json.put(key, value);
    }
}
