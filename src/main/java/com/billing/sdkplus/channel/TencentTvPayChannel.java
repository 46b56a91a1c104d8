/*
 * Connects to a TV payment client through the PayUtils singleton. init sends a login request, and
 * pay sends a payment request for the configured price with a TencentPayCallback that handles the
 * result. destroy releases the client. If the pay request cannot be sent, pay reports result "2"
 * at once, because no callback result follows.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;
import com.tencent.androidtvpayclient.PayUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 腾讯的TV支付通道
 */
public class TencentTvPayChannel extends PayChannel {

    static final String TAG = TencentTvPayChannel.class.getName();

    /**
     * Handler on the activity's main looper, created in init.
     */
    Handler mainHandler;

    @Override
    public final void init(Activity activity) {
        mainHandler = new Handler(activity.getMainLooper());

        Logger.log(TAG, "腾讯TV微信登录");

        int result = PayUtils.getInstance().SendLoginRequest(0,
                new TencentLoginCallback(this));

        if (result == 0) {
            Logger.log(TAG, "腾讯TV发送登录请求成功");
        } else {
            Logger.log(TAG, "腾讯TV发送登录请求失败");
        }
    }

    @Override
    public final void pay(Activity context, String paycode,
                          String price) {

        SdkConfig config = new SdkConfig(context);
        // The amount comes from config by paycode; the price argument is ignored.
        String moneyStr = config.getPrice(paycode);
        // trim tolerates surrounding spaces, and other non-digits make parseInt throw
        // NumberFormatException. For example, "600" sends 600 and shows 6.0 in the toast after
        // dividing by 100.
        int money = Integer.parseInt(moneyStr.trim());
        // 弹出窗提示，单位为元
        float info_price = Float.valueOf(moneyStr.trim()) / 100;

        // 其它需要透传的信息
        JSONObject json = new JSONObject();
        String extInfo = "";
        // If building the JSON fails, extInfo stays empty and the request is still sent.
        try {
            json.put("toast", "微信支付" + info_price + "元");
            json.put("paymode", "0");
            extInfo = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 发送微信支付请求
        int result = PayUtils.getInstance().SendPayRequestNoUserInfo(money,
                extInfo, new TencentPayCallback(this, moneyStr, paycode, context));

        if (result == 0) {
            Logger.log(TAG, "腾讯TV发送支付请求成功");
        } else {
            Logger.log(TAG, "腾讯TV发送支付请求失败");

            // A send failure is reported as "2" with the configured amount, the same value the
            // callback would have carried.
            BillingPlus.callback.doPayResult("2", moneyStr, paycode);

            reportResult(context, "2");
        }
    }

    @Override
    public final void destroy(Context context) {

        Logger.log(TAG, "腾讯TV注销！");

        PayUtils.getInstance().Release();
    }
}
