// Stand-in for the Astep (乐易付) pay screen that AppTache.requestPay starts: it returns at once
// with result code 100 (paid) when StandIn.paying(), otherwise RESULT_CANCELED, with the
// pay_result_id / pay_result_msg extras LeYiFu3KActivity reads.
package com.astep.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import standin.StandIn;

public class AstepPayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int code = StandIn.paying() ? 100 : RESULT_CANCELED;
        setResult(code, new Intent().putExtra("pay_result_id", String.valueOf(code))
                .putExtra("pay_result_msg", StandIn.paying() ? "paid" : "not paid"));
        finish();
    }
}
