package standin;

import android.app.Activity;

/**
 * Stand-in shape of the billing SDKs that the project names nowhere (its 点我, 悠悠村, 掌娱, 古川
 * and 谷歌 channels each pay through one, see the subclasses named after them). init is recorded;
 * a pay answers 2 (cancelled) through the listener unless StandIn.paying(), then 0.
 */
public abstract class VendorBilling {
    /** code: 0 paid, 1 failed, 2 cancelled. */
    public interface Listener {
        void onResult(int code, String msg);
    }

    private final String name;

    protected VendorBilling(String name) {
        this.name = name;
    }

    public void init(Activity activity) {
        StandIn.record(name, "init", activity);
    }

    public void pay(Activity activity, String paycode, String price, Listener listener) {
        StandIn.record(name, "pay", paycode, price);
        if (StandIn.paying()) {
            listener.onResult(0, "paid");
        } else {
            listener.onResult(2, "not paid");
        }
    }
}
