/*
 * Chooses a carrier payment backend from the operator code returned by DeviceUtil.getOperator and
 * from whether certain channel marker files exist. init and pay apply the same decision. Operator
 * "1" goes to CmgamePayChannel, "2" with unicom_channel.txt goes to UnicomShopSdk, and "3" with
 * egame_channel.txt goes to EgamePayChannel. Every other case falls through to CmgamePayChannel.
 * The backend objects are inherited fields that init may create, and pay creates any that are
 * still null.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.util.ChannelFileUtil;
import com.billing.sdkplus.util.DeviceUtil;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.SdkConfig;

/**
 * 运营商支付通道
 * 1.判断是移动,联通,电信还是无卡？
 * 2.如果是移动则直接走和游戏渠道。
 * 3.如果是联通则先检测是否存在联通外放渠道文件，如果有则走沃商店；否则默认走和游戏渠道
 * 4.如果是电信则先检测是否存在电信外放渠道文件，如果有则走爱游戏；否则默认走和游戏渠道
 * 5.无卡按照和游戏渠道默认支付方式
 */
public class CarrierPayChannel extends PayChannel {

    private static final String TAG = CarrierPayChannel.class.getName();

    @Override
    public void init(Activity activity) {
        /***
         * 首先判断卡的类型
         * 		1:中国移动
         * 		2:中国联通
         * 		3:中国电信
         * 		4：无卡
         */
        String cardType = DeviceUtil.getOperator(activity);
        // Codes are compared as strings; a code outside "1" to "4" matches no branch and reaches
        // the default initialization at the end.
        if (cardType.equals("1")) //移动
        {
            Logger.log(TAG, "移动卡或移动本平台，调用和游戏的初始化！");
            cmgameChannel = new CmgamePayChannel();
            // The instance is stored so a later pay can reuse it; initApp itself is static on
            // CmgamePayChannel.
            cmgameChannel.initApp(activity);
            return;
        } else if (cardType.equals("2")) //联通
        {
            /***
             * 如果有联通则需要查看是否在沃商店存在外放渠道，如果有则不做初始化；如果没有则调用和游戏默认的初始化
             */
            if (ChannelFileUtil
                    .hasFile(activity, "unicom_channel.txt")) //如果存在沃商店外放渠道文件
            {
                Logger.log(TAG, "联通卡沃商店外放渠道，调用沃商店的初始化！");
                // Returns without initializing any backend; the UnicomShopSdk object is only
                // created when pay takes this route.
                return;
            } else {
                Logger.log(TAG, "沃商店本平台或沃商店无移动此外放渠道，直接调用和游戏的初始化！");
            }
        } else if (cardType.equals("3")) //电信
        {
            // Without the marker file, an operator "3" device is initialized the same way as an
            // unrecognized one.
            if (ChannelFileUtil.hasFile(activity, "egame_channel.txt")) {
                Logger.log(TAG, "电信卡爱游戏外放渠道，调用爱游戏的初始化！");

                egameChannel = new EgamePayChannel();
                egameChannel.initSdk(activity);
                return;
            } else {
                Logger.log(TAG, "爱游戏本平台或爱游戏无移动此外放渠道，直接调用和游戏的初始化！");
            }
        } else if (cardType.equals("4")) //无卡或其它
        {
            Logger.log(TAG, "无卡或其它，默认调用和游戏的初始化");
        }
        /***
         * 如果走到这里执行和游戏的初始化
         */
        cmgameChannel = new CmgamePayChannel();
        // Reached for "2" or "3" without a marker file, for "4", and for any unrecognized code.
        cmgameChannel.initApp(activity);
    }

    @Override
    public void pay(Activity activity, String paycode, String price) {
        // A fresh config is read on each pay. The price argument is passed straight through, while
        // pay codes and product ids are looked up by paycode.
        SdkConfig config = new SdkConfig(activity);
        String cardType = DeviceUtil.getOperator(activity);
        if (cardType.equals("1")) //移动
        {
            Logger.log(TAG, "移动卡或移动本平台，调用和游戏的支付！");

            // Created lazily because init may have picked another backend for this device.
            if (cmgameChannel == null) {
                cmgameChannel = new CmgamePayChannel();
            }

            // doBilling gets both the caller's paycode, which PayCallback reports back, and the
            // mapped code that is billed.
            String cmgamePaycode = config.getCmgamePayCode(paycode);
            cmgameChannel.doBilling(activity, paycode, cmgamePaycode, price);
            return;
        } else if (cardType.equals("2")) //联通
        {
            /***
             * 如果有联通则需要查看是否在沃商店存在外放渠道，如果有则调用沃商店的支付；如果没有则调用和游戏默认的支付
             */
            if (ChannelFileUtil.hasFile(activity, "unicom_channel.txt")) {
                // The marker file is checked again on every pay rather than remembered from init.
                Logger.log(TAG, "联通卡沃商店外放渠道，调用沃商店的支付！");
                if (unicomChannel == null) {
                    unicomChannel = new UnicomShopSdk();
                }
                // This route bills with a product id from config instead of a pay code.
                String productid = config.getUnicomProductId(paycode);
                unicomChannel.payWithProduct(activity, paycode, price, productid);
                return;
            } else {
                Logger.log(TAG, "沃商店本平台或沃商店无移动此外放渠道，直接调用和游戏的支付！");
            }
        } else if (cardType.equals("3")) //电信
        {
            if (ChannelFileUtil.hasFile(activity, "egame_channel.txt")) {
                Logger.log(TAG, "电信卡爱游戏外放渠道或白名单和游戏渠道(针对爱游戏本平台或爱游戏无和游戏此外放渠道)，调用爱游戏的支付！");

                if (egameChannel == null) {
                    egameChannel = new EgamePayChannel();
                }
                String productId = config.getEgameProductId(paycode);
                config.getProductName(paycode);

                egameChannel.payWithProduct(activity, paycode, price, productId);

                return;
            } else {
                Logger.log(TAG, "爱游戏本平台或爱游戏无移动此外放渠道，直接调用和游戏的支付！");
            }
        } else if (cardType.equals("4")) //无卡或其它
        {
            Logger.log(TAG, "无卡或其它，默认调用和游戏的支付");
        }
        /***
         * 默认和游戏支付方式
         */
        if (cmgameChannel == null) {
            cmgameChannel = new CmgamePayChannel();
        }

        String cmgamePaycode = config.getCmgamePayCode(paycode);
        cmgameChannel.doBilling(activity, paycode, cmgamePaycode, price);
    }

    @Override
    public void destroy(Context context) {
    }
}
