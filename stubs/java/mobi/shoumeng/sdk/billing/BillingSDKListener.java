// Stand-in for the Shoumeng billing SDK's BillingSDKListener, written from this project's callers
// (BillingSdkCallback): the pay result callback.
package mobi.shoumeng.sdk.billing;

public interface BillingSDKListener {
    void onTransactionError(int resultCode, String errorMsg);

    void onTransactionFinished(PaymentMethod paymentMethod, String paycode, double amount);
}
