// Stand-in for the Meizu offline game SDK's MzGameCenterPlatform, written from this project's callers
// (BillingPlus, MeizuPayChannel). singlePay answers at once through the listener: 2 (cancelled) unless
// StandIn.paying(), then 0; it never answers -1, which makes the project fall back to carrier billing.
package com.meizu.gamesdk.offline.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzPayListener;

import standin.StandIn;

public final class MzGameCenterPlatform {
    private MzGameCenterPlatform() {
    }

    public static void init(Context context, String appId, String appKey) {
        StandIn.record("MzGameCenterPlatform", "init", context, appId, appKey);
    }

    public static void singlePay(Activity activity, Bundle order, MzPayListener listener) {
        if (StandIn.paying()) {
            listener.onPayResult(0, order, null);
        } else {
            listener.onPayResult(2, order, "cancelled");
        }
    }
}
