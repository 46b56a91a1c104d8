// Stand-in for the Gionee (金立) offline game SDK's GamePlatform, written from this project's
// callers: init is recorded; a pay answers 2 (cancelled) through its listener unless
// StandIn.paying(), then 0.
package com.gionee.game.offlinesdk;

import android.app.Activity;
import android.app.Application;

import standin.StandIn;

public final class GamePlatform {

    /** code: 0 paid, 1 failed, 2 cancelled. */
    public interface PayListener {
        void onResult(int code, String msg);
    }

    private GamePlatform() {
    }

    public static void pay(Activity activity, String productName, String price, String extraInfo, PayListener listener) {
        StandIn.record("Gionee", "pay", productName, price, extraInfo);
        if (StandIn.paying()) {
            listener.onResult(0, "paid");
        } else {
            listener.onResult(2, "not paid");
        }
    }

    public static void init(Application application, AppInfo info) {
        StandIn.record("Gionee", "init", info.apiKey, info.specificPayMode);
    }
}
