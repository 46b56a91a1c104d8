// Stand-in for the China Mobile MM purchase SDK's Purchase, written from this project's callers
// (MmPayChannel, MmPurchaseListener, PurchaseHandler). order answers at once through the listener:
// code "1030008" (cancelled) unless StandIn.paying(), then "1030000" with a result map.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

import standin.StandIn;

public final class Purchase {
    private static final Purchase INSTANCE = new Purchase();

    private Purchase() {
    }

    public static Purchase getInstance() {
        return INSTANCE;
    }

    /** Returns the code itself: the stand-in has no reason texts. */
    public static String getReason(String code) {
        return code;
    }

    public void setAppInfo(String appId, String appKey, int appType) {
        StandIn.record("Purchase", "setAppInfo", appId, appKey, appType);
    }

    public void init(Context context, OnPurchaseListener listener) {
        StandIn.record("Purchase", "init", context, listener);
    }

    public void order(Context context, String paycode, int count, String tradeId, boolean multi,
            OnPurchaseListener listener) {
        if (StandIn.paying()) {
            listener.onBillingFinish("1030000", new HashMap<String, Object>());
        } else {
            listener.onBillingFinish("1030008", null);
        }
    }
}
