// Stand-in for the Astep (乐易付) pay SDK's AppTache, written from this project's callers.
// init is only recorded. requestPay starts the stand-in pay screen for a result with request
// code 0, the way the project's LeYiFu3KActivity reads it.
package com.astep.pay;

import android.app.Activity;
import android.content.Intent;

import standin.StandIn;

public final class AppTache {
    private AppTache() {
    }

    public static void init(Activity activity, IInitListener listener) {
        StandIn.record("Astep", "init", activity);
    }

    public static void requestPay(Activity activity, boolean showUi, int price, int count, String orderId,
            String payCode, String serial, int mode) {
        StandIn.record("Astep", "requestPay", price, orderId, payCode, serial);
        activity.startActivityForResult(new Intent(activity, AstepPayActivity.class), 0);
    }
}
