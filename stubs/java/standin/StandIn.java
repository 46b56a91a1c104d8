package standin;

import android.util.Log;

import java.util.Arrays;

/**
 * Shared by the vendor SDK stand-ins under stubs/java (none of those SDKs can be had here).
 * Billing stand-ins answer unpaid and sign-in stand-ins answer not signed in, through the
 * callback the project hands them, unless a test's own call sets these switches. Every other
 * call is logged with what it was given.
 */
public final class StandIn {
    private static boolean paying;
    private static boolean signedIn;

    /** For tests only: makes every billing stand-in answer paid. */
    public static void setPaying(boolean pay) {
        paying = pay;
    }

    public static boolean paying() {
        return paying;
    }

    /** For tests only: makes every sign-in stand-in answer signed in. */
    public static void setSignedIn(boolean signed) {
        signedIn = signed;
    }

    public static boolean signedIn() {
        return signedIn;
    }

    public static void record(String sdk, String call, Object... args) {
        Log.i("StandIn", sdk + "." + call + Arrays.toString(args));
    }
}
