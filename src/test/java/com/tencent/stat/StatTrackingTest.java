/*
 * Checks that StatService events are held until a batch is full or onPause flushes them. sent()
 * submits an empty task to the StatSender executor and blocks on it, so every task queued earlier
 * has run. It then returns the messages logged under StatSender.TAG.
 */
package com.tencent.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.billing.sdkplus.report.StatTracker;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StatTrackingTest {
    private List<String> sent() throws Exception {
        StatSender.getInstance().executor.submit(() -> { }).get();
        return ShadowLog.getLogsForTag(StatSender.TAG).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void eventsGoOutInBatchesAndOnPause() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Flushing and clearing the log first removes anything queued by earlier use of the
        // singleton sender.
        StatSender.getInstance().flush(false);
        sent();
        ShadowLog.clear();
        StatService.startStatService(app, "AMTA1", "2.0.0");
        // BATCH_SIZE - 1 open events don't fill a batch, so nothing is sent; the pay request fills
        // it and one message goes out with its id, prop name and app key.
        for (int i = 0; i < StatSender.BATCH_SIZE - 1; i++) {
            StatTracker.trackOpen(app);
        }
        assertTrue(sent().isEmpty());
        StatTracker.trackPayRequest(app, "001", "600");
        assertEquals(1, sent().size());
        assertTrue(sent().get(0).contains("\"id\":\"Pay_Request\""));
        assertTrue(sent().get(0).contains("\"PropName\":\"金币礼包\""));
        assertTrue(sent().get(0).contains("\"app_key\":\"AMTA1\""));

        StatTracker.trackPlayStart(app);
        StatTracker.trackPlayEnd(app);
        // onPause sends the partial batch holding the play events as a second message.
        StatService.onPause(app);
        assertEquals(2, sent().size());
        assertTrue(sent().get(1).contains("\"id\":\"Play_Time\",\"time\""));
    }

    @Test(expected = MtaSDkException.class)
    public void emptyAppKeyIsRefused() throws Exception {
        // An empty app key makes startStatService throw MtaSDkException.
        StatService.startStatService(RuntimeEnvironment.getApplication(), "", "2.0.0");
    }
}
