package com.billing.sdkplus.plus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.billing.sdkplus.ServerTest;
import com.billing.sdkplus.callback.PlusCallback;
import com.billing.sdkplus.util.TestConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import standin.StandIn;

/** A game activity calling BillingPlus, its PlusCallback recording each result. */
public abstract class PlusTest extends ServerTest {
    protected final List<String> results = new ArrayList<>();
    /** Intents for other apps (no component) that the SDK started. */
    protected final List<Intent> external = new ArrayList<>();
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

    /** onLoad and onCreate as a game does, with the given sdk_id and platform_id. */
    protected BillingPlus start(String sdkId, String platformId) throws Exception {
        TestConfig.set("sdk_id", sdkId);
        TestConfig.set("platform_id", platformId);
        Field field = BillingPlus.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        plus = BillingPlus.getInstance();
        plus.onLoad(app, true);
        plus.onCreate(game, callback);
        return plus;
    }

    /** Runs the main looper and every activity the SDK started, handing results back, until all is quiet. */
    protected void drive() {
        drive(game);
    }

    /** Each start lands in both of Robolectric's lists: the for-result one gives the request code. */
    protected void drive(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(from);
        ShadowActivity.IntentForResult started;
        while ((started = shadow.getNextStartedActivityForResult()) != null) {
            shadow.getNextStartedActivity();
            if (started.intent.getComponent() == null) {
                external.add(started.intent);
                continue;
            }
            Activity activity = launch(started.intent);
            drive(activity);
            if (started.requestCode >= 0 && activity.isFinishing()) {
                ShadowActivity result = shadowOf(activity);
                shadow.receiveResult(started.intent, result.getResultCode(), result.getResultIntent());
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Activity launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
