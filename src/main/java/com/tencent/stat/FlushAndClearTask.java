/*
 * Runnable that flushes an event list through the sender's static method with a force flag, then
 * optionally empties that list.
 */
package com.tencent.stat;

import java.util.List;

class FlushAndClearTask implements Runnable {
    final StatSender owner;
    final List events;
    final boolean forceFlush;
    final boolean clearAfter;

    FlushAndClearTask(StatSender owner, List events, boolean forceFlush, boolean clearAfter) {
        this.owner = owner;
        this.events = events;
        this.forceFlush = forceFlush;
        this.clearAfter = clearAfter;
    }

    @Override
    public void run() {
        StatSender.flushAllEvents(this.owner, this.events, this.forceFlush);
        if (this.clearAfter) {
            // Clears the caller's own list object, since the task keeps that reference rather than
            // a copy.
            this.events.clear();
        }
    }
}
