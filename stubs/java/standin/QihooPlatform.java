package standin;

import android.app.Activity;

/**
 * Stand-in for the 360 (奇虎) game SDK, which the project names nowhere (QihooHelper calls it).
 * Sign-in answers no access token (null) unless StandIn.signedIn(); a pay answers 2 (cancelled)
 * unless StandIn.paying(), then 0; exit is confirmed; the rest is recorded.
 */
public final class QihooPlatform {
    public interface LoginListener {
        void onLogin(String accessToken);
    }

    /** code: 0 paid, 1 failed, 2 cancelled. */
    public interface PayListener {
        void onResult(int code, String msg);
    }

    public interface ExitListener {
        void onConfirmExit();
    }

    private QihooPlatform() {
    }

    public static void init(Activity activity) {
        StandIn.record("Qihoo", "init", activity);
    }

    public static void destroy(Activity activity) {
        StandIn.record("Qihoo", "destroy", activity);
    }

    public static void login(Activity activity, LoginListener listener) {
        StandIn.record("Qihoo", "login", activity);
        listener.onLogin(StandIn.signedIn() ? "standin-token-" + activity.getPackageName() : null);
    }

    public static void pay(Activity activity, String orderId, String amount, String productName, String notifyUrl,
            PayListener listener) {
        StandIn.record("Qihoo", "pay", orderId, amount, productName, notifyUrl);
        if (StandIn.paying()) {
            listener.onResult(0, "paid");
        } else {
            listener.onResult(2, "not paid");
        }
    }

    public static void exit(Activity activity, ExitListener listener) {
        StandIn.record("Qihoo", "exit", activity);
        listener.onConfirmExit();
    }
}
