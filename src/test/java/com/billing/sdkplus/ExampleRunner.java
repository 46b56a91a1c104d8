package com.billing.sdkplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.billing.sdkplus.activity.WelcomeActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the example game (mvn -Pexample test, see README): starts it through WelcomeActivity, presses
 * the buttons that the system property "press" names, in order, answers dialogs as told, and lets
 * the game print each callback while the stand-in server prints what it received.
 */
public class ExampleRunner extends ServerTest {
    private static final List<String> CONFIRM = Arrays.asList("确认", "兑换");
    private static final List<String> RETURN = Arrays.asList("返回", "取消", "关闭");
    private Activity game;
    private int toasts;
    private int started;

    @Test
    public void run() throws Exception {
        for (String code : System.getProperty("codes", "").split(",")) {
            if (code.contains("=")) {
                server.issueCode(code.split("=")[0], code.split("=")[1]);
            }
        }
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent start = shadowOf(welcome).getNextStartedActivityForResult().intent;
        shadowOf(welcome).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> gameClass = (Class<? extends Activity>) Class.forName(start.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(gameClass, start).setup();
        game = controller.get();
        settle(null, null);
        for (String step : System.getProperty("press", "").trim().split("\\s+")) {
            if (step.isEmpty()) {
                continue;
            }
            String[] parts = (step + "::").split(":", -1);
            System.out.println("[press] " + step);
            switch (parts[0]) {
                case "pay": press("button_pay", "input_paycode", parts[1]); settle(parts[2], null); break;
                case "otherpay": press("button_other_pay", "input_paycode", parts[1]); break;
                case "checkpay": press("button_check_pay"); break;
                case "widgets": press("button_widgets"); break;
                case "moregame": press("button_more_game"); break;
                case "event": press("button_event", "input_event_id", parts[1], "input_event_value", parts[2]); break;
                case "verify": press("button_verify"); settle(parts[2].isEmpty() ? "confirm" : parts[2], parts[1]); break;
                case "exit": press("button_exit"); settle(parts[1], null); break;
                case "answer": settle(parts[1], null); break;
                default: System.out.println("[press] unknown step: " + step);
            }
        }
        controller.pause().stop().destroy();
        settle(null, null);
    }

    /** Types each input into its field (name, text pairs), then clicks the button. */
    private void press(String button, String... inputs) {
        for (int i = 0; i < inputs.length; i += 2) {
            ((EditText) game.findViewById(id(inputs[i]))).setText(inputs[i + 1]);
        }
        game.findViewById(id(button)).performClick();
        settle(null, null);
    }

    private int id(String name) {
        return game.getResources().getIdentifier(name, "id", game.getPackageName());
    }

    /** Runs the game until nothing happens for a second, answering a showing dialog once. */
    private void settle(String answer, String input) {
        if (answer != null && answer.isEmpty()) {
            answer = null;
        }
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long quiet = System.currentTimeMillis();
        int seen = -1;
        while (System.currentTimeMillis() - quiet < 1000) {
            drive(game);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (answer != null && dialog != null && dialog.isShowing()) {
                View root = dialog.getWindow().getDecorView();
                if (input != null) {
                    ((EditText) find(root, null)).setText(input);
                }
                View target = find(root, answer);
                System.out.println("[dialog] " + answer + (target == null ? ": no such button" : ""));
                if (target != null) {
                    target.performClick();
                }
                answer = null;
            }
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
            }
            while (started < external.size()) {
                System.out.println("[started] " + external.get(started++));
            }
            int now = server.received.size();
            if (now != seen || pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
                seen = now;
                quiet = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The EditText (answer null), or the button named by answer: confirm, return, its text or its id's ending. */
    private static View find(View view, String answer) {
        if (answer == null ? view instanceof EditText : matches(view, answer)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), answer);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean matches(View view, String answer) {
        if (!view.isClickable() || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString()
                : String.valueOf(view.getContentDescription());
        String name = "";
        try {
            name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            name = "";
        }
        return text.equals(answer) || (!name.isEmpty() && name.endsWith(answer))
                || ("confirm".equals(answer) ? CONFIRM : "return".equals(answer) ? RETURN : Arrays.asList()).contains(text);
    }
}
