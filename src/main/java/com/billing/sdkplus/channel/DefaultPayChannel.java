/*
 * Keeps FourNetBase's behavior unchanged: init, pay and destroy each delegate straight to the
 * superclass, and the class is final so none can be overridden further.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

/**
 * 默认的支付渠道通道
 */
public final class DefaultPayChannel extends FourNetBase {

    @Override
    public final void init(Activity activity) {
        super.init(activity);
    }

    @Override
    public final void pay(Activity activity, String paycode, String price) {
        super.pay(activity, paycode, price);
    }

    @Override
    public final void destroy(Context context) {
        super.destroy(context);
    }
}
