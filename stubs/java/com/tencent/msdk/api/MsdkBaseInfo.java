// Stand-in for Tencent MSDK's MsdkBaseInfo, written from this project's callers (WeGameSdk): the app
// ids and keys handed to WGPlatform.Initialized.
package com.tencent.msdk.api;

public class MsdkBaseInfo {
    public String qqAppId;
    public String qqAppKey;
    public String wxAppId;
    public String wxAppKey;
    public String offerId;
}
