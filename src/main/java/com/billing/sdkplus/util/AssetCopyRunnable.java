package com.billing.sdkplus.util;

import android.app.Activity;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class AssetCopyRunnable implements Runnable {

	private File other;

	private Activity activity;

	private Handler sdCardInstallHandler;

	AssetCopyRunnable(File other, Activity activity,
			Handler sdCardInstallHandler) {
		this.other = other;
		this.activity = activity;
		this.sdCardInstallHandler = sdCardInstallHandler;
	}

	@Override
	public final void run() {

		if (!other.exists()) {
			try {
				other.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			InputStream is = null;
			OutputStream os = null;
			try {
				is = activity.getAssets().open("kkk_res/" + other.getName());

				os = new FileOutputStream(other);
				byte[] buffer = new byte[1024];
				int count = -1;
				while ((count = is.read(buffer)) != -1) {
					os.write(buffer, 0, count);
				}
				os.flush();
				os.close();
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
				ApkInstaller.closeQuietly(os);
				ApkInstaller.closeQuietly(is);
				other.delete();
				return;
			}

		}

		sdCardInstallHandler.sendEmptyMessage(0);

	}
}
