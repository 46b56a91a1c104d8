// Stand-in for the cmgame (和游戏) billing SDK's GameInterface, written from this project's callers.
// Init and more-games are only recorded; billing answers unpaid unless StandIn.paying(); exit is confirmed.
package cn.cmgame.billing.api;

import android.app.Activity;

import standin.StandIn;

public final class GameInterface {

    /** code: 0 paid, 1 failed, 2 cancelled. */
    public interface IPayCallback {
        void onResult(int code, String msg);
    }

    public interface GameExitCallback {
        void onConfirmExit();
    }

    private GameInterface() {
    }

    public static void initializeApp(Activity activity) {
        StandIn.record("Cmgame", "initializeApp", activity);
    }

    public static boolean isMusicEnabled() {
        StandIn.record("Cmgame", "isMusicEnabled");
        return true;
    }

    public static void viewMoreGames(Activity activity) {
        StandIn.record("Cmgame", "viewMoreGames", activity);
    }

    public static void doBilling(Activity activity, boolean useSms, boolean repeated, String payCode,
            String cpParam, IPayCallback callback) {
        StandIn.record("Cmgame", "doBilling", payCode, cpParam);
        if (StandIn.paying()) {
            callback.onResult(0, "paid");
        } else {
            callback.onResult(1, "not paid");
        }
    }

    public static void exit(Activity activity, GameExitCallback callback) {
        StandIn.record("Cmgame", "exit", activity);
        callback.onConfirmExit();
    }
}
