// Stand-in for the UC pay SDK's SDKCore, written from this project's callers:
// registering the application is recorded; a pay answers 2 (cancelled) through its listener
// unless StandIn.paying(), then 0.
package cn.uc.paysdk;

import android.app.Activity;
import android.app.Application;

import standin.StandIn;

public final class SDKCore {

    /** code: 0 paid, 1 failed, 2 cancelled. */
    public interface PayListener {
        void onResult(int code, String msg);
    }

    private SDKCore() {
    }

    public static void pay(Activity activity, String productName, String price, PayListener listener) {
        StandIn.record("UCPay", "pay", productName, price);
        if (StandIn.paying()) {
            listener.onResult(0, "paid");
        } else {
            listener.onResult(2, "not paid");
        }
    }

    public static void registerEnvironment(Application application) {
        StandIn.record("UCPay", "registerEnvironment", application);
    }
}
