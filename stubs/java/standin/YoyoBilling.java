package standin;

/** Stand-in for the billing SDK of the 悠悠村 channel (YoyoSdk), which the project names nowhere; see VendorBilling. */
public final class YoyoBilling extends VendorBilling {
    public YoyoBilling() {
        super("YoyoBilling");
    }
}
