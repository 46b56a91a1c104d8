// Stand-in for the Unicom dcLoader (沃商店) SDK's Utils, written from this project's callers
// (BillingPlus, UnicomShopSdk): init and lifecycle calls are recorded; a pay answers 2 (cancelled)
// through its listener unless StandIn.paying(), then 0.
package com.unicom.dcLoader;

import android.content.Context;

import standin.StandIn;

public final class Utils {
    private static final Utils INSTANCE = new Utils();

    /** code: 0 paid, 1 failed, 2 cancelled. */
    public interface PayResultListener {
        void onResult(int code, String msg);
    }

    private Utils() {
    }

    public void initSDK(Context context) {
        StandIn.record("Utils", "initSDK", context);
    }

    public void pay(Context context, String productId, PayResultListener listener) {
        StandIn.record("Utils", "pay", productId);
        if (StandIn.paying()) {
            listener.onResult(0, "paid");
        } else {
            listener.onResult(2, "not paid");
        }
    }

    public static Utils getInstances() {
        return INSTANCE;
    }

    public void onPause(Context context) {
        StandIn.record("Utils", "onPause", context);
    }

    public void onResume(Context context) {
        StandIn.record("Utils", "onResume", context);
    }
}
