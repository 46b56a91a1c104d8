/*
 * Background job for the external-storage path. When apkFile does not yet exist, it copies the
 * asset of the same name into it; it then sends empty message 0 to the handler, which starts
 * installation. On a read or write failure it deletes the partial file and returns without
 * signalling.
 */
package com.billing.sdkplus.util;

import android.app.Activity;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class AssetCopyRunnable implements Runnable {

	private File apkFile;

	private Activity activity;

	private Handler sdCardInstallHandler;

	AssetCopyRunnable(File apkFile, Activity activity,
			Handler sdCardInstallHandler) {
		this.apkFile = apkFile;
		this.activity = activity;
		this.sdCardInstallHandler = sdCardInstallHandler;
	}

	@Override
	public final void run() {

		if (!apkFile.exists()) {
			try {
				// A failure here is only printed, and FileOutputStream below creates the file or
				// fails by itself.
				apkFile.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			InputStream is = null;
			OutputStream os = null;
			try {
				is = activity.getAssets().open("kkk_res/" + apkFile.getName());

				os = new FileOutputStream(apkFile);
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
				apkFile.delete();
				return;
			}

		}

		// Reached both after a successful copy and when the file already existed.
		sdCardInstallHandler.sendEmptyMessage(0);

	}
}
