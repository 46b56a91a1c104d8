/*
 * Receives Unipay results and passes them to WeGameSdk's handler as message codes: 9000 for
 * resultCode 0, 0 for any other result, and -2 when Unipay asks for a login.
 */
package com.billing.sdkplus.channel;

import com.billing.sdkplus.util.Logger;
import com.tencent.unipay.plugsdk.IUnipayServiceCallBackPro;
import com.tencent.unipay.plugsdk.UnipayResponse;

final class UnipayCallback extends IUnipayServiceCallBackPro.Stub {

    private WeGameSdk owner;

    UnipayCallback(WeGameSdk owner) {
        this.owner = owner;
    }


    @Override
    public void UnipayCallBack(UnipayResponse resp) {
        Logger.log(WeGameSdk.TAG, "UnipayCallBack " + "\n\nresultCode = " + resp.resultCode
                        + "\n" + "payChannel = " + resp.payChannel + "\n"
                        + "payState = " + resp.payState + "\n" + "providerState = "
                        + resp.provideState + "\n" + "saveType = "
                        + resp.extendInfo);


        // Posting instead of calling BillingPlus directly moves result handling onto the handler's
        // thread, away from this binder callback.
        if (resp.resultCode == 0) {
            owner.handler.sendEmptyMessage(9000);
        } else {
            owner.handler.sendEmptyMessage(0);
        }
    }


    @Override
    public void UnipayNeedLogin() {
        Logger.log(WeGameSdk.TAG, "UnipayNeedLogin");
        owner.handler.sendEmptyMessage(-2);
    }

}
