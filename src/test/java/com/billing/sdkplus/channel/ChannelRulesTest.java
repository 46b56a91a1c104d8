package com.billing.sdkplus.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.billing.sdkplus.cache.CacheStore;
import com.billing.sdkplus.order.OrderStore;
import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.plus.PlusTest;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

public class ChannelRulesTest extends PlusTest {
    private void cachePay() {
        BillingPlus.callback = callback;
        CacheStore.put(app, "mPaycode", "001", "active_type");
        CacheStore.put(app, "payPrice", "600", "active_type");
    }

    @Test
    public void huaweiCheckPayAnswersFromThePendingOrders() throws Exception {
        start("39", "39");
        plus.checkPay(game);
        OrderStore.save(app, "s1", "001");
        plus.checkPay(game);
        OrderStore.save(app, "s2", "002");
        StandIn.setPaying(true);
        plus.checkPay(game);
        plus.checkPay(game);
        assertEquals(Arrays.asList("check:22:", "check:22:", "check:21:002", "check:22:"), results);
    }

    @Test
    public void sysResultStringsMapToPayResults() {
        cachePay();
        SysPayResultHandler handler = new SysPayResultHandler(game);
        for (String result : new String[] {"msg_code=100&pay_status=102", "msg_code=100&pay_status=101",
            "msg_code=100", "msg_code=101&error_code=503", "msg_code=101&error_code=7"}) {
            handler.obtainMessage(1000, result).sendToTarget();
        }
        handler.obtainMessage(1001, "msg_code=100&pay_status=102").sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("pay:0:600:001", "pay:1:600:001", "pay:2:600:001", "pay:1:600:001"), results);
    }

    @Test
    public void mmBillingCodesMapToPayResults() {
        cachePay();
        MmPurchaseListener listener = new MmPurchaseListener(new PurchaseHandler(game));
        listener.onBillingFinish("1030000", new HashMap<>());
        listener.onBillingFinish("1090003", null);
        listener.onBillingFinish("1030008", null);
        listener.onBillingFinish("1200000", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("pay:0:600:001", "pay:1:600:001", "pay:2:600:001", "pay:1:600:001"), results);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weGamePaysOnlyAfterSigningInThroughItsLoginDialog() throws Exception {
        WeGameSdk.userInfo = null;
        start("50", "50");
        plus.doPay(game, "001");
        assertEquals("pay:1:600:001", results.get(0));
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        StandIn.setSignedIn(true);
        login.findViewById(game.getResources().getIdentifier("sdkplus_login_qq", "id", game.getPackageName())).performClick();
        assertEquals("QQ登录成功", ShadowToast.getTextOfLatestToast());
        StandIn.setPaying(true);
        plus.doPay(game, "001");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("pay:0:600:001", results.get(1));
        WeGameSdk.userInfo = null;
    }
}
