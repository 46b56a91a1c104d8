// Stand-in for the Nearme (Oppo) game center SDK's GameCenterSettings, written from this project's
// callers (BillingPlus). It only accepts the settings.
package com.nearme.game.sdk.common.model.biz;

public class GameCenterSettings {
    public GameCenterSettings(boolean option1, String appId, String appKey, boolean option2, boolean singleton) {
    }
}
