/*
 * Drives BillingPlus's game-facing calls from a Robolectric activity and checks the strings that
 * PlusTest's callback appends to results, in call order. Each start call rebuilds BillingPlus for
 * a given sdk_id and platform_id, so the channel can change between steps. StandIn's signed-in and
 * paying flags decide how the platform answers. Dialogs are answered through Robolectric shadows,
 * and the main looper is idled so click handlers run before the next call.
 */
package com.billing.sdkplus.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.billing.sdkplus.util.TestConfig;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

public class GameCallsTest extends PlusTest {
    /**
     * Uses >= rather than == so the wait still ends if more callbacks arrive than counted.
     */
    private void awaitResults(int count) {
        await(() -> results.size() >= count);
    }

    @Test
    public void otherPayGoesThrough360OnlyOnPlatform18() throws Exception {
        // Trace of the expected list: not signed in gives status 1, signed in gives 2, and signed
        // in and paying gives 0, after which pay_360/index must have received code 0.
        start("18", "18");
        plus.doOtherPay(game, "001");
        StandIn.setSignedIn(true);
        start("18", "18");
        plus.doOtherPay(game, "001");
        awaitResults(2);
        StandIn.setPaying(true);
        plus.doOtherPay(game, "001");
        awaitResults(3);
        // Paycode 003 has no price, so the result has an empty price field and status 1 even while
        // paying.
        plus.doOtherPay(game, "003");
        // No await follows this call, so its result must already be in results when the assertion
        // runs.
        start("36", "36");
        plus.doOtherPay(game, "001");
        assertEquals(Arrays.asList("other:1:600:001", "other:2:600:001", "other:0:600:001", "other:1::003",
                "other:1:600:001"), results);
        assertTrue(server.received.stream().anyMatch(r -> r.startsWith("pay_360/index -> {\"code\":\"0\"")));
    }

    @Test
    public void exitByDefaultDialogOrByThePlatformsFlow() throws Exception {
        // Four exit calls yield only three results, so one of these paths never calls exitResult.
        start("36", "36");
        plus.exit(game);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks that the click posted to the main looper, so the callback fires before
        // the next exit call.
        shadowOf(Looper.getMainLooper()).idle();
        plus.exit(game);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        start("28", "28");
        plus.exit(game);
        start("47", "47");
        plus.exit(game);
        assertEquals(Arrays.asList("exit:false", "exit:true", "exit:true"), results);
    }

    @Test
    public void widgetsChannelPriceTypeAndMoreGames() throws Exception {
        start("36", "36");
        plus.commonWidgetLoad(game);
        // The callback joins the five booleans without separators in argument order; on 36 only
        // the fourth is false.
        assertEquals("widgets:truetruetruefalsetrue", results.get(0));
        assertEquals("2001", plus.getChannelId(game));
        assertEquals(0, plus.getPriceType());
        plus.moreGame(game);
        // On 36, moreGame shows this toast instead of reaching a platform; on 28 it reaches
        // Cmgame.viewMoreGames.
        assertEquals("无更多游戏", ShadowToast.getTextOfLatestToast());
        start("9", "9");
        // sdk 9 gives price type 1, while 36 gives 0.
        assertEquals(1, plus.getPriceType());
        start("28", "28");
        plus.moreGame(game);
        assertTrue(LaunchTest.recorded("Cmgame.viewMoreGames"));
    }

    @Test
    public void sessionLogIsCachedOnDestroyAndCustomEventsAreSent() throws Exception {
        start("36", "36");
        // start already sends one log, so the custom event is the second entry and carries
        // event_id and event_param.
        await(() -> server.logs.size() == 1);
        plus.staticsExtrasEvents(game, "level_up", "5");
        await(() -> server.logs.size() == 2);
        assertEquals("level_up", server.logs.get(1).optString("event_id"));
        assertEquals("5", server.logs.get(1).optString("event_param"));
        plus.onDestroy(game);
        // The wait is for a log with type 7 and duration "1" that appears after this second start,
        // tying the record made at onDestroy to an upload on the next start.
        start("36", "36");
        await(() -> server.logs.stream().anyMatch(l -> "7".equals(l.optString("type"))
                && "1".equals(l.optString("duration"))));
    }

    /**
     * Opens the verify dialog, types code into its EditText, clicks the given button and idles the
     * looper so the result is delivered.
     */
    private void verify(String code, int button) {
        plus.verify(game);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(code);
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void verifyChecksTheCodeWithTheServer() throws Exception {
        // Registers GIFT2026 with level "8" on the test server before BillingPlus starts.
        server.issueCode("GIFT2026", "8");
        start("36", "36");
        verify("GIFT2026", DialogInterface.BUTTON_POSITIVE);
        awaitResults(1);
        verify("GIFT2026", DialogInterface.BUTTON_POSITIVE);
        awaitResults(2);
        verify("NOPE2026", DialogInterface.BUTTON_POSITIVE);
        awaitResults(3);
        verify("AB1", DialogInterface.BUTTON_POSITIVE);
        verify("GIFT2026", DialogInterface.BUTTON_NEGATIVE);
        plus.verify(game);
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // Trace: a first valid use gives 3 with level 8, reusing it gives 6, an unknown code gives
        // 4, and the short AB1 gives 4 with no await. A negative click and a cancel each give 5
        // with an empty code.
        assertEquals(Arrays.asList("verify:3:GIFT2026:8", "verify:6:GIFT2026:null", "verify:4:NOPE2026:null",
                "verify:4:AB1:null", "verify:5::null", "verify:5::null"), results);
        assertEquals(Collections.emptyList(), external);
    }
}
