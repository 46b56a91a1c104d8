/*
 * Static wrapper over private SharedPreferences files; storeName chooses the file and all values
 * are strings.
 */
package com.billing.sdkplus.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 键值缓存，storeName为SharedPreferences文件名
 */
public class CacheStore {
	/**
	 * 读取缓存值，未保存时为空字符串
	 */
	public static String get(Context context, String key, String storeName) {
		return prefs(context, storeName).getString(key, "");
	}

	public static void put(Context context, String key, String value, String storeName) {
		// commit writes synchronously, so a get that follows reads the new value.
		prefs(context, storeName).edit().putString(key, value).commit();
	}

	private static SharedPreferences prefs(Context context, String storeName) {
		return context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
	}
}
