/*
 * Copies an APK bundled under the asset folder "kkk_res/" to storage and opens the system
 * installer for it. When external storage is mounted, prepareInstaller targets a fixed charge
 * directory there; otherwise it uses the app cache directory. Copying runs on a new thread
 * (AssetCopyRunnable or AssetCopyTask), which sends message 0 to a Handler whose handleMessage
 * calls installApk. The Handlers bind to the caller's Looper, so prepareInstaller must be called
 * from a thread that has one, such as the main thread. isPackageInstalled separately reports
 * whether a package name is present.
 */
package com.billing.sdkplus.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ApkInstaller {
	static final String LOG_TAG = ApkInstaller.class.getName();

	/**
	 * 是否插入sd卡
	 */
	private static boolean isSdCardMounted() {
		// Only the fully mounted state counts; read-only and every other state use the cache path.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 将assets中的安装包复制到sd卡或缓存目录，然后进行安装
	 */
	public static void prepareInstaller(Activity activity, String pkgName) {
		if (isSdCardMounted()) {
			prepareSdCardCopy(activity, pkgName);
		} else {
			File installerApkCacheDir = activity.getCacheDir();
			File apkFile = new File(installerApkCacheDir, pkgName);

			// The handler runs installApk on this calling thread once the copy thread signals.
			CacheInstallHandler cacheInstallHandler = new CacheInstallHandler(activity, apkFile);
			Thread th = new Thread(new AssetCopyTask(installerApkCacheDir, activity, apkFile, cacheInstallHandler));
			th.start();
		}
	}
	
	/**
	 * 
	 * @param directory 安装包所在目录
	 * @param pkgName 安装包文件名
	 */
	private static void startAssetCopy(Activity activity, File directory, String pkgName) {
		File apkFile = new File(directory, pkgName);

		SdCardInstallHandler sdCardInstallHandler = new SdCardInstallHandler(activity, apkFile);
		Thread th = new Thread(new AssetCopyRunnable(apkFile, activity, sdCardInstallHandler));
		th.start();
	}

	/**
	 * 
	 * @param file
	 *            apk的文件
	 */
	public static void installApk(Context context, File file) {
		Logger.log(LOG_TAG, "安装包 ---> " + file);
		// A null context or file is logged and otherwise ignored. FLAG_ACTIVITY_NEW_TASK lets the
		// installer start even from a non-Activity Context.
		if (context != null && file != null) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		}
	}

	/**
	 * 复制失败时删除不完整的安装包并返回false
	 */
	static boolean copyAssetAndChmod(Activity activity, File apkFile) {
		InputStream is = null;
		OutputStream os = null;
		try {
			is = activity.getAssets().open("kkk_res/" + apkFile.getName());
			// An existing file is kept as is, and the method returns true without copying.
			if (!apkFile.exists()) {
				apkFile.createNewFile();
				os = new FileOutputStream(apkFile);
				byte[] buffer = new byte[1024];
				int count = -1;
				while ((count = is.read(buffer)) != -1) {
					os.write(buffer, 0, count);
				}
				os.flush();
				os.close();
				is.close();
				Logger.log(LOG_TAG, "----------- has been copy to ");
				// Readable by everyone and writable only by the owner: the first setWritable
				// clears write access for all, and the second restores it for the owner. This lets
				// other processes read the file from the private directory.
				apkFile.setReadable(true, false);
				apkFile.setWritable(false, false);
				apkFile.setWritable(true, true);
			} else
				Logger.log(LOG_TAG, "-----------cunzai ");

		} catch (Exception e) {
			e.printStackTrace();
			// Closes both streams and deletes the partial file, so the next attempt copies again
			// instead of reusing a truncated APK.
			closeQuietly(os);
			closeQuietly(is);
			apkFile.delete();
			return false;
		}
		return true;
	}

	/**
	 * Close errors are ignored, because this is only used on error paths.
	 */
	static void closeQuietly(Closeable stream) {
		try {
			if (stream != null) {
				stream.close();
			}
		} catch (IOException e) {
		}
	}

	private static void prepareSdCardCopy(Activity activity, String pkgName) {
		String chargeDir = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/gamevendor/charge";
		File file = new File(chargeDir);

		// Usable when the path already exists as a directory, or when mkdirs creates it.
		boolean canWrite = (file.exists() && !file.isFile()) || file.mkdirs();
		if (canWrite) {
			startAssetCopy(activity, file, pkgName);
		} else {
			Toast.makeText(activity, "请检测您的sd卡是否挂载！~", Toast.LENGTH_SHORT).show();
		}
	}

	public static boolean isPackageInstalled(Context context, String pkgName) {
		boolean result = false;
		// A null or blank name returns false without querying the package manager.
		if (pkgName != null && !"".equals(pkgName.trim())) {
			try {
				// NameNotFoundException means not installed; GET_GIDS only affects which extra
				// details are returned.
				context.getPackageManager().getPackageInfo(pkgName.trim(), PackageManager.GET_GIDS);
				result = true;
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		return result;
	}
}
