/*
 * Pays through SysPlatform. init registers the app id from SdkConfig. pay looks up the product
 * name and pay type; type "1" or "2" goes to the base class's startPay, and any other type goes to
 * a unified pay request. Each pay first stores a new SysPayHelper in a static field, and
 * payWithSysUni hands that field to SysPlatform as the result handler. Calling payWithSysUni
 * directly therefore uses whatever helper the last pay left there.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.android.sys.SysPlatform;
import com.android.sys.item.SysAppInfo;
import com.android.sys.item.SysInfo;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;

/**
 * 银河支付平台支付通道
 */
public class SysPayChannel extends PayChannel {

    private static final String TAG = SysPayChannel.class.getName();

    /**
     * Static and replaced on every pay, so the most recent paying activity's helper receives
     * unified pay results.
     */
    private static SysPayHelper sysPayHelper;

    /**
     * 构造银河支付信息对象
     *
     * @param body
     * @param orderNo
     * @param smid
     * @param price
     * @param cardnum
     * @return
     */
    private static SysInfo buildSysInfo(String body, String orderNo,
                                        String smid, String price, String cardnum) {
        SysInfo sysInfo = new SysInfo();
        sysInfo.setName(body);
        sysInfo.setOrderno(orderNo);
        sysInfo.setSmid(smid);
        sysInfo.setPrice(price);
        sysInfo.setExtraInfo(cardnum);
        return sysInfo;
    }

    /**
     * 调用银河统一支付
     *
     * @param activity
     * @param price
     * @param body
     */
    public static void payWithSysUni(Activity activity, String price, String body) {
        // The order number is the current time in milliseconds as a decimal string, and the
        // merchant id comes from config.
        SdkConfig config = new SdkConfig(activity);
        // 订单号
        String orderNo = System.currentTimeMillis() + "";
        // 商户id
        String smid = config.getSysMerchantId();
        String cardnum = "";

        SysInfo sysInfo = buildSysInfo(body, orderNo, smid, price, cardnum);

        SysPlatform.getInstance().sysUniPay(
                activity.getApplicationContext(), sysInfo, sysPayHelper);
    }

    @Override
    public final void init(Activity activity) {

        // App id is read from config as an int and registered together with the application
        // context.
        int key = new SdkConfig(activity).getSysAppId();
        SysAppInfo app = new SysAppInfo();
        app.setAppId(key);
        app.setCtx(activity.getApplicationContext());

        SysPlatform.getInstance().sysInit(app);

        Logger.log(TAG, "初始化银河支付平台成功");
    }

    @Override
    public final void pay(Activity activity, String paycode,
                          String price) {
        sysPayHelper = new SysPayHelper(activity);
        SdkConfig config = new SdkConfig(activity);
        String body = config.getProductName(paycode);
        String payType = config.getPayType();

        // payType is compared as a string, and payMode is set on the inherited field before
        // startPay.
        if (payType.equals("1") || payType.equals("2")) {
            payMode = 1;

            startPay(activity, paycode, "", body, price, "17");
        } else {
            payWithSysUni(activity, price, body);
        }
    }

    @Override
    public final void destroy(Context context) {
    }

}
