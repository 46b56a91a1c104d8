/*
 * Persists pending orders in a private SharedPreferences file, one entry per serial mapped to its
 * paycode. save adds an entry, remove deletes one, and pending returns all entries at once.
 */
package com.billing.sdkplus.order;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * 未完成的华为订单，按订单流水号保存订单的计费点
 */
public class OrderStore {
	private static final String STORE_NAME = "huawei_orders";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
	}

	public static void save(Context context, String serial, String paycode) {
		// commit writes synchronously, so the entry is stored before save returns.
		prefs(context).edit().putString(serial, paycode).commit();
	}

	public static void remove(Context context, String serial) {
		prefs(context).edit().remove(serial).commit();
	}

	/**
	 * 所有未完成订单：流水号到计费点
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, String> pending(Context context) {
		// The unchecked cast holds only while every value in this file is written as a String
		// through save.
		return (Map<String, String>) prefs(context).getAll();
	}
}
