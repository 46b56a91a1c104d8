// Stand-in for the Lenovo pay SDK's PaySDKApi, written from this project's callers (LenovoChannel).
// pay answers at once through the given callback: unpaid unless StandIn.paying().
package com.lenovo.paysdk;

import android.app.Activity;

import standin.StandIn;

public final class PaySDKApi {
    private PaySDKApi() {
    }

    public static void init(Activity activity) {
        StandIn.record("PaySDKApi", "init", activity);
    }

    public static void pay(Activity activity, PayRequest request, IPayResultCallback callback) {
        // Detail code 1 stands for any failure: LenovoPayCallback treats every unsuccessful result alike.
        callback.onPayResult(new IPayResultCallback.ResultBean(StandIn.paying(), StandIn.paying() ? 0 : 1));
    }

    public static void exit() {
        StandIn.record("PaySDKApi", "exit");
    }
}
