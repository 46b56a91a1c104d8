// Stand-in for Tencent MSDK's WGPlatform, written from this project's callers (WeGameSdk, BillingPlus,
// the login listeners). WGLogin answers at once through the observer set with WGSetObserver: flag 1001
// (QQ) or 2002 (WeChat), i.e. cancelled, unless StandIn.signedIn(), then flag 0 with stand-in tokens.
package com.tencent.msdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.msdk.consts.EPlatform;

import standin.StandIn;

public final class WGPlatform {
    private static WGPlatformObserver observer;
    private static int loginPlatform = EPlatform.ePlatform_None.val();

    private WGPlatform() {
    }

    public static void Initialized(Activity activity, MsdkBaseInfo baseInfo) {
        StandIn.record("WGPlatform", "Initialized", activity, baseInfo);
    }

    public static void handleCallback(Intent intent) {
        StandIn.record("WGPlatform", "handleCallback", intent);
    }

    public static void WGSetObserver(WGPlatformObserver platformObserver) {
        observer = platformObserver;
    }

    public static void WGLogin(EPlatform platform) {
        boolean qq = platform == EPlatform.ePlatform_QQ;
        LoginRet ret = new LoginRet();
        if (StandIn.signedIn()) {
            loginPlatform = platform.val();
            ret.flag = 0;
            ret.open_id = "standin-openid";
            ret.pf = "standin-pf";
            ret.pf_key = "standin-pfkey";
            if (qq) {
                ret.token.add(new TokenRet(1, "standin-qq-access-token"));
                ret.token.add(new TokenRet(2, "standin-qq-pay-token"));
            } else {
                ret.token.add(new TokenRet(3, "standin-wx-access-token"));
            }
        } else {
            ret.flag = qq ? 1001 : 2002;
            ret.desc = "cancelled";
        }
        if (observer != null) {
            observer.OnLoginNotify(ret);
        }
    }

    /** Returns the platform of the last sign-in (ePlatform_None's value before any). */
    public static int WGGetLoginRecord(LoginRet ret) {
        return loginPlatform;
    }

    public static void onPause() {
        StandIn.record("WGPlatform", "onPause");
    }

    public static void onResume() {
        StandIn.record("WGPlatform", "onResume");
    }

    public static void onDestory(Context context) {
        StandIn.record("WGPlatform", "onDestory", context);
    }
}
