/*
 * Runs the QQ/WeChat login and Unipay payment channel. init sets up MSDK and the Unipay API,
 * registers LoginObserver, then shows the login dialog whose buttons start a login; a successful
 * login fills the static userInfo and platform. pay refuses and reshows the dialog while userInfo
 * is null. Otherwise it stores saveValue and productId, builds a UnipayGameRequest from the login
 * data and launches payment. UnipayCallback posts the outcome to handler, where PayResultHandler
 * reads the stored fields to report it.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.Toast;

import com.billing.sdkplus.entity.UserInfo;
import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.LoginDialog;
import com.billing.sdkplus.util.SdkConfig;
import com.tencent.msdk.WeGame;
import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.unipay.plugsdk.IUnipayServiceCallBackPro;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;
import com.tencent.unipay.request.UnipayGameRequest;

import java.io.ByteArrayOutputStream;

public class WeGameSdk extends PayChannel {
    static final String TAG = WeGameSdk.class.getName();
    /**
     * Static and shared with LoginObserver, which replaces it on each successful login; null means
     * no login has succeeded yet in this process.
     */
    static UserInfo userInfo = null;
    static int platform = EPlatform.ePlatform_None.val();
    private UnipayPlugAPI unipayApi = null;
    /**
     * saveValue and productId hold the pending payment that PayResultHandler reports, so a second
     * pay before the first result overwrites what the first one reports.
     */
    String saveValue;
    String productId;
    LoginDialog loginDialog;
    Activity activity;
    private String appId;
    /**
     * Created during field initialisation, so the handler is bound to the looper of the thread
     * that constructs this object.
     */
    Handler handler = new PayResultHandler(this);

    private IUnipayServiceCallBackPro.Stub unipayCallback = new UnipayCallback(this);

    @Override
    public final void onAttach(Context context) {
    }

    /**
     * 初始化sdk
     */
    @Override
    public final void init(Activity activity) {
        initMsdk(activity);
        showLoginDialog(activity);
    }

    private void initMsdk(Activity activity) {
        Logger.log(TAG, "初始化MSDK");
        this.activity = activity;

        //初始化接口
        SdkConfig config = new SdkConfig(activity);
        appId = config.getQqAppId();

        MsdkBaseInfo baseInfo = new MsdkBaseInfo();
        baseInfo.qqAppId = appId;    // 手Q appid
        baseInfo.qqAppKey = config.getQqAppKey();
        baseInfo.wxAppId = config.getWxAppId();   // 微信 appid
        baseInfo.wxAppKey = config.getWxAppKey();
        baseInfo.offerId = config.getQqAppId();   // 支付的offerid
        WGPlatform.Initialized(activity, baseInfo);
        WGPlatform.handleCallback(activity.getIntent());
        // The Unipay API is created once per instance; later init calls keep the first activity
        // and offer id.
        if (unipayApi == null) {
            unipayApi = new UnipayPlugAPI(activity);
            unipayApi.setOfferId(baseInfo.offerId);
            unipayApi.setLogEnable(true);
            unipayApi.setEnv("release");
        }

        WGPlatform.WGSetObserver(new LoginObserver(this, activity));
    }

    /**
     * 帐号操作
     */
    private void showLoginDialog(Activity activity) {
        Logger.log(TAG, "开始进行登录操作");
        // A new dialog is built only when none exists or the current one is hidden, so repeated
        // calls never stack dialogs while one is visible.
        if (loginDialog == null || !loginDialog.isShowing()) {
            loginDialog = new LoginDialog(activity);
            loginDialog.setOnCancelListener(new LoginCancelListener(this));
            loginDialog.setQqLoginListener(new QqLoginClickListener(this));
            loginDialog.setWxLoginListener(new WxLoginClickListener(this));
            loginDialog.show();
        }
    }

    /**
     * 支付操作
     */
    @Override
    public final void pay(final Activity activity, final String productId, final String saveValue) {
        // Without a login, the payment fails at once with "1" and the login dialog is offered
        // again.
        if (userInfo == null) {
            Toast.makeText(activity, "登录后才能进行支付", Toast.LENGTH_SHORT).show();
            BillingPlus.callback.doPayResult("1", saveValue, productId);
            reportResult(activity, "1");
            showLoginDialog(activity);
        } else {
            Logger.log(TAG, "开始进行支付操作");
            this.saveValue = saveValue;
            this.productId = productId;
            // The app must provide a drawable named pay_icon; it is sent both as PNG bytes and as
            // its resource id.
            Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), activity.getResources().getIdentifier("pay_icon", "drawable", activity.getPackageName()));
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] resData = baos.toByteArray();
            //初始化支付对象。
            UnipayGameRequest gameRequest = new UnipayGameRequest();
            //应用购买标识
            gameRequest.offerId = appId;
            gameRequest.openId = userInfo.openId;
            gameRequest.openKey = userInfo.openKey;

            // qq:openid + kp_actoken，wx:hy_gameid + wc_actoken
            if (platform == WeGame.QQPLATID) {
                gameRequest.sessionId = "openid";
                gameRequest.sessionType = "kp_actoken";
            } else if (platform == WeGame.WXPLATID) {
                gameRequest.sessionId = "hy_gameid";
                gameRequest.sessionType = "wc_actoken";
            }
            gameRequest.zoneId = "1";
            gameRequest.pf = userInfo.pf;
            gameRequest.pfKey = userInfo.pfKey;
            gameRequest.acctType = "common";
            gameRequest.saveValue = saveValue;
            gameRequest.isCanChange = false;
            gameRequest.resData = resData;

            gameRequest.resId = activity.getResources().getIdentifier("pay_icon", "drawable", activity.getPackageName());
            // unipayApi and appId are set only in initMsdk, so init must run before pay.
            unipayApi.LaunchPay(gameRequest, unipayCallback);
        }

    }

}
