/*
 * Static helpers that read device state from Android: SIM operator category, connectivity,
 * ANDROID_ID, manufacturer and model, and this package's version. The operator, network and id
 * helpers fall back to "4", false or an empty string when a service or value is missing. The
 * version getters throw NameNotFoundException instead.
 */
package com.billing.sdkplus.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 设备信息
 */
public final class DeviceUtil {
	/**
	 * 运营商：1中国移动，2中国联通，3中国电信，4无卡或其它
	 */
	public static String getOperator(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String simOperator = tm == null ? null : tm.getSimOperator();
		// Covers both a missing telephony service and a null operator.
		if (simOperator == null) {
			return "4";
		}
		// Exact string match against fixed lists; an unlisted code, including an empty one, falls
		// through to "4".
		if (simOperator.equals("46000") || simOperator.equals("46002") || simOperator.equals("46004")
				|| simOperator.equals("46007") || simOperator.equals("46008")) {
			return "1";
		} else if (simOperator.equals("46001") || simOperator.equals("46006") || simOperator.equals("46009")) {
			return "2";
		} else if (simOperator.equals("46003") || simOperator.equals("46005") || simOperator.equals("46011")) {
			return "3";
		}
		return "4";
	}

	/**
	 * 网络是否连接
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// False when there is no active network or when it is not yet connected.
		return info != null && info.isConnected();
	}

	/**
	 * 设备码
	 */
	public static String getMobileCode(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// A null id becomes an empty string, so callers never receive null.
		return id == null ? "" : id;
	}

	/**
	 * 手机信息：厂商与型号
	 */
	public static String getPhoneNumber() {
		// Despite its name this returns no number: manufacturer A with model B gives "A B".
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
		// Both version getters look up this app's own package with no flags.
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
	}

	public static int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
	}
}
