/*
 * Checks LogUploader against the test server. A log record goes out as JSON holding the given
 * fields and the stored user id. A failed send is kept in LogCache under 1001_cache until
 * uploadCachedLogs sends it. Large caches go out in batches. await polls because sends complete
 * after the calls return.
 */
package com.billing.sdkplus.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.billing.sdkplus.LogCache;
import com.billing.sdkplus.ServerTest;
import com.billing.sdkplus.account.UserManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class LogUploadTest extends ServerTest {
    private JSONArray cached() throws Exception {
        return new LogCache(app).getCachedLogs("1001_cache");
    }

    @Test
    public void logIsSentAfterRegistration() throws Exception {
        LogUploader.recordLogFull("1", "1001", "2001", "001", "600", "", "", "", 0, app);
        await(() -> server.logs.size() == 1);
        JSONObject log = server.logs.get(0);
        assertEquals("1", log.getString("type"));
        assertEquals("600", log.getString("price"));
        assertEquals(UserManager.loadUser(app).getUserId(), log.getString("uid"));
    }

    @Test
    public void failedLogIsCachedAndSentLater() throws Exception {
        // With the server stopped the send fails, so the record must land in the cache.
        server.stop();
        LogUploader.recordLogFull("3", "1001", "2001", "001", "600", "", "", "", 0, app);
        await(() -> {
            try {
                return cached() != null;
            } catch (Exception e) {
                // cached() throws checked exceptions, so the lambda rethrows them as
                // AssertionError to fit the predicate that await takes.
                throw new AssertionError(e);
            }
        });
        assertEquals("3", cached().getJSONObject(0).getString("type"));
        // The server is restarted before the upload; once the cache is emptied, getCachedLogs
        // returns null.
        startServer();
        LogUploader.uploadCachedLogs(app);
        await(() -> server.logs.size() == 1);
        assertEquals("3", server.logs.get(0).getString("type"));
        assertNull(cached());
    }

    @Test
    public void durationLogIsCachedThenUploaded() throws Exception {
        // Registers first and waits until logged in; the type 7 record is then cached at once
        // rather than sent, so it is read without await.
        UserManager.register(app, (code, user, msg) -> { });
        await(() -> UserManager.isLoggedIn(app));
        LogUploader.recordLogFull("7", "1001", "2001", "", "", "", "", "", 3, app);
        assertEquals("3", cached().getJSONObject(0).getString("duration"));
        LogUploader.uploadCachedLogs(app);
        await(() -> server.logs.size() == 1);
        assertEquals("7", server.logs.get(0).getString("type"));
    }

    @Test
    public void cachedLogsGoInBatchesOf30UpTo300() throws Exception {
        JSONArray logs = new JSONArray();
        // Trace: 320 cached logs go out as 10 requests of 30, which makes 300 and stops. 20
        // remain, and the first of them has n 300, so the oldest are sent first.
        for (int i = 0; i < 320; i++) {
            logs.put(new JSONObject().put("type", "1").put("n", i));
        }
        new LogCache(app).saveCachedLogs("1001_cache", logs);
        LogUploader.uploadCachedLogs(app);
        await(() -> server.logs.size() == 300);
        assertEquals(10, server.received.size());
        assertEquals(20, cached().length());
        assertEquals(300, cached().getJSONObject(0).getInt("n"));
    }
}
