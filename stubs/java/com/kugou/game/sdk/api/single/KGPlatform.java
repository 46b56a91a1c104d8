// Stand-in for the Kugou (酷狗) single-player game SDK's KGPlatform, written from this project's
// callers: application, init and release calls are recorded, exit is recorded and confirmed.
package com.kugou.game.sdk.api.single;

import android.app.Activity;
import android.app.Application;

import standin.StandIn;

public final class KGPlatform {

    public interface ExitListener {
        void onConfirmExit();
    }

    private KGPlatform() {
    }

    public static void onApplicationCreate(Application application) {
        StandIn.record("KGPlatform", "onApplicationCreate", application);
    }

    public static void init(Activity activity) {
        StandIn.record("KGPlatform", "init", activity);
    }

    public static void release() {
        StandIn.record("KGPlatform", "release");
    }

    public static void exitGame(Activity activity, ExitListener listener) {
        StandIn.record("KGPlatform", "exitGame", activity);
        listener.onConfirmExit();
    }
}
