/*
 * Static switch over android.util.Log. debugMode starts false, so debug and log print nothing
 * until setDebugMode(true) is called, while error always prints.
 */
package com.billing.sdkplus.util;

import android.util.Log;

/**
 * SDK日志输出，debug与log只在调试模式下输出，error总是输出
 */
public final class Logger {
	/**
	 * Static, so one setting covers the whole process.
	 */
	private static boolean debugMode = false;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void debug(String tag, String msg) {
		if (debugMode) {
			Log.d(tag, msg);
		}
	}

	public static void log(String tag, String msg) {
		if (debugMode) {
			Log.i(tag, msg);
		}
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}
}
