/*
 * Pays through MzGameCenterPlatform by building a signed order bundle from SdkConfig values. It
 * falls back to the carrier payment inherited from CarrierPayChannel when the listener reports
 * code -1. pay ignores its price argument and reads the price for the paycode from config instead.
 * init and onAttach defer to the parent.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.meizu.gamesdk.utils.MD5Utils;

import java.util.Random;

/**
 * 魅族渠道
 */
public class MeizuPayChannel extends CarrierPayChannel {
    static final String TAG = MeizuPayChannel.class.getName();

    /**
     * 魅族支付
     */
    private void payByMeizu(final Activity activity, final String paycode) {
        SdkConfig config = new SdkConfig(activity);
        // Long addition happens before string conversion, so the id is the millisecond timestamp
        // plus a random 0 to 999, e.g. 1000000 + 42 gives "1000042", not a concatenation.
        String cp_order_id = System.currentTimeMillis() + new Random().nextInt(1000) + "";//订单id自己生成拼接规则
        String product_name = config.getProductName(paycode);//商品名称
        String app_id = config.getMeizuAppId();//申请的应用APPID
        // The configured price is divided by 100 as a float, e.g. "600" becomes "6.0"; a
        // non-numeric value throws NumberFormatException.
        String price = String.valueOf(Float.valueOf(config.getPrice(paycode).trim()) / 100);

        // 待签名的参数串
        String paramStr = "";
        // The pairs are in alphabetical key order and carry the same values as the bundle below,
        // so a change to one must be mirrored in the other for the sign to match.
        paramStr += "app_id=" + app_id + "&";
        paramStr += "cp_order_id=" + cp_order_id + "&";
        paramStr += "product_id=" + paycode + "&";
        paramStr += "product_subject=" + product_name + "&";
        paramStr += "total_price=" + price + "&";
        paramStr += "user_info=" + "democp";
        paramStr += ":" + "YOUR_APP_SECRET";
        String sign = MD5Utils.sign(paramStr);
        Bundle bundle = new Bundle();
        bundle.putString("orderAppid", app_id);
        bundle.putString("cpInfo", "democp");
        bundle.putString("amount", price);
        bundle.putString("orderId", cp_order_id);
        bundle.putString("productId", paycode);
        bundle.putString("productSubject", product_name);
        bundle.putString("sign", sign);
        bundle.putString("signType", "md5");
        MzGameCenterPlatform.singlePay(activity, bundle, new MeizuPayListener(this, price, paycode, activity));
    }

    /**
     * 基地三网支付
     */
    void payByBase(Activity activity, String paycode, String price) {
        Logger.log(TAG, "调用三网支付");
        super.pay(activity, paycode, price);
    }

    @Override
    public final void init(Activity activity) {
        Logger.log(TAG, "基地三网初始化");
        super.init(activity);
    }

    @Override
    public final void pay(Activity activity, String paycode, String price) {
        payByMeizu(activity, paycode);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }
}
