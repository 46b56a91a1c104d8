// Stand-in for the China Mobile MM purchase SDK's OnPurchaseListener, written from this project's
// callers (MmPurchaseListener): the SDK's callbacks.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
    void onInitFinish(String code);

    void onBillingFinish(String code, HashMap result);

    void onQueryFinish(String code, HashMap result);

    void onUnsubscribeFinish(String code);

    void onBeforeApply();

    void onAfterApply();

    void onAfterDownload();

    void onBeforeDownload();
}
