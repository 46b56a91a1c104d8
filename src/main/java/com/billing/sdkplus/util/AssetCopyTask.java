package com.billing.sdkplus.util;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import java.io.File;

final class AssetCopyTask implements Runnable {

	private File f;

	private Activity activity;

	private File other;

	private Handler cacheInstallHandler;

	AssetCopyTask(File f, Activity activity, File other,
			Handler cacheInstallHandler) {
		this.f = f;
		this.activity = activity;
		this.other = other;
		this.cacheInstallHandler = cacheInstallHandler;
	}

	@Override
	public final void run() {
		boolean canWrite = (f.exists() && !f.isFile()) || f.mkdirs();
		if (canWrite) {
			if (ApkInstaller.copyAssetAndChmod(activity, other)) {
				cacheInstallHandler.sendEmptyMessage(0);
			}
		} else {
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
