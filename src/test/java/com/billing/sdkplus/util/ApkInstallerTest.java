/*
 * Runs both asset copy paths, AssetCopyTask with the cache directory and AssetCopyRunnable, for a
 * target named missing.apk whose copy fails. The main looper is then idled so any message posted
 * to installer would be handled. installs counts handleMessage calls; it must stay 0, and the
 * target file must not exist afterwards.
 */
package com.billing.sdkplus.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApkInstallerTest {
    private int installs;

    @Test
    public void failedCopyToCacheOrSdCardInstallsNothingAndLeavesNoFile() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Handler installer = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                installs++;
            }
        };
        File apk = new File(activity.getCacheDir(), "missing.apk");
        new AssetCopyTask(activity.getCacheDir(), activity, apk, installer).run();
        new AssetCopyRunnable(apk, activity, installer).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, installs);
        assertFalse(apk.exists());
    }
}
