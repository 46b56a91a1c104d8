/*
 * Starts a WeChat login when its view is clicked and closes the owner's login dialog; the result
 * reaches the observer WeGameSdk registers in initMsdk.
 */
package com.billing.sdkplus.channel;

import android.view.View;

import com.billing.sdkplus.util.Logger;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;

final class WxLoginClickListener implements View.OnClickListener {

    private WeGameSdk owner;

    WxLoginClickListener(WeGameSdk owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Logger.log(WeGameSdk.TAG, "微信登录");
        WGPlatform.WGLogin(EPlatform.ePlatform_Weixin);
        owner.loginDialog.dismiss();
    }
}
