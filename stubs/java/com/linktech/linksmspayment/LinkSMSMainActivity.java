// Stand-in for the Linktech SMS payment screen, written from this project's callers (LinkSms3KActivity).
// It sets the result Intent at once and finishes: extra "result" is 1 (unpaid) unless StandIn.paying(), then 0.
package com.linktech.linksmspayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import standin.StandIn;

public class LinkSMSMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("result", StandIn.paying() ? 0 : 1));
        finish();
    }
}
