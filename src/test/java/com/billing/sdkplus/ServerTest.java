package com.billing.sdkplus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.billing.sdkplus.util.HttpClient;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.TestConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/** Starts the stand-in backend on a free port and points HttpClient at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StubServer server;
    protected Application app;
    /** Intents for other apps (no component) that the SDK started. */
    protected final List<Intent> external = new ArrayList<>();

    /** Static state an earlier test may have left: the config cache. */
    @Before
    public void resetStatics() throws Exception {
        TestConfig.reset();
    }

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0);
        System.setProperty(HttpClient.SERVER_PORT_PROPERTY, String.valueOf(server.port()));
        Logger.setDebugMode(true);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 5000;
        while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        server.stop();
        System.clearProperty(HttpClient.SERVER_PORT_PROPERTY);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper and every activity the SDK started, handing results back. Each start lands
     * in both of Robolectric's lists: the for-result one gives the request code.
     */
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

    protected static Activity launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
