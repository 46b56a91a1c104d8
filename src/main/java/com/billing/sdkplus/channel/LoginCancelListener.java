/*
 * Logs when the login dialog is cancelled and does nothing else, so no login starts and the shared
 * userInfo is left as it was.
 */
package com.billing.sdkplus.channel;

import android.content.DialogInterface;

import com.billing.sdkplus.util.Logger;

final class LoginCancelListener implements DialogInterface.OnCancelListener {

    private WeGameSdk owner;

    LoginCancelListener(WeGameSdk owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Logger.log(WeGameSdk.TAG, "取消登录");
    }
}
