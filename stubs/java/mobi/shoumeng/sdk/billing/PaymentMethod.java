// Stand-in for the Shoumeng billing SDK's PaymentMethod, written from this project's callers
// (BillingSdkCallback), which receive it but read nothing from it.
package mobi.shoumeng.sdk.billing;

public class PaymentMethod {
}
