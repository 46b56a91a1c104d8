/*
 * Background job for the cache-directory path. It makes sure the directory exists, delegates the
 * copy to ApkInstaller.copyAssetAndChmod, and signals the handler only when that returns true.
 * When the directory cannot be created, it shows a toast instead.
 */
package com.billing.sdkplus.util;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import java.io.File;

final class AssetCopyTask implements Runnable {

	private File directory;

	private Activity activity;

	private File apkFile;

	private Handler cacheInstallHandler;

	AssetCopyTask(File directory, Activity activity, File apkFile,
			Handler cacheInstallHandler) {
		this.directory = directory;
		this.activity = activity;
		this.apkFile = apkFile;
		this.cacheInstallHandler = cacheInstallHandler;
	}

	@Override
	public final void run() {
		boolean canWrite = (directory.exists() && !directory.isFile()) || directory.mkdirs();
		if (canWrite) {
			if (ApkInstaller.copyAssetAndChmod(activity, apkFile)) {
				cacheInstallHandler.sendEmptyMessage(0);
			}
		} else {
			// A worker thread has no Looper for the toast, so the toast is posted to the UI
			// thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, "请检测您的sd卡是否挂载！~", Toast.LENGTH_SHORT)
							.show();
				}
			});

		}
	}

}
