package standin;

/** Stand-in for the billing SDK of the 点我 channel (DianwoSdk), which the project names nowhere; see VendorBilling. */
public final class DianwoBilling extends VendorBilling {
    public DianwoBilling() {
        super("DianwoBilling");
    }
}
