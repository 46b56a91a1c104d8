// Stand-in for the Joy7 SDK's J7GameCenter, written from this project's callers (JoyChannel,
// Joy73KActivity). enterPay answers at once through the listener: -1 (cancelled) unless
// StandIn.paying(), then 0.
package mobi.joy7.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import standin.StandIn;

public final class J7GameCenter {
    private static final J7GameCenter INSTANCE = new J7GameCenter();

    private J7GameCenter() {
    }

    public static J7GameCenter getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        StandIn.record("J7GameCenter", "init", activity);
    }

    public void enterPay(Activity activity, J7Order order, OnPayProcessListener listener, int requestCode) {
        listener.finishPayProcess(StandIn.paying() ? 0 : -1);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        StandIn.record("J7GameCenter", "onActivityResult", requestCode, resultCode, data);
    }

    public void exit(Context context) {
        StandIn.record("J7GameCenter", "exit", context);
    }
}
