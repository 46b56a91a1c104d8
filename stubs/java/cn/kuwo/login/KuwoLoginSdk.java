// Stand-in for the Kuwo (酷我) SDK's KuwoLoginSdk, written from this project's callers:
// the enter-game statistic is only recorded.
package cn.kuwo.login;

import android.content.Context;

import standin.StandIn;

public final class KuwoLoginSdk {

    private KuwoLoginSdk() {
    }

    public static void enterGame(Context context, String appId) {
        StandIn.record("Kuwo", "enterGame", appId);
    }
}
