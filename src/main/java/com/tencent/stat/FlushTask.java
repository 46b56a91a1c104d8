/*
 * Runnable that passes an event list, an int type and a flush-now flag to the sender's static
 * flush method, then optionally clears the list.
 */
package com.tencent.stat;

import java.util.List;

class FlushTask implements Runnable {
    final StatSender owner;
    final List events;
    final boolean flushNow;
    final int type;
    final boolean clearAfter;

    /**
     * Argument order differs from field order: type comes before flushNow here.
     */
    FlushTask(StatSender owner, List events, int type, boolean flushNow, boolean clearAfter) {
        this.owner = owner;
        this.events = events;
        this.type = type;
        this.flushNow = flushNow;
        this.clearAfter = clearAfter;
    }

    @Override
    public void run() {
        StatSender.flushEvents(this.owner, this.events, this.type, this.flushNow);
        if (this.clearAfter) {
            this.events.clear();
        }
    }
}
