// Stand-in for the commplatform (华为) pay SDK's Commplatform, written from this project's callers
// (HuaweiSdk). init is recorded. A pay answers -18004 (cancelled) unless StandIn.paying(), then 0;
// an order check answers -19032 (order does not exist) unless StandIn.paying(), then 0 with the
// order's product as goods id.
package com.sdk.commplatform;

import android.app.Activity;

import com.sdk.commplatform.entry.BuyInfo;
import com.sdk.commplatform.entry.PayResultInfo;

import standin.StandIn;

public final class Commplatform {
    private static final Commplatform INSTANCE = new Commplatform();

    private Commplatform() {
    }

    public static Commplatform getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        StandIn.record("Commplatform", "init", activity);
    }

    public void uniPayAsyn(BuyInfo buyInfo, Activity activity, MiscCallbackListener.OnPayProcessListener listener) {
        StandIn.record("Commplatform", "uniPayAsyn", buyInfo);
        if (StandIn.paying()) {
            listener.finishPayProcess(0);
        } else {
            listener.finishPayProcess(-18004);
        }
    }

    public void searchPayResultInfo(BuyInfo buyInfo, Activity activity, CallbackListener<PayResultInfo> listener) {
        StandIn.record("Commplatform", "searchPayResultInfo", buyInfo);
        if (StandIn.paying()) {
            PayResultInfo info = new PayResultInfo();
            info.goodsId = buyInfo.getProductId();
            listener.callback(0, info);
        } else {
            listener.callback(-19032, null);
        }
    }
}
