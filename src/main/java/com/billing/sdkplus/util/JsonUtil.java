/*
 * Small org.json helpers for reading one key and concatenating arrays.
 */
package com.billing.sdkplus.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {
	/**
	 * 取json对象中key对应的值，对象与数组以json字符串返回
	 */
	public static String getString(String json, String key) throws JSONException {
		// Throws JSONException when the text is not a JSON object or the key is missing.
		return new JSONObject(json).getString(key);
	}

	/**
	 * 合并两个json数组，first在前
	 */
	public static JSONArray mergeArrays(JSONArray first, JSONArray second) {
		JSONArray result = new JSONArray();
		for (int i = 0; i < first.length(); i++) {
			// Appends elements in order: [1,2] with [3] gives [1,2,3].
			result.put(first.opt(i));
		}
		for (int i = 0; i < second.length(); i++) {
			result.put(second.opt(i));
		}
		return result;
	}
}
