/*
 * Demo screen that maps each button to one BillingPlus call and prints every result the SDK sends
 * back through a single PlusCallback. onCreate attaches the listeners and then passes this
 * activity and the callback to plus.onCreate. Each lifecycle override forwards to the BillingPlus
 * method of the same name, so the SDK follows the activity's lifecycle. The onClick calls return
 * nothing; results arrive later in the callback methods. Those methods only log, except
 * exitResult, which can close the screen.
 */
package com.example.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.billing.sdkplus.callback.PlusCallback;
import com.billing.sdkplus.plus.BillingPlus;

/**
 * The game's screen: one button for each BillingPlus call, every result printed.
 */
public class GameActivity extends Activity implements View.OnClickListener {
    /**
     * Obtained through getInstance, the same accessor GameApplication uses when it calls onLoad.
     */
    private final BillingPlus plus = BillingPlus.getInstance();

    private final PlusCallback callback = new PlusCallback() {
        public void doPayResult(String status, String price, String paycode) {
            print("doPayResult status=" + status + " price=" + price + " paycode=" + paycode);
        }

        public void doOtherPayResult(String status, String price, String paycode) {
            print("doOtherPayResult status=" + status + " price=" + price + " paycode=" + paycode);
        }

        public void checkPayResult(String status, String goodsId) {
            print("checkPayResult status=" + status + " goodsId=" + goodsId);
        }

        public void exitResult(boolean exit) {
            print("exitResult exit=" + exit);
            // Only a true result closes the screen; false leaves the game running. finish acts on
            // the enclosing activity.
            if (exit) {
                finish();
            }
        }

        public void commonWidgetLoadResult(boolean music, boolean about, boolean more, boolean gift, boolean mall) {
            print("commonWidgetLoadResult music=" + music + " about=" + about + " more=" + more + " gift=" + gift
                    + " mall=" + mall);
        }

        public void verifyResult(String status, String code, String level) {
            print("verifyResult status=" + status + " code=" + code + " level=" + level);
        }
    };

    /**
     * Writes to standard output with a "[game]" prefix so the demo lines can be found in the log;
     * nothing is shown on screen.
     */
    private static void print(String line) {
        System.out.println("[game] " + line);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_activity);
        // Every id listed must exist in game_activity; otherwise findViewById returns null and
        // setOnClickListener throws.
        for (int id : new int[] {R.id.button_pay, R.id.button_other_pay, R.id.button_check_pay, R.id.button_widgets,
            R.id.button_more_game, R.id.button_event, R.id.button_verify, R.id.button_exit}) {
            findViewById(id).setOnClickListener(this);
        }
        // Hands over the callback that receives every later result, so it must run before any
        // button press can reach plus.
        plus.onCreate(this, callback);
    }

    /**
     * Trims surrounding whitespace, so a blank field yields "" rather than null.
     */
    private String input(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    public void onClick(View view) {
        // An id that matches no branch is ignored.
        int id = view.getId();
        if (id == R.id.button_pay) {
            plus.doPay(this, input(R.id.input_paycode));
        } else if (id == R.id.button_other_pay) {
            plus.doOtherPay(this, input(R.id.input_paycode));
        } else if (id == R.id.button_check_pay) {
            plus.checkPay(this);
        } else if (id == R.id.button_widgets) {
            plus.commonWidgetLoad(this);
        } else if (id == R.id.button_more_game) {
            plus.moreGame(this);
        } else if (id == R.id.button_event) {
            // The event id and value are passed as trimmed strings and may be empty.
            plus.staticsExtrasEvents(this, input(R.id.input_event_id), input(R.id.input_event_value));
        } else if (id == R.id.button_verify) {
            plus.verify(this);
        } else if (id == R.id.button_exit) {
            plus.exit(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        plus.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        plus.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        plus.onResume(this);
    }

    @Override
    protected void onPause() {
        // On the way down (pause, stop, destroy) the SDK is told before super; on the way up it is
        // told after super.
        plus.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        plus.onStop(this);
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        plus.onNewIntent(this, intent);
    }

    @Override
    protected void onDestroy() {
        plus.onDestroy(this);
        super.onDestroy();
    }
}
