// Stand-in for the Nearme (Oppo) game center SDK's GameCenterSDK, written from this project's callers
// (BillingPlus, ThirdPartyPayChannel). doSinglePay answers at once through the callback: onFailure with
// status 1004 (cancelled) unless StandIn.paying(), then onSuccess; it never asks for carrier billing.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;

import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.GameCenterSettings;
import com.nearme.game.sdk.common.model.biz.PayInfo;

import standin.StandIn;

public final class GameCenterSDK {
    private static final GameCenterSDK INSTANCE = new GameCenterSDK();

    private GameCenterSDK() {
    }

    public static void init(GameCenterSettings settings, Context context) {
        StandIn.record("GameCenterSDK", "init", settings, context);
    }

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    public void onPause() {
        StandIn.record("GameCenterSDK", "onPause");
    }

    public void onResume(Context context) {
        StandIn.record("GameCenterSDK", "onResume", context);
    }

    public void doSinglePay(Activity activity, PayInfo payInfo, SinglePayCallback callback) {
        if (StandIn.paying()) {
            callback.onSuccess("paid");
        } else {
            callback.onFailure("cancelled", 1004);
        }
    }
}
