// Stand-in for Tencent MSDK's EPlatform, written from this project's callers (WeGameSdk and its login
// listeners): the sign-in platforms, whose val() matches the WeGame platform ids.
package com.tencent.msdk.consts;

import com.tencent.msdk.WeGame;

public enum EPlatform {
    ePlatform_None(0),
    ePlatform_Weixin(WeGame.WXPLATID),
    ePlatform_QQ(WeGame.QQPLATID);

    private final int val;

    EPlatform(int val) {
        this.val = val;
    }

    public int val() {
        return val;
    }
}
