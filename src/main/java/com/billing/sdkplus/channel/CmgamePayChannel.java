/*
 * Wraps the static GameInterface API as a PayChannel. initApp initializes it, and pay maps a
 * paycode through SdkConfig.getPayCode and delegates to doBilling. doBilling starts billing with a
 * PayCallback that carries price and paycode back. CarrierPayChannel calls initApp and doBilling
 * directly with its own mapped code, and exit passes control to GameInterface with an
 * ExitCallback.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import cn.cmgame.billing.api.GameInterface;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;

/**
 * 和游戏的支付计费通道
 */
public class CmgamePayChannel extends PayChannel {

    static final String TAG = CmgamePayChannel.class.getName();

    public CmgamePayChannel() {
    }

    /***
     * 判断音乐是否开启（在设置选项中提供给玩家关闭、开启音乐功能）
     *
     * @return
     */
    public static boolean isMusicEnabled() {
        return GameInterface.isMusicEnabled();
    }

    /***
     * 查看更多游戏
     * @param activity
     */
    public static void viewMoreGames(Activity activity) {
        GameInterface.viewMoreGames(activity);
    }

    /***
     * 初始化
     *
     * @param activity
     */
    public static void initApp(Activity activity) {
        Logger.log(TAG, "And 初始化");
        GameInterface.initializeApp(activity);
    }

    public final void init(Activity activity) {
        //初始化接入sdk
        initApp(activity);
    }

    public final void pay(Activity activity, String paycode,
                          String price) {
        //SDK充值计费
        SdkConfig config = new SdkConfig(activity);
        // Uses the generic getPayCode mapping, whereas CarrierPayChannel supplies getCmgamePayCode
        // itself.
        String cmgamePaycode = config.getPayCode(paycode);
        doBilling(activity, paycode, cmgamePaycode, price);
    }

    /**
     * paycode is the app's own code, which PayCallback reports; cmgamePaycode is what
     * GameInterface bills, and the outcome arrives only through PayCallback.
     */
    public final void doBilling(Activity activity, String paycode , String cmgamePaycode , String price) {
        //SDK充值计费
        GameInterface.doBilling(activity, true, true,
                cmgamePaycode, null, new PayCallback(this, price, paycode, activity));

    }

    public final void destroy(Context context) {

    }

    /**
     * 退出游戏
     *
     * @param activity
     */
    public final void exit(Activity activity) {

        GameInterface.exit(activity, new ExitCallback(this, activity));
    }
}
