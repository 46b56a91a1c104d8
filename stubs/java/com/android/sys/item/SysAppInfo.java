// Stand-in for the Sys (银河) pay platform's SysAppInfo, written from this project's callers:
// the app settings that SysPlatform.sysInit is given.
package com.android.sys.item;

import android.content.Context;

public final class SysAppInfo {
    private int appId;
    private Context ctx;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setCtx(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public String toString() {
        return "SysAppInfo[" + appId + ", " + ctx + "]";
    }
}
