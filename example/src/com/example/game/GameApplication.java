package com.example.game;

import android.app.Application;

import com.billing.sdkplus.plus.BillingPlus;

/**
 * The game's Application: loads the billing SDK first.
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        BillingPlus.getInstance().onLoad(this, true);
    }
}
