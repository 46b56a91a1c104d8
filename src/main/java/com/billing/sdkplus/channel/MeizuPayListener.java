/*
 * Maps each pay result code to a BillingPlus callback and a PayChannel report, using the amount
 * and paycode it was built with. Code -1 hands the same order to MeizuPayChannel.payByBase and
 * reports nothing itself, leaving the result to that fallback.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.os.Bundle;

import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.Logger;
import com.meizu.gamesdk.model.callback.MzPayListener;

final class MeizuPayListener implements MzPayListener {

    private MeizuPayChannel channel;
    private String amount;
    private String productId;
    private Activity activity;

    MeizuPayListener(MeizuPayChannel channel, String price, String paycode, Activity activity) {
        this.channel = channel;
        this.amount = price;
        this.productId = paycode;
        this.activity = activity;
    }

    @Override
    public void onPayResult(int code, Bundle info, String errorMsg) {

        switch (code) {
            case -1:
                //改用基地三网支付
                channel.payByBase(activity, productId, amount);
                break;
            case 0:
                //支付成功
                Logger.log(MeizuPayChannel.TAG, "计费成功");
                BillingPlus.callback.doPayResult("0", amount, productId);
                PayChannel.reportResult(activity, "0");
                break;
            case 2:
                //支付取消
                Logger.log(MeizuPayChannel.TAG, "计费取消");
                BillingPlus.callback.doPayResult("2", amount, productId);
                PayChannel.reportResult(activity, "2");
                break;
            // Code 6 has no break, so it also runs the logs of case 5 and default and ends
            // reported as failure "1" with errorMsg attached.
            case 6:
                //重复支付
                Logger.log(MeizuPayChannel.TAG, "重复支付");
            case 5:
                //支付失败
                Logger.log(MeizuPayChannel.TAG, "支付失败");
            default:
                // Every code not handled above is treated as failure.
                Logger.log(MeizuPayChannel.TAG, "计费失败:" + code + "-" + errorMsg);
                BillingPlus.callback.doPayResult("1", amount, productId);
                PayChannel.reportResultDetail(activity, "1", errorMsg);
                break;
        }
    }
}
