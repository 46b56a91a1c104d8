// Stand-in for the Shoumeng billing SDK's BillingSDK, written from this project's callers (BillingPlus,
// BillingSdkChannel). startPay answers at once through the listener: onTransactionError with code 1
// (not paid) unless StandIn.paying(), then onTransactionFinished. onExit has no dialog to show and
// answers exit confirmed.
package mobi.shoumeng.sdk.billing;

import android.app.Activity;
import android.content.Context;

import standin.StandIn;

public final class BillingSDK {
    private static final BillingSDK INSTANCE = new BillingSDK();

    private BillingSDK() {
    }

    public static BillingSDK getInstance() {
        return INSTANCE;
    }

    public static BillingSDK getInstance(Context context) {
        return INSTANCE;
    }

    public void setGameName(String gameName) {
        StandIn.record("BillingSDK", "setGameName", gameName);
    }

    public void setServicePhone(String phone) {
        StandIn.record("BillingSDK", "setServicePhone", phone);
    }

    public void init(Context context) {
        StandIn.record("BillingSDK", "init", context);
    }

    public void startPay(Activity activity, String productCode, BillingSDKListener listener) {
        if (StandIn.paying()) {
            // The stand-in does not know the product's price, so the amount is 0.
            listener.onTransactionFinished(new PaymentMethod(), productCode, 0);
        } else {
            listener.onTransactionError(1, "not paid");
        }
    }

    public void onResume(Context context) {
        StandIn.record("BillingSDK", "onResume", context);
    }

    public void onExit(Context context, ExitListener listener) {
        StandIn.record("BillingSDK", "onExit", context);
        listener.onConfirmExit();
    }
}
