// Stand-in for the Egame (爱游戏) pay SDK's EgamePay, written from this project's callers:
// init and more-games are only recorded, exit is recorded and confirmed; pay answers a cancel
// through the listener unless StandIn.paying().
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

import standin.StandIn;

public final class EgamePay {

    private EgamePay() {
    }

    public static void init(Activity activity) {
        StandIn.record("Egame", "init", activity);
    }

    public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
        StandIn.record("Egame", "pay", params);
        if (StandIn.paying()) {
            listener.paySuccess(params);
        } else {
            listener.payCancel(params);
        }
    }

    public static void moreGame(Activity activity) {
        StandIn.record("Egame", "moreGame", activity);
    }

    public static void exit(Activity activity, EgameExitListener listener) {
        StandIn.record("Egame", "exit", activity);
        listener.onConfirmExit();
    }
}
