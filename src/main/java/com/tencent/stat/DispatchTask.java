/*
 * Packs one event and its sender into a Runnable that hands both to the static dispatch method
 * when run.
 */
package com.tencent.stat;

class DispatchTask implements Runnable {
    final StatEvent event;
    final StatSender owner;

    DispatchTask(StatSender owner, StatEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        StatSender.dispatchEvent(this.owner, this.event);
    }
}
