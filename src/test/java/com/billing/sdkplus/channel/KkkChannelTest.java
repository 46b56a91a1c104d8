package com.billing.sdkplus.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.billing.sdkplus.plus.PlusTest;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

public class KkkChannelTest extends PlusTest {
    private Dialog press(String button) throws Exception {
        results.clear();
        plus.doPay(game, "001");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(game.getResources().getIdentifier(button, "id", game.getPackageName())).performClick();
        drive();
        return dialog;
    }

    @Test
    public void dialogButtonsCloseOrPayBySmsOrInstallThePlugin() throws Exception {
        KkkPayChannel.dialog = null;
        start("49", "49");
        assertFalse(press("kkkwan_msg_close").isShowing());
        assertEquals("pay:2:600:001", results.get(0));
        press("kkkwan_msg_pay_sms");
        assertEquals("pay:1:600:001", results.get(0));

        press("kkkwan_msg_pay_other");
        assertEquals("pay:2:600:001", results.get(0));
        await(() -> {
            drive();
            return !external.isEmpty();
        });
        Intent install = external.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        File apk = new File(install.getData().getPath());
        assertEquals("kkk_sdk_v3.6_charge.apk", apk.getName());
        assertTrue(new String(Files.readAllBytes(apk.toPath())).contains("3K charge plugin"));
    }

    @Test
    public void installedPluginPaysAndIsRefusedWhileARechargeRuns() throws Exception {
        KkkPayChannel.dialog = null;
        PackageInfo plugin = new PackageInfo();
        plugin.packageName = "cn.kkk5.charge.widget";
        shadowOf(app.getPackageManager()).installPackage(plugin);
        StandIn.setPaying(true);
        start("49", "49");
        press("kkkwan_msg_pay_other");
        assertEquals("pay:0:600:001", results.get(0));
        assertFalse(KkkPayChannel.recharging);

        KkkPayChannel.recharging = true;
        press("kkkwan_msg_pay_other");
        assertEquals("pay:2:600:001", results.get(0));
        KkkPayChannel.recharging = false;
    }
}
