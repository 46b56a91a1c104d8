// Stand-in for the Nearme (Oppo) game center SDK's SinglePayCallback, written from this project's
// callers (ThirdPartyPayCallback): the pay result callback.
package com.nearme.game.sdk.callback;

import com.nearme.game.sdk.common.model.biz.PayInfo;

public interface SinglePayCallback {
    void onCallCarrierPay(PayInfo payInfo);

    void onFailure(String message, int payStatusCode);

    void onSuccess(String message);
}
