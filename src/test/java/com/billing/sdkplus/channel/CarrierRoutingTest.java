package com.billing.sdkplus.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.AssetManager;
import android.telephony.TelephonyManager;

import com.billing.sdkplus.plus.PlusTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class CarrierRoutingTest extends PlusTest {
    /** A game whose assets hold no channel file. */
    public static class NoChannelFiles extends Activity {
        @Override
        public AssetManager getAssets() {
            try {
                return AssetManager.class.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    private String route(String simOperator, Activity activity) throws Exception {
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator(simOperator);
        ShadowLog.clear();
        results.clear();
        plus.doPay(activity, "001");
        return ShadowLog.getLogsForTag("StandIn").get(0).msg.replaceAll("\\[.*", "") + " " + results.get(0);
    }

    @Test
    public void cardTypeAndChannelFilesPickTheChannel() throws Exception {
        start("36", "36");
        assertEquals("Cmgame.doBilling pay:1:600:001", route("46000", game));
        assertEquals("Utils.pay pay:2:600:001", route("46001", game));
        assertEquals("Egame.pay pay:2:600:001", route("46003", game));
        assertEquals("Cmgame.doBilling pay:1:600:001", route("", game));
        Activity noFiles = Robolectric.buildActivity(NoChannelFiles.class).setup().get();
        assertEquals("Cmgame.doBilling pay:1:600:001", route("46001", noFiles));
        assertEquals("Cmgame.doBilling pay:1:600:001", route("46003", noFiles));
        assertTrue(ShadowLog.getLogsForTag("StandIn").get(0).msg.contains("001"));
    }
}
