/*
 * Parses a JSON reply into an object that keeps only its "id" string. parse returns null both for
 * malformed JSON and for a missing id key, so callers must test for null.
 */
package com.billing.sdkplus.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 360用户信息(user/me.json)
 */
public class ProductInfo {
	private String id;

	/**
	 * 解析服务器返回的用户信息，无用户id或格式错误时为null
	 */
	public static ProductInfo parse(String json) {
		try {
			JSONObject object = new JSONObject(json);
			if (!object.has("id")) {
				return null;
			}
			ProductInfo info = new ProductInfo();
			info.id = object.getString("id");
			return info;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public String getId() {
		return id;
	}
}
