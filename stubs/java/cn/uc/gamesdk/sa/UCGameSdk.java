// Stand-in for the UC game SDK's UCGameSdk, written from this project's callers:
// lifecycle events are only recorded.
package cn.uc.gamesdk.sa;

import android.app.Activity;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import standin.StandIn;

public final class UCGameSdk {
    private static final UCGameSdk SDK = new UCGameSdk();

    private UCGameSdk() {
    }

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public void lifeCycle(Activity activity, ActivityLifeCycle event) {
        StandIn.record("UCGameSdk", "lifeCycle", event);
    }
}
