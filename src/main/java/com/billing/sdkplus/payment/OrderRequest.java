/*
 * Builds an order request from the SDK config, the app version and an OrderInfo, and posts it
 * through HttpTask, with OrderResponseHandler delivering the outcome to the OrderCallback. Each
 * OrderRequest keeps one task at a time: a new request cancels a running one, and the handler
 * clears the field once a response or error arrives.
 */
package com.billing.sdkplus.payment;

import android.content.Context;

import com.billing.sdkplus.callback.OrderCallback;
import com.billing.sdkplus.entity.OrderInfo;
import com.billing.sdkplus.util.DeviceUtil;
import com.billing.sdkplus.util.HttpTask;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;

import java.util.HashMap;
import java.util.Map;

public class OrderRequest {
    static final String TAG = OrderRequest.class.getName();
    private static final String ORDER_URL = "http://billing.example/?ct=pay_360&ac=index";
    /**
     * Current in-flight request; package-visible so OrderResponseHandler can reset it to null.
     */
    HttpTask task;

    public static OrderRequest create() {
        return new OrderRequest();
    }

    private boolean cancelRequest() {
        // True only when a task exists and its cancel call succeeds.
        return this.task != null && this.task.cancel(true);
    }

    public final void requestOrder(Context context, OrderInfo orderInfo, OrderCallback callback) {
        // Drops any earlier request before starting a new one on the same instance.
        if (this.task != null) {
            this.task.cancel(true);
        }

        this.task = new HttpTask();
        Map<String, Object> params = new HashMap<String, Object>();

        try {
            SdkConfig sdkConfig = new SdkConfig(context);
            String adId = sdkConfig.getGameId();
            String channelId = sdkConfig.getChannelCode();
            String version = DeviceUtil.getVersionName(context);
            String uid360 = orderInfo.getUid360();
            String amount = orderInfo.getAmount();
            String app_key = orderInfo.getAppKey();
            String uid = orderInfo.getUid();
            String productId = orderInfo.getProductId();
            Logger.log(TAG, "ad_id:" + adId + ",uid_360:" + uid360 + ",uid:" + uid + "," + "productId:"
                    + productId + "," + "amount:" + amount + ",app_key:" + app_key + ",version:" + version + ",channel_id:" + channelId);
            params.put("product_id", productId);
            params.put("ad_id", adId);
            params.put("uid_360", uid360);
            params.put("uid", uid);
            params.put("amount", amount);
            params.put("app_key", app_key);
            params.put("version", version);
            params.put("channel_id", channelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.task.post(new OrderResponseHandler(this, orderInfo, callback), params, ORDER_URL);
    }

}
