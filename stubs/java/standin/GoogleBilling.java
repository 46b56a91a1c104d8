package standin;

/** Stand-in for the billing SDK of the 谷歌 channel (GoogleSdk), which the project names nowhere; see VendorBilling. */
public final class GoogleBilling extends VendorBilling {
    public GoogleBilling() {
        super("GoogleBilling");
    }
}
