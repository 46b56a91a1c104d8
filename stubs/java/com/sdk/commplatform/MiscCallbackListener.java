// Stand-in for the commplatform SDK's MiscCallbackListener, written from this project's callers
// (PayProcessListener): holds the pay process callback.
package com.sdk.commplatform;

public interface MiscCallbackListener {
    interface OnPayProcessListener {
        void finishPayProcess(int code);
    }
}
