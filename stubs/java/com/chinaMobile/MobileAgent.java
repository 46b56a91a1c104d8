// Stand-in for the China Mobile statistics SDK's MobileAgent, written from this project's callers:
// pause and resume are only recorded.
package com.chinaMobile;

import android.content.Context;

import standin.StandIn;

public final class MobileAgent {

    private MobileAgent() {
    }

    public static void onPause(Context context) {
        StandIn.record("MobileAgent", "onPause", context);
    }

    public static void onResume(Context context) {
        StandIn.record("MobileAgent", "onResume", context);
    }
}
