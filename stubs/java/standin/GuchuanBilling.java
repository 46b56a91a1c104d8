package standin;

/** Stand-in for the billing SDK of the 古川 channel (GuchuanSdk), which the project names nowhere; see VendorBilling. */
public final class GuchuanBilling extends VendorBilling {
    public GuchuanBilling() {
        super("GuchuanBilling");
    }
}
