package com.billing.sdkplus.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.io.File;

final class SdCardInstallHandler extends Handler
{
    private Activity activity;
    
    private File other;
    
    SdCardInstallHandler(Activity activity, File other)
    {
        this.activity = activity;
        this.other = other;
    }
    
    @Override
    public final void handleMessage(Message msg)
    {
        ApkInstaller.installApk(activity, other);
        super.handleMessage(msg);
    }
    
}
