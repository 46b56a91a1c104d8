/*
 * Tests whether an asset exists by trying to open it; an IOException on open counts as absent.
 */
package com.billing.sdkplus.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class ChannelFileUtil {
	/**
	 * assets中是否存在此渠道文件
	 */
	public static boolean hasFile(Context context, String fileName) {
		try {
			InputStream in = context.getAssets().open(fileName);
			// The stream is closed at once, because only the success of opening matters.
			in.close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
