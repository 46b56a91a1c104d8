// Stand-in for the commplatform SDK's CallbackListener, written from this project's callers
// (PayCheckCallback): a result callback with a code and a typed result.
package com.sdk.commplatform;

public abstract class CallbackListener<T> {
    public abstract void callback(int retCode, T info);
}
