// Stand-in for the China Telecom eStore SDK's pay screen, written from this project's callers
// (Sms3KActivity starts it for a result): it sets the int extra "resultCode" at once, 0 (paid)
// when StandIn.paying(), otherwise 3 (cancelled), and finishes.
package com.estore.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import standin.StandIn;

public class CTEStoreSDKActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StandIn.record("CTEStore", "pay", getIntent().getExtras());
        boolean paid = StandIn.paying();
        setResult(paid ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra("resultCode", paid ? 0 : 3));
        finish();
    }
}
