/*
 * Base class for the BillingPlus tests. It holds a Robolectric game activity, a PlusCallback that
 * turns each callback into a colon-joined string in results, and start(), which builds a fresh
 * BillingPlus. StandIn's paying and signed-in flags are reset before and after each test so they
 * never leak into the next. start must run before any use of plus, which is null until then.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;

import com.billing.sdkplus.ServerTest;
import com.billing.sdkplus.callback.PlusCallback;
import com.billing.sdkplus.util.TestConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import standin.StandIn;

/** A game activity calling BillingPlus, its PlusCallback recording each result. */
public abstract class PlusTest extends ServerTest {
    /**
     * Each entry has the form kind:args, e.g. doPayResult("0", "600", "001") adds "pay:0:600:001";
     * a null argument appears as "null".
     */
    protected final List<String> results = new ArrayList<>();
    protected Activity game;
    protected BillingPlus plus;

    protected final PlusCallback callback = new PlusCallback() {
        public void doPayResult(String s, String price, String code) { results.add("pay:" + s + ":" + price + ":" + code); }
        public void doOtherPayResult(String s, String price, String code) { results.add("other:" + s + ":" + price + ":" + code); }
        public void checkPayResult(String s, String goods) { results.add("check:" + s + ":" + goods); }
        public void exitResult(boolean exit) { results.add("exit:" + exit); }
        public void commonWidgetLoadResult(boolean m, boolean a, boolean mo, boolean g, boolean ma) {
            results.add("widgets:" + m + a + mo + g + ma);
        }
        public void verifyResult(String s, String code, String level) { results.add("verify:" + s + ":" + code + ":" + level); }
    };

    @Before
    public void setUpGame() throws Exception {
        StandIn.setPaying(false);
        StandIn.setSignedIn(false);
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDownGame() {
        StandIn.setPaying(false);
        StandIn.setSignedIn(false);
    }

    protected void drive() {
        drive(game);
    }

    /** onLoad and onCreate as a game does, with the given sdk_id and platform_id. */
    protected BillingPlus start(String sdkId, String platformId) throws Exception {
        // Config is set before the instance is rebuilt so the new BillingPlus reads these ids.
        TestConfig.set("sdk_id", sdkId);
        TestConfig.set("platform_id", platformId);
        // Clears the private static instance by reflection, so getInstance builds a new object
        // instead of returning one made by an earlier start.
        Field field = BillingPlus.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        plus = BillingPlus.getInstance();
        // onLoad with the application, then onCreate with the activity and callback, as a game
        // does.
        plus.onLoad(app, true);
        plus.onCreate(game, callback);
        return plus;
    }
}
