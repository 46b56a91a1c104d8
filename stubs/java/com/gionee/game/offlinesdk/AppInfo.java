// Stand-in for the Gionee (金立) offline game SDK's AppInfo, written from this project's callers:
// the settings GamePlatform.init is given.
package com.gionee.game.offlinesdk;

public final class AppInfo {
    String apiKey;
    String privateKey;
    boolean specificPayMode;

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void setSpecificPayMode() {
        specificPayMode = true;
    }
}
