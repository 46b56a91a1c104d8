// Stand-in for the Duoku (百度多酷) single-player SDK's DKPlatform, written from this project's
// callers: init, lifecycle and stopping the floating service are recorded, exit is recorded and
// confirmed; a pay answers 2 (cancelled) through its listener unless StandIn.paying(), then 0.
package com.duoku.platform.single;

import android.app.Activity;

import standin.StandIn;

public final class DKPlatform {
    private static final DKPlatform INSTANCE = new DKPlatform();

    public interface ExitListener {
        void onConfirmExit();
    }

    /** code: 0 paid, 1 failed, 2 cancelled. */
    public interface PayListener {
        void onResult(int code, String msg);
    }

    private DKPlatform() {
    }

    public void init(Activity activity) {
        StandIn.record("DKPlatform", "init", activity);
    }

    public void onResume(Activity activity) {
        StandIn.record("DKPlatform", "onResume", activity);
    }

    public void onPause(Activity activity) {
        StandIn.record("DKPlatform", "onPause", activity);
    }

    public void pay(Activity activity, String productId, String productName, String price, PayListener listener) {
        StandIn.record("DKPlatform", "pay", productId, productName, price);
        if (StandIn.paying()) {
            listener.onResult(0, "paid");
        } else {
            listener.onResult(2, "not paid");
        }
    }

    public static DKPlatform getInstance() {
        return INSTANCE;
    }

    public void bdgameExit(Activity activity, ExitListener listener) {
        StandIn.record("DKPlatform", "bdgameExit", activity);
        listener.onConfirmExit();
    }

    public void stopSuspenstionService(Activity activity) {
        StandIn.record("DKPlatform", "stopSuspenstionService", activity);
    }
}
