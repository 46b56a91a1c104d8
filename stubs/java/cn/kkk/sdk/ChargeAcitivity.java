// Stand-in for the pay screen of the 3K charge plugin app (cn.kkk5.charge.widget), which can't be
// had here. KKKActivity starts it for a result: it answers at once with RESULT_OK and the int extra
// "result", 1 (not paid) unless StandIn.paying(), then 0.
package cn.kkk.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import standin.StandIn;

public class ChargeAcitivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StandIn.record("KkkPlugin", "charge", getIntent().getStringExtra("paycode"), getIntent().getIntExtra("fee", 0));
        setResult(RESULT_OK, new Intent().putExtra("result", StandIn.paying() ? 0 : 1));
        finish();
    }
}
