/*
 * Handler for the external-storage copy. Every message it receives, whatever its what value,
 * starts installation of the stored APK on the thread that created the handler.
 */
package com.billing.sdkplus.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.io.File;

final class SdCardInstallHandler extends Handler
{
    private Activity activity;
    
    private File apkFile;
    
    SdCardInstallHandler(Activity activity, File apkFile)
    {
        this.activity = activity;
        this.apkFile = apkFile;
    }
    
    @Override
    public final void handleMessage(Message msg)
    {
        ApkInstaller.installApk(activity, apkFile);
        super.handleMessage(msg);
    }
    
}
