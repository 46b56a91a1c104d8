/*
 * Forwards the outcome of an Egame SDK payment to the game callback and to the report channel,
 * tagging each result with a status string: "0" for success, "1" for failure and "2" for cancel.
 * The price and paycode given at construction are passed back unchanged in every callback.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePayListener;

import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.DeviceUtil;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;

import java.util.Map;

final class PayResultListener implements EgamePayListener
{
    private String price;
    private String paycode;
    private Activity activity;
    private EgamePayChannel payManager;

    PayResultListener(EgamePayChannel payManagerArg, String priceArg, String paycodeArg,
            Activity activity)
    {
        price = priceArg;
        paycode = paycodeArg;
        this.activity = activity;
    }

    public final void payCancel(Map<String, String> paramMap)
    {
        Logger.log(EgamePayChannel.TAG, "取消支付！");
        // The game callback gets the status first, and the report with the same status is sent
        // after it.
        BillingPlus.callback.doPayResult("2", price, paycode);
        PayChannel.reportResult(activity, "2");
    }

    public final void payFailed(Map<String, String> paramMap, int toastType)
    {
        Logger.log(EgamePayChannel.TAG, "支付失败！错误码：" + toastType);
        BillingPlus.callback.doPayResult("1", price, paycode);
        // 渠道号,运营商,错误码
        String errorMessage = new SdkConfig(activity).getChannelCode() + ","
                + DeviceUtil.getOperator(activity) + "," + toastType;
        // The detail string joins channel code, operator and the SDK error code with commas, so a
        // failure with code 3 reports "<channel>,<operator>,3".
        PayChannel.reportResultDetail(activity, "1", errorMessage);
    }

    public final void paySuccess(Map<String, String> paramMap)
    {
        Logger.log(EgamePayChannel.TAG, "支付成功！");
        BillingPlus.callback.doPayResult("0", price, paycode);
        PayChannel.reportResult(activity, "0");
    }
}
