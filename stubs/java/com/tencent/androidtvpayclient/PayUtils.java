// Stand-in for the Tencent TV pay client's PayUtils, written from this project's callers (BillingPlus,
// TencentTvPayChannel). Requests report 0 (sent) and answer at once through their callback:
// login ret -1 (not signed in) unless StandIn.signedIn(), then 0; pay ret -1 (not paid) unless
// StandIn.paying(), then 0.
package com.tencent.androidtvpayclient;

import android.content.Context;

import standin.StandIn;

public final class PayUtils {
    private static final PayUtils INSTANCE = new PayUtils();

    private PayUtils() {
    }

    public static PayUtils getInstance() {
        return INSTANCE;
    }

    public void Init(Context context, String name, int appId) {
        StandIn.record("PayUtils", "Init", context, name, appId);
    }

    public int SendLoginRequest(int type, MLoginCallBack callback) {
        if (StandIn.signedIn()) {
            callback.onHandlerLoginCallBack(0, "{\"nickname\":\"standin\"}");
        } else {
            callback.onHandlerLoginCallBack(-1, "not signed in");
        }
        return 0;
    }

    public int SendPayRequestNoUserInfo(int money, String extInfo, MPayCallBack callback) {
        if (StandIn.paying()) {
            callback.onHandlerPayCallBack(0, "paid");
        } else {
            callback.onHandlerPayCallBack(-1, "not paid");
        }
        return 0;
    }

    public void Release() {
        StandIn.record("PayUtils", "Release");
    }
}
