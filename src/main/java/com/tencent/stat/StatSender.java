package com.tencent.stat;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Queues statistics events on one worker thread and sends them in batches of BATCH_SIZE, at once
 * for a crash, and whatever is pending when the game pauses. The statistics server can't be had
 * here: a batch goes out to the log (tag "MTA") as the JSON that would be posted.
 */
class StatSender {
    static final String TAG = "MTA";
    static final int BATCH_SIZE = 10;
    private static StatSender instance;
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    final List<StatEvent> pending = new ArrayList<StatEvent>();

    static synchronized StatSender getInstance() {
        if (instance == null) {
            instance = new StatSender();
        }
        return instance;
    }

    void send(StatEvent event) {
        executor.execute(new DispatchTask(this, event));
    }

    void flush(boolean force) {
        executor.execute(new FlushAndClearTask(this, pending, force, true));
    }

    static void dispatchEvent(StatSender owner, StatEvent event) {
        if (StatConfig.debugEnable) {
            Log.d(TAG, "event " + event.id);
        }
        owner.pending.add(event);
        boolean now = event.type == StatEvent.ERROR;
        if (now || owner.pending.size() >= BATCH_SIZE) {
            new FlushTask(owner, owner.pending, event.type, now, true).run();
        }
    }

    static void flushEvents(StatSender owner, List events, int type, boolean flushNow) {
        owner.deliver(events, (flushNow ? "immediate, type " : "full batch, type ") + type);
    }

    static void flushAllEvents(StatSender owner, List events, boolean forceFlush) {
        if (forceFlush || !events.isEmpty()) {
            owner.deliver(events, "flush");
        }
    }

    private void deliver(List events, String reason) {
        try {
            JSONArray list = new JSONArray();
            for (Object event : events) {
                list.put(((StatEvent) event).toJson());
            }
            JSONObject batch = new JSONObject();
            batch.put("app_key", StatConfig.appKey);
            batch.put("channel", StatConfig.installChannel);
            batch.put("events", list);
            Log.i(TAG, "send (" + reason + "): " + batch);
        } catch (JSONException e) {
            Log.e(TAG, "event format error", e);
        }
    }
}
