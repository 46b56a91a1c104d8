/*
 * Receives MSDK platform notifications and, on a successful login, builds the shared login state
 * that WeGameSdk.pay later reads. A success replaces the static WeGameSdk.userInfo with a fresh
 * UserInfo and records the static platform id. Cancel, failure and missing-client results are only
 * logged, so any earlier userInfo stays in place. Wakeup and relation notifications are logged
 * only.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.widget.Toast;

import com.billing.sdkplus.entity.UserInfo;
import com.billing.sdkplus.util.Logger;
import com.tencent.msdk.WeGame;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.TokenRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.api.WGPlatformObserver;
import com.tencent.msdk.api.WakeupRet;
import com.tencent.msdk.remote.api.RelationRet;

final class LoginObserver implements WGPlatformObserver {

    private Activity activity;
    private WeGameSdk owner;

    LoginObserver(WeGameSdk owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    //登录回调通知
    @Override
    public void OnLoginNotify(LoginRet loginRet) {
        Logger.log(WeGameSdk.TAG, "login callback:ret.flag" + loginRet.flag);
        // Several flags map to each outcome; a flag not listed here reaches default and is ignored
        // beyond the log line above.
        switch (loginRet.flag) {
            // 登录成功
            case 0:
            case 2005:
                Logger.log(WeGameSdk.TAG, "登录成功");
                // A new object is made on every success, so tokens or keys from an earlier login
                // never carry over into this one.
                WeGameSdk.userInfo = new UserInfo();
                // The returned id is stored statically; pay compares it with QQPLATID and WXPLATID
                // to choose the session fields.
                WeGameSdk.platform = WGPlatform.WGGetLoginRecord(loginRet);
                //判断是手Q登录
                if (WeGameSdk.platform == WeGame.QQPLATID) {
                    Toast.makeText(activity, "QQ登录成功", Toast.LENGTH_SHORT).show();
                    WeGameSdk.userInfo.accessToken = loginRet.getAccessToken();
                    WeGameSdk.userInfo.openKey = loginRet.getTokenByType(2);
                } else {
                    //微信登录成功
                    Toast.makeText(activity, "微信登录成功", Toast.LENGTH_SHORT).show();
                    // Only a token of type 3 is used, and it fills both accessToken and openKey;
                    // if none matches, this method leaves both unset.
                    for (TokenRet tr : loginRet.token) {//循环找到微信的Token替换掉
                        if (tr.type == 3) {
                            WeGameSdk.userInfo.accessToken = tr.value;
                            WeGameSdk.userInfo.openKey = WeGameSdk.userInfo.accessToken;
                        }
                    }
                }
                WeGameSdk.userInfo.openId = loginRet.open_id;
                //支付需要用到
                WeGameSdk.userInfo.pf = loginRet.pf;
                WeGameSdk.userInfo.pfKey = loginRet.pf_key;
                break;
            // 取消登录
            case 1001:
            case 2002:
                Logger.log(WeGameSdk.TAG, "取消登录");
                break;
            // 登录失败
            case 1002:
            case 2004:
                Logger.log(WeGameSdk.TAG, "登录失败处理:" + loginRet.desc);
                break;
            // 未安装客户端或版本太低
            case 1004:
            case 1005:
            case 2000:
            case 2001:
                Logger.log(WeGameSdk.TAG, "没有安装客户端或者版本太低,登录失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void OnWakeupNotify(WakeupRet wakeupRet) {
        Logger.log(WeGameSdk.TAG, "OnWakeupNotify called");
    }

    @Override
    public void OnRelationNotify(RelationRet relationRet) {
        Logger.log(WeGameSdk.TAG, "OnRelationNotify" + relationRet.desc);
    }

}
