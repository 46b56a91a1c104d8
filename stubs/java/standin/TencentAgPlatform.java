/*
 * Each lifecycle and menu call only logs its name and arguments through StandIn.record and does
 * nothing else.
 */
package standin;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the 腾讯AG game SDK, which the project names nowhere (TencentAgHelper calls it):
 * every call is recorded.
 */
public final class TencentAgPlatform {
    private TencentAgPlatform() {
    }

    public static void onCreate(Activity activity) {
        StandIn.record("TencentAg", "onCreate", activity);
    }

    public static void onResume(Activity activity) {
        StandIn.record("TencentAg", "onResume", activity);
    }

    public static void onPause(Activity activity) {
        StandIn.record("TencentAg", "onPause", activity);
    }

    public static void onStop(Activity activity) {
        StandIn.record("TencentAg", "onStop", activity);
    }

    public static void onDestroy(Activity activity) {
        StandIn.record("TencentAg", "onDestroy", activity);
    }

    public static void onNewIntent(Intent intent) {
        StandIn.record("TencentAg", "onNewIntent", intent);
    }

    public static void moreGame() {
        StandIn.record("TencentAg", "moreGame");
    }
}
