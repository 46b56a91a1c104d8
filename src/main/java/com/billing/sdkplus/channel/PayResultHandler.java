/*
 * Turns messages posted by UnipayCallback into BillingPlus callbacks and PayChannel reports, using
 * the saveValue, productId and activity stored on the owner.
 */
package com.billing.sdkplus.channel;

import android.os.Handler;
import android.os.Message;

import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.Logger;

final class PayResultHandler extends Handler {

    private WeGameSdk owner;

    PayResultHandler(WeGameSdk owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 9000) {
            Logger.log(WeGameSdk.TAG, "计费成功");
            BillingPlus.callback.doPayResult("0", owner.saveValue, owner.productId);
            PayChannel.reportResult(owner.activity, "0");
        } else {
            BillingPlus.callback.doPayResult("1", owner.saveValue, owner.productId);
            PayChannel.reportResult(owner.activity, "1");
        }
    }
}
