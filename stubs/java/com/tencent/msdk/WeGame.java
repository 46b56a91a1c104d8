// Stand-in for Tencent MSDK's WeGame, written from this project's callers (LoginObserver, WeGameSdk):
// the platform ids that WGPlatform.WGGetLoginRecord returns.
package com.tencent.msdk;

public final class WeGame {
    public static final int WXPLATID = 1;
    public static final int QQPLATID = 2;

    private WeGame() {
    }
}
