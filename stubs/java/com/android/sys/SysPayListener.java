// Stand-in for the Sys (银河) pay platform's pay listener, written from this project's callers:
// SysPlatform.sysUniPay answers through it with the key=value&key=value result that the
// project's SysPayResultHandler parses (msg_code, pay_status, error_code).
package com.android.sys;

public interface SysPayListener {
    void onPayResult(String result);
}
