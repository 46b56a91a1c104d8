// Stand-in for the Nearme (Oppo) game center SDK's PayInfo, written from this project's callers
// (ThirdPartyPayChannel). It only accepts the order details; the stand-in pay never reads them.
package com.nearme.game.sdk.common.model.biz;

public class PayInfo {
    public PayInfo(String orderNo, String attach, int amount) {
    }

    public void setProductDesc(String desc) {
    }

    public void setProductName(String name) {
    }

    public void setCallbackUrl(String url) {
    }
}
