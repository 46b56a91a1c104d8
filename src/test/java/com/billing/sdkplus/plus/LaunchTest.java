/*
 * Checks what BillingPlus.onLoad, onCreate and the activity hooks trigger. Platform calls are seen
 * as log lines under the "StandIn" tag, and logs, requests and stored values are seen on the test
 * server and in CacheStore. types() reduces server.logs to their "type" fields so tests can wait
 * for given log kinds. recorded() is static so GameCallsTest can reuse it.
 */
package com.billing.sdkplus.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.billing.sdkplus.LogCache;
import com.billing.sdkplus.cache.CacheStore;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class LaunchTest extends PlusTest {
    private List<String> types() {
        return server.logs.stream().map(l -> l.optString("type")).collect(Collectors.toList());
    }

    static boolean recorded(String call) {
        // Matches on a prefix of the message, so a call name matches whatever arguments were
        // recorded after it.
        return ShadowLog.getLogsForTag("StandIn").stream().anyMatch(l -> l.msg.startsWith(call));
    }

    @Test
    public void onLoadRunsTheChannelsApplicationHookAndThePlatformsInit() throws Exception {
        // sdk_id 24 with platform 45 must run both the channel's init and the platform's init, and
        // store 24 as sdkId.
        start("24", "45");
        assertTrue(recorded("Utils.initSDK"));
        assertTrue(recorded("GameCenterSDK.init"));
        assertEquals("24", CacheStore.get(app, "sdkId", "active_type"));
    }

    @Test
    public void onLoadWithoutNetworkLoadsNothing() throws Exception {
        // With no active network, onLoad must not reach the channel's init.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        BillingPlus plus = BillingPlus.getInstance();
        plus.onLoad(app, true);
        assertFalse(recorded("Utils.initSDK"));
    }

    @Test
    public void lifecycleHooksReachThePlatform() throws Exception {
        start("41", "41");
        plus.onStart(game);
        plus.onResume(game);
        plus.onPause(game);
        plus.onStop(game);
        plus.onRestart(game);
        plus.onNewIntent(game, new Intent());
        plus.onDestroy(game);
        // CREATE comes from onCreate inside start; the other seven come from the calls above.
        for (String hook : new String[] {"CREATE", "START", "RESUME", "PAUSE", "STOP", "RESTART", "NEW_INTENT", "DESTROY"}) {
            assertTrue(hook, recorded("UCGameSdk.lifeCycle[LIFE_ON_" + hook));
        }
    }

    @Test
    public void firstLaunchRegistersAndSendsActivation() throws Exception {
        start("36", "36");
        await(() -> types().contains("1"));
        assertEquals("1", CacheStore.get(app, "type", "active_type"));
        // The first request must be the register call, and exactly one log is sent on this first
        // launch.
        assertTrue(server.received.get(0).startsWith("pc_index/register"));
        assertEquals(1, server.logs.size());
    }

    @Test
    public void laterLaunchSendsOpenAndUpgradeAndCachedLogs() throws Exception {
        start("36", "36");
        await(() -> types().contains("1"));
        // Setting version to "0" and caching a type 7 log sets up the second start: it sends types
        // 2, 9 and 7, empties 1001_cache and stores version "1".
        CacheStore.put(app, "version", "0", "active_type");
        new LogCache(app).saveCachedLogs("1001_cache",
                new JSONArray().put(new JSONObject().put("type", "7").put("duration", "5")));
        start("36", "36");
        await(() -> types().containsAll(List.of("2", "9", "7")));
        assertNull(new LogCache(app).getCachedLogs("1001_cache"));
        assertEquals("1", CacheStore.get(app, "version", "active_type"));
    }
}
