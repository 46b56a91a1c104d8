// Stand-in for the Xiaomi game center SDK's MiCommplatform, written from this project's callers
// (BillingPlus, XiaomiSdk): init is recorded; an offline pay answers 2 (cancelled) through its
// listener unless StandIn.paying(), then 0.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import standin.StandIn;

public final class MiCommplatform {
    private static final MiCommplatform INSTANCE = new MiCommplatform();

    /** code: 0 paid, 1 failed, 2 cancelled. */
    public interface PayListener {
        void onResult(int code, String msg);
    }

    private MiCommplatform() {
    }

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void miUniPayOffline(Activity activity, String productCode, int count, PayListener listener) {
        StandIn.record("MiCommplatform", "pay", productCode, count);
        if (StandIn.paying()) {
            listener.onResult(0, "paid");
        } else {
            listener.onResult(2, "not paid");
        }
    }

    public static void Init(Context context, MiAppInfo info) {
        StandIn.record("MiCommplatform", "Init", context, info);
    }
}
