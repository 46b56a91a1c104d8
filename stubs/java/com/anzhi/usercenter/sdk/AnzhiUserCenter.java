// Stand-in for the Anzhi (安智) user center SDK's AnzhiUserCenter, written from this project's
// callers: init and leaving the game are only recorded.
package com.anzhi.usercenter.sdk;

import android.app.Activity;

import standin.StandIn;

public final class AnzhiUserCenter {
    private static final AnzhiUserCenter INSTANCE = new AnzhiUserCenter();

    private AnzhiUserCenter() {
    }

    public static AnzhiUserCenter getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        StandIn.record("Anzhi", "init", activity);
    }

    public void azoutGame() {
        StandIn.record("Anzhi", "azoutGame");
    }
}
