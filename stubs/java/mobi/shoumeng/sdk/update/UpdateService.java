// Stand-in for the Shoumeng SDK's UpdateService, written from this project's callers
// (BillingSdkChannel): records the start call.
package mobi.shoumeng.sdk.update;

import android.content.Context;

import standin.StandIn;

public final class UpdateService {
    private UpdateService() {
    }

    public static void start(Context context) {
        StandIn.record("UpdateService", "start", context);
    }
}
