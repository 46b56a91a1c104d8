/*
 * Result callback: onError with no detail, or onResponse with text.
 */
package com.billing.sdkplus.callback;

public interface ResponseCallback {
    void onError();

    void onResponse(String response);
}
