package standin;

/** Stand-in for the billing SDK of the 掌娱 channel (ZhangyuSdk), which the project names nowhere; see VendorBilling. */
public final class ZhangyuBilling extends VendorBilling {
    public ZhangyuBilling() {
        super("ZhangyuBilling");
    }
}
