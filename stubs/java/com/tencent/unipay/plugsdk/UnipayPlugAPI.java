// Stand-in for Tencent Unipay's UnipayPlugAPI, written from this project's callers (WeGameSdk).
// LaunchPay answers at once through the callback: resultCode -1 (not paid) unless StandIn.paying(), then 0.
package com.tencent.unipay.plugsdk;

import android.content.Context;

import com.tencent.unipay.request.UnipayGameRequest;

import standin.StandIn;

public class UnipayPlugAPI {
    public UnipayPlugAPI(Context context) {
    }

    public void setOfferId(String offerId) {
        StandIn.record("UnipayPlugAPI", "setOfferId", offerId);
    }

    public void setLogEnable(boolean enable) {
        StandIn.record("UnipayPlugAPI", "setLogEnable", enable);
    }

    public void setEnv(String env) {
        StandIn.record("UnipayPlugAPI", "setEnv", env);
    }

    public void LaunchPay(UnipayGameRequest request, IUnipayServiceCallBackPro callback) {
        UnipayResponse resp = new UnipayResponse();
        resp.resultCode = StandIn.paying() ? 0 : -1;
        callback.UnipayCallBack(resp);
    }
}
