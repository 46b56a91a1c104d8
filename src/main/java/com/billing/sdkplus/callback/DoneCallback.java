/*
 * Callback with a single no-argument notification method, onDone.
 */
package com.billing.sdkplus.callback;

public interface DoneCallback {
    void onDone();
}
