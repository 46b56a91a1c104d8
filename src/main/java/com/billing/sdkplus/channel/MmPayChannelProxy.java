/*
 * Delegates MM billing to a private MmPayChannel, converting the paycode and order count from
 * SdkConfig itself before calling orderItem.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.util.SdkConfig;

/**
 * 基地移动渠道
 */
public final class MmPayChannelProxy extends PayChannel {

    private MmPayChannel mmChannel;

    @Override
    public final void onAttach(Context context) {
    }

    /**
     * 初始化sdk
     */
    @Override
    public final void init(Activity activity) {
        mmChannel = new MmPayChannel();
        mmChannel.initPurchase(activity);
    }

    /**
     * 基地移动渠道支付
     */
    @Override
    public final void pay(Activity activity, String paycode, String price) {
        SdkConfig config = new SdkConfig(activity);
        String mmPaycode = config.getMmPaycode(paycode);
        int amount = Integer.valueOf(config.getOrderCount(paycode));
        // A channel created here has not run initPurchase, so orderItem takes its null-listener
        // branch and reports result "2" instead of ordering.
        if (mmChannel == null) {
            mmChannel = new MmPayChannel();
        }
        mmChannel.orderItem(activity, mmPaycode, amount);
    }
}
