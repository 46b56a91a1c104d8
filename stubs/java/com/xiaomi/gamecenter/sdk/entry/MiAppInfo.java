// Stand-in for the Xiaomi game center SDK's MiAppInfo, written from this project's callers
// (BillingPlus). It only accepts the app id and key handed to MiCommplatform.Init.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
    public void setAppId(String appId) {
    }

    public void setAppKey(String appKey) {
    }
}
