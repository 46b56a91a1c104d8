// Stand-in for Tencent MSDK's BaseWXEntryActivity, written from this project's callers (WXEntryActivity):
// the WeChat entry screen, which records its intent and finishes at once.
package com.tencent.msdk.weixin;

import android.app.Activity;
import android.os.Bundle;

import standin.StandIn;

public class BaseWXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StandIn.record("BaseWXEntryActivity", "onCreate", getIntent());
        finish();
    }
}
