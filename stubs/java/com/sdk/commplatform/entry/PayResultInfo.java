// Stand-in for the commplatform SDK's PayResultInfo, written from this project's callers
// (PayCheckCallback): an order check result, read for its goods id.
package com.sdk.commplatform.entry;

public class PayResultInfo {
    public String goodsId;
}
