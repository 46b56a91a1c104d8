// Stand-in for the Sys (银河) pay platform's SysPlatform, written from this project's callers:
// init is only recorded; a pay answers unpaid through the listener unless StandIn.paying().
package com.android.sys;

import android.content.Context;

import com.android.sys.item.SysAppInfo;
import com.android.sys.item.SysInfo;
import standin.StandIn;

public final class SysPlatform {
    private static final SysPlatform INSTANCE = new SysPlatform();

    private SysPlatform() {
    }

    public static SysPlatform getInstance() {
        return INSTANCE;
    }

    public void sysInit(SysAppInfo app) {
        StandIn.record("SysPlatform", "sysInit", app);
    }

    public void sysUniPay(Context context, SysInfo info, SysPayListener listener) {
        StandIn.record("SysPlatform", "sysUniPay", info);
        // msg_code 100 with pay_status 102 is paid; msg_code 101 with error_code 503 is a cancel.
        listener.onPayResult(StandIn.paying() ? "msg_code=100&pay_status=102" : "msg_code=101&error_code=503");
    }
}
