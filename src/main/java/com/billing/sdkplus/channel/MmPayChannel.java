/*
 * Initialises the MM Purchase singleton with app id, key and type from SdkConfig, then places
 * orders through it after translating the caller's paycode into an MM paycode and order count.
 * initPurchase creates the PurchaseHandler and MmPurchaseListener that orderItem needs; without
 * them orderItem reports a cancel instead of ordering. Order outcomes go to the listener passed to
 * order.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;

import mm.purchasesdk.Purchase;

/**
 * 移动MM计费
 */
public class MmPayChannel extends PayChannel {
    private static final String TAG = MmPayChannel.class.getName();

    /* mm回调监听 */
    private MmPurchaseListener purchaseListener;

    private PurchaseHandler callback;

    @Override
    public final void onAttach(Context context) {
    }

    /**
     * 初始化sdk
     */
    @Override
    public final void init(Activity activity) {
        initPurchase(activity);
    }

    /**
     * 初始化mm计费
     */
    public final void initPurchase(Activity activity) {
        SdkConfig config = new SdkConfig(activity);
        String appId = config.getMmAppId();
        String appKey = config.getMmAppKey();
        int appType = config.getMmAppType();

        // Both objects are replaced on every call, so a repeated init swaps in fresh ones before
        // Purchase.init runs again.
        callback = new PurchaseHandler(activity);
        purchaseListener = new MmPurchaseListener(callback);
        Purchase purchase = Purchase.getInstance();
        try {
            purchase.setAppInfo(appId, appKey, appType);
            purchase.init(activity, purchaseListener);
            Logger.log(TAG, "初始化MM渠道成功");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, "初始化MM渠道异常");
        }
    }

    /**
     * 订购道具
     *
     * @param paycode     道具编码
     * @param orderAcount 道具数量
     */
    public final void orderItem(Activity activity, String paycode, int orderAcount) {
        // Reached when initPurchase never ran on this instance; the caller gets result "2" with
        // empty amount and paycode.
        if (purchaseListener == null || callback == null) {
            Logger.log(TAG, "MM回调监听为空");
            reportResult(activity, "2");
            BillingPlus.callback.doPayResult("2", "", "");
        } else {
            Logger.log(TAG, "道具购买数量：" + orderAcount);
            try {
                Purchase.getInstance().order(activity, paycode, orderAcount, "0", false, purchaseListener);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log(TAG, "支付异常");
            }
        }
    }

    /**
     * 支付操作
     */
    @Override
    public final void pay(Activity activity, String paycode, String price) {
        SdkConfig config = new SdkConfig(activity);
        // The order count is read from config as text; Integer.valueOf throws
        // NumberFormatException if it is not a whole number.
        orderItem(activity, config.getMmPaycode(paycode), Integer.valueOf(config.getOrderCount(paycode)));
    }
}
